// Stands in for Firebase measurement's client-side frontend.
package app.measurement;

public abstract class Frontend extends CoreComponent {
}

// Stands in for Firebase measurement's audience filter processor.
package app.measurement;

public abstract class EventFilterProcessor extends CoreComponent {
}

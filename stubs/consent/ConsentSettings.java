// Stands in for UMP consent's settings.
package consent;

public final class ConsentSettings {
}

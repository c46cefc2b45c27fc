// Stands in for Firebase measurement's conditional user property.
package analytics;

public final class ConditionalProperty {
    public UserAttribute property;
}

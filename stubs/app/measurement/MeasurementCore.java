// Stands in for Firebase measurement's core (its config reader and app identity).
package app.measurement;

public abstract class MeasurementCore {
    public ConfigReader config;

    public abstract AppIdentity getAppIdentity();

    public interface AppIdentity {
        String getAppId();
    }
}

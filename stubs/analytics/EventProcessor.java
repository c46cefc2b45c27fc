// Stands in for Firebase measurement's event processor.
package analytics;

import app.measurement.PropertyStore;
import app.measurement.AppDescriptor;

public abstract class EventProcessor {
    public PropertyStore properties;
    public EventUtils utils;

    public static void ensureInitialized(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    public abstract MeasurementLog getLog();

    public abstract void ensureReady();

    public abstract void storeProperty(ConditionalProperty property, AppDescriptor app);

    public abstract void removeProperty(ConditionalProperty property, AppDescriptor app);

    public abstract void processEvent(Event event, String appId);

    public abstract void storeAttribute(UserAttribute attribute, AppDescriptor app);

    public abstract void removeAttribute(String name, AppDescriptor app);
}

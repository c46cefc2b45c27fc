// Stands in for Firebase measurement's service-side binder.
package analytics;

import app.measurement.AppDescriptor;

public abstract class MeasurementBinder {
    public EventProcessor processor;

    public abstract void handleEvent(Event event, AppDescriptor app);
}

// Stands in for AppMeasurement.OnEventListener.
package app.events;

public interface MeasurementEventListener {
}

// Stands in for Firebase measurement's runtime (clock, enabled state, screen tracker).
package app.measurement;

public abstract class MeasurementRuntime {
    public Object clock;

    public abstract boolean isEnabled();

    public abstract Tracker getTracker();

    public interface Tracker {
        void reset();
    }
}

// Stands in for Firebase measurement's runtime as its network fetcher reads it.
package analytics;

public final class MeasurementRuntime {
    public WorkerThread worker;

    public static void checkInitialized(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }
}

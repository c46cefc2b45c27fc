// Stands in for datatransport's CreationContext (what a backend is created with).
package app.transport;

import android.content.Context;

import app.measurement.ExecutorProvider;

public final class BackendConfig {
    public final Context context;
    public final ExecutorProvider wallClock;
    public final ExecutorProvider monotonicClock;
    public final String backendName;

    public BackendConfig(Context context, ExecutorProvider wallClock, ExecutorProvider monotonicClock, String backendName) {
        this.context = context;
        this.wallClock = wallClock;
        this.monotonicClock = monotonicClock;
        this.backendName = backendName;
    }
}

// Stands in for datatransport's CreationContext (what a backend is created with).
package app.transport;

import android.content.Context;

public final class BackendConfig {
    public final Context context;
    public final ClockProvider wallClock;
    public final ClockProvider monotonicClock;
    public final String backendName;

    /**
     * Nulls are stored as given, unlike datatransport's CreationContext.create, which throws
     * NullPointerException.
     */
    public BackendConfig(Context context, ClockProvider wallClock, ClockProvider monotonicClock, String backendName) {
        this.context = context;
        this.wallClock = wallClock;
        this.monotonicClock = monotonicClock;
        this.backendName = backendName;
    }
}

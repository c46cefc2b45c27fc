package app.transport;

import android.content.Context;

/**
 * Holds the context and the two clock providers that every backend config is built from.
 */
public final class TransportDependencies {
    public final Context context;
    public final ClockProvider wallClock;
    public final ClockProvider monotonicClock;

    public TransportDependencies(Context context, ClockProvider wallClock, ClockProvider monotonicClock) {
        this.context = context;
        this.wallClock = wallClock;
        this.monotonicClock = monotonicClock;
    }
}

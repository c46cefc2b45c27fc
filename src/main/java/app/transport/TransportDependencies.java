package app.transport;

import app.measurement.ExecutorProvider;

import android.content.Context;

/**
 * Holds the context and the two executor providers that every backend config is built from.
 */
public final class TransportDependencies {
    public final Context context;
    public final ExecutorProvider eventFactory;
    public final ExecutorProvider statsFactory;

    public TransportDependencies(Context context, ExecutorProvider executorProvider, ExecutorProvider executorProvider2) {
        this.context = context;
        this.eventFactory = executorProvider;
        this.statsFactory = executorProvider2;
    }
}

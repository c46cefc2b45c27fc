// Stands in for androidx.work.impl.WorkerWrapper's package-private result future.
package app.tracking;

import androidx.work.impl.utils.futures.SettableFuture;

public final class TrackedWorkState {
    public SettableFuture resultFuture;
}

// Stands in for the package-private state of androidx.work.impl.workers.ConstraintTrackingWorker
// (its lock ˠ, constraints-unmet flag ˡ and result future).
package app.worker;

import androidx.work.impl.utils.futures.SettableFuture;

public final class ConstraintTrackingWorker {
    public final Object ˠ = new Object();
    public volatile boolean ˡ;
    public SettableFuture future;
}

// Stands in for the package-private state of androidx.work.impl.workers.ConstraintTrackingWorker
// (its lock, constraints-unmet flag and result future).
package app.worker;

import androidx.work.impl.utils.futures.SettableFuture;

public final class ConstraintTrackingWorker {
    public final Object lock = new Object();
    public volatile boolean areConstraintsUnmet;
    public SettableFuture future;
}

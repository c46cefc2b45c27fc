// Stands in for the package-private future and worker of androidx.work.impl.utils.WorkForegroundRunnable.
package app.worker;

import androidx.work.ListenableWorker;
import androidx.work.impl.utils.futures.SettableFuture;

public final class WorkerWrapper {
    public SettableFuture result;
    public ListenableWorker worker;
}

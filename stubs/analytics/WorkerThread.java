// Stands in for Firebase measurement's worker thread.
package analytics;

public interface WorkerThread {
    void post(Runnable task);

    void checkOnWorkerThread();
}

// Stands in for WorkManager's TimeLimiter (2.9+, not in 2.7.1): it stops a work by its token through a launcher.
package work;

public final class TimeLimiter {
    public WorkLauncher launcher;

    public interface WorkLauncher {
        void stopWork(WorkToken token, int reason);
    }
}

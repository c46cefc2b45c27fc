// Stands in for WorkManager's TimeLimiter (2.9+, not in 2.7.1): it stops a work by its token through a launcher.
package app.measurement;

import work.WorkToken;

public final class TokenRegistry {
    public Launcher service;

    public interface Launcher {
        void stopWork(WorkToken token, int reason);
    }
}

// Stands in for Guava's ListenableFuture as the ads code uses it.
package futures;

import java.util.concurrent.Executor;

public interface FutureValue {
    void runWhenDone(Runnable listener, Executor executor);
}

// Stands in for androidx.core RequestExecutor's package-private callable.
package threading;

import java.util.concurrent.Callable;

public interface ResultCallable extends Callable<Object> {
}

// Stands in for Play services' Task: a result that later steps chain on.
package Z1;

import java.util.concurrent.ExecutorService;

public interface PendingResult {
    PendingResult chain(ExecutorService executor, Object next);
}

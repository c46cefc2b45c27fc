// Stands in for Play services' Task: a result that later steps chain on.
package tasks;

import java.util.concurrent.ExecutorService;

public interface PendingResult {
    PendingResult chain(ExecutorService executor, Object next);
}

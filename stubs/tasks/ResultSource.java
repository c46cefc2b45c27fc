// Stands in for Play services' TaskCompletionSource: result is its task, completed by setResult.
package tasks;

import java.util.concurrent.ExecutorService;

public class ResultSource {
    public Object value;
    public boolean complete;
    public final PendingResult result = new PendingResult() {
        @Override
        public PendingResult chain(ExecutorService executor, Object next) {
            return this;
        }
    };

    public synchronized void setResult(Object value) {
        this.value = value;
        this.complete = true;
    }
}

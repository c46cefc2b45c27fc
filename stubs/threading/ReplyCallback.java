// Stands in for androidx.core RequestExecutor's reply callback.
package threading;

public interface ReplyCallback {
    void accept(Object result);
}

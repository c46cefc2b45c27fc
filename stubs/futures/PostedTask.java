// Stands in for a posted hand-over: kind 3 gives a result to androidx.core's reply callback, kind 10 a loaded UMP form to its loader.
package futures;

import consent.ConsentForm;
import consent.FormLoader;

import androidx.core.util.Consumer;

public final class PostedTask implements Runnable {
    public final Object target;
    public final int kind;
    public final Object value;

    public PostedTask(Object target, int kind, Object value) {
        this.target = target;
        this.kind = kind;
        this.value = value;
    }

    @Override
    public void run() {
        if (kind == 3) {
            ((Consumer) target).accept(value);
        } else {
            ((FormLoader) target).onFormLoaded((ConsentForm) value);
        }
    }
}

// Stands in for UMP consent's form.
package consent;

import java.util.concurrent.atomic.AtomicReference;

public final class ConsentForm {
    public boolean prepared;
    public final AtomicReference<FormLoadListener> loadListener = new AtomicReference<>();
}

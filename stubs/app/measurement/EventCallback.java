// Stands in for Firebase measurement's event-logging callback.
package app.measurement;

import android.os.Bundle;

public interface EventCallback {
    void logEvent(String origin, String name, Bundle params);
}

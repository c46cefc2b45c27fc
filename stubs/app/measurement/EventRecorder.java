// Stands in for Firebase measurement's event recorder.
package app.measurement;

import android.os.Bundle;

public abstract class EventRecorder {
    public Object runtime;

    public abstract void logEventInternal(String origin, String name, Bundle params, boolean a, boolean b, long timestamp);
}

// Stands in for the Firebase Crashlytics controller; it keeps values locally and has no open session.
package app.crashlytics;

import app.crashevents.CrashEventRecorder;

import java.util.HashMap;

public final class CrashlyticsController {
    public final HashMap<String, Boolean> values = new HashMap<>();
    public final CrashEventRecorder eventRecorder = new CrashEventRecorder();
    public Session session;

    public void setValue(String key, Boolean value) {
        values.put(key, value);
    }

    /** No crash-report service here, so no session is ever open. */
    public String currentSessionId() {
        return null;
    }
}

// Stands in for Firebase Crashlytics' event recorder: logs the non-fatal event instead of persisting it.
package app.crashevents;

import android.util.Log;

public final class CrashEventRecorder {
    public void recordException(Throwable error, Thread thread, String sessionId, String type, long timeSec, boolean fatal) {
        Log.w("CrashEventRecorder", type + " in " + thread.getName() + " (session " + sessionId + ")", error);
    }
}

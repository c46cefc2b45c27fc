// Stands in for Crashlytics reporting: logs what it is given; sends nothing.
package reporting;

import android.util.Log;

public final class ErrorReporter {
    public static void report(Throwable error) {
        Log.e("ErrorReporter", "non-fatal", error);
    }

    public static void reportMessage(String message) {
        Log.w("ErrorReporter", message);
    }
}

// Stands in for Firebase measurement's log channel (one priority of the measurement log).
package analytics;

import android.util.Log;

public final class LogChannel {
    public final int priority;

    public LogChannel(int priority) {
        this.priority = priority;
    }

    public void log(String message) {
        Log.println(priority, "FA", message);
    }

    public void logValue(Object value, String message) {
        log(message + ": " + value);
    }

    public void logValues(Object first, Object second, String message) {
        log(message + ": " + first + ", " + second);
    }

    public void logFormatted(String message, Object first, Object second, Object third) {
        log(message + ": " + first + ", " + second + ", " + third);
    }
}

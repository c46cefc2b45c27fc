// Stands in for Firebase measurement's session manager and the stored session state it reads.
package app.measurement;

import android.os.Bundle;

import analytics.MeasurementLog;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

public abstract class SessionManager {
    public Object runtime;

    public abstract void checkOnWorkerThread();

    public abstract void checkInitialized();

    public abstract State getState();

    public abstract MeasurementLog getLog();

    public abstract EventLogger getEventLogger();

    public abstract static class State {
        public final AtomicBoolean sessionPending = new AtomicBoolean();
        public final AtomicLong lastActive = new AtomicLong();
        public final AtomicLong sessionIdPref = new AtomicLong();
        public final AtomicReference<String> sessionReferrer = new AtomicReference<>();

        public abstract boolean isSessionExpired(long now);
    }

    public interface EventLogger {
        void setUserProperty(long timestamp, Object value, String origin, String name);

        void logEvent(long timestamp, Bundle params, String origin, String name);
    }
}

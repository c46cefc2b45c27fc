// Stands in for Firebase measurement's service connection (the bound service, its log, settings and queue).
package app.measurement;

import android.os.Bundle;

import analytics.ConsentType;
import analytics.MeasurementLog;

import com.google.android.gms.internal.measurement.u_2;

import java.util.concurrent.atomic.AtomicReference;

public abstract class MeasurementHost {
    /** The bound service, or null while not connected. */
    public MeasurementService service;

    public abstract MeasurementLog getLog();

    /** Restarts the inactivity timer after a call to the service. */
    public abstract void onServiceCalled();

    public abstract boolean isConnected();

    public abstract void drainQueue();

    public abstract void disconnect();

    public abstract Settings getSettings();

    public abstract IdentityStore getIdentityStore();

    public abstract ResultSender getResultSender();

    public abstract static class Settings {
        public final AtomicReference<String> appInstanceId = new AtomicReference<>();

        public abstract Consent getConsent();
    }

    public interface Consent {
        boolean isGranted(ConsentType type);
    }

    public interface IdentityStore {
        void setAppInstanceId(String id);
    }

    public interface ResultSender {
        void sendBundle(u_2 receiver, Bundle bundle);

        void sendString(String value, u_2 receiver);
    }
}

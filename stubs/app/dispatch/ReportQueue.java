// Stands in for Crashlytics' report queue (send rate, back-off and its transport); sends nothing.
package app.dispatch;

import android.util.Log;

import callbacks.SendCallback;

import crashreports.Report;

import java.util.concurrent.atomic.AtomicInteger;

public final class ReportQueue {
    public final double ratePerMinute;
    public final double backoffBase;
    public final Tracker tracker = new Tracker();
    public final Holder holder = new Holder();

    public ReportQueue(double ratePerMinute, double backoffBase) {
        this.ratePerMinute = ratePerMinute;
        this.backoffBase = backoffBase;
    }

    public void sendReport(Report report, SendCallback callback) {
        Log.d("FirebaseCrashlytics", "not sent (no transport): " + report.identifier);
    }

    /** Sends counted since the last reset, at most 100. */
    public double backoffExponent() {
        return Math.min(100, ((AtomicInteger) tracker.count).get());
    }

    public static final class Tracker {
        public Object count = new AtomicInteger();
    }

    public static final class Holder {
        /** The transport context reports go out on. */
        public Object factory;
    }
}

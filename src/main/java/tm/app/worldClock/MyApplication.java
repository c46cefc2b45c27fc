/*
 * Application start-up. It creates the notification channels and rebuilds the clock notifications
 * through NotificationClock. On API 26 and above it gets WorkManager, initialising it if needed,
 * and enqueues a 15-minute periodic ReviveWidgetsWorker under one unique name. It then installs
 * ErrorReporter and calls WidgetScheduler.schedule. Last, it converts the widget colour preference
 * to the value type expected on the running API level.
 */
package tm.app.worldClock;

import channel.ChannelFactory;

import androidx.preference.PreferenceManager;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.SharedPreferences;
import android.os.Build;

import androidx.work.Configuration;
import androidx.work.ExistingPeriodicWorkPolicy;

import report.ErrorReporter;

import java.util.concurrent.TimeUnit;

import widget.WidgetScheduler;

import androidx.work.PeriodicWorkRequest;

import androidx.work.WorkManager;

public class MyApplication extends Application {
    // One fixed unique-work name, so a restart keeps the already enqueued periodic work.
    public static final String REVIVE_WIDGETS_WORK = "ReviveWidgetsWorker";

    @Override
    public final void onCreate() {
        super.onCreate();

        try {
            // Loads and initialises AsyncTask on the main thread during start-up; any failure is
            // ignored so the rest of onCreate still runs.
            Class.forName("android.os.AsyncTask");
        } catch (Throwable th) {
            // ignored
        }

        if (Build.VERSION.SDK_INT >= 26) { // Build.VERSION_CODES.O = 26
            NotificationManager notificationManager = (NotificationManager) getSystemService("notification");

            // The channels are created before updateNotifications below posts into them.
            NotificationChannel channel1 = ChannelFactory.createChannel(getString(2131755214));
            notificationManager.createNotificationChannel(channel1);

            // The second channel is created only from API 31, the level from which
            // NotificationClock posts its second, analog notification.
            if (Build.VERSION.SDK_INT >= 31) {
                NotificationChannel channel2 = ChannelFactory.createHighPriorityChannel(getString(2131755213));
                notificationManager.createNotificationChannel(channel2);
            }
        }
        NotificationClock.updateNotifications(getApplicationContext());

        if (Build.VERSION.SDK_INT >= 26) { // Build.VERSION_CODES.O = 26
            WorkManager workManager;
            try {
                // getInstance throws IllegalStateException when WorkManager has not been
                // initialised. The catch then initialises it with a default Configuration and
                // retries once; if that also fails, scheduling is skipped.
                workManager = WorkManager.getInstance(getApplicationContext());
            } catch (IllegalStateException unused) {
                Configuration.Builder configProvider = new Configuration.Builder();

                Configuration vcConfig = configProvider.build();
                WorkManager.initialize(getApplicationContext(), vcConfig);

                try {
                    workManager = WorkManager.getInstance(getApplicationContext());
                } catch (IllegalStateException unused2) {
                    workManager = null;
                }
            }

            if (workManager != null) {
                TimeUnit repeatIntervalTimeUnit = TimeUnit.MINUTES;

                // 15 minutes is the shortest repeat interval WorkManager accepts for periodic
                // work.
                long repeatInterval = 15L;
                PeriodicWorkRequest.Builder builder = new PeriodicWorkRequest.Builder(ReviveWidgetsWorker.class, repeatInterval, repeatIntervalTimeUnit);

                PeriodicWorkRequest workRequest = builder.build();
                // KEEP: an already enqueued periodic work of this name stays, so starts do not pile up.
                workManager.enqueueUniquePeriodicWork(REVIVE_WIDGETS_WORK, ExistingPeriodicWorkPolicy.KEEP, workRequest);
            }
        }

        ErrorReporter.install(this, "app.worldClock.WIDGET_REFRESH");
        WidgetScheduler.schedule(this, false);

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        String themeKey = getResources().getString(2131755334);

        // Converts a colour preference stored with the other type (string before API 31, int from API 31).
        if (Build.VERSION.SDK_INT < 31) {
            try {
                // Below API 31, a missing key or a string value is left as it is; an int value
                // makes getString throw, and it is replaced by the name "Blue".
                prefs.getString(themeKey, "");
                return;
            } catch (ClassCastException unused3) {
                prefs.edit().putString(themeKey, "Blue").apply();
                return;
            }
        }

        int colorInt;

        try {
            // From API 31, an int value or a missing key is kept. A string makes getInt throw and
            // is mapped to a fixed colour int, so "Red" becomes -1862336512, and any unlisted
            // name, "Blue" included, takes the default branch.
            prefs.getInt(themeKey, 0);
            return;
        } catch (ClassCastException unused4) {
            String colorName = prefs.getString(themeKey, "Blue");
            switch (colorName) {
                case "Transparent":
                    colorInt = 0;
                    break;
                case "Red":
                    colorInt = -1862336512;
                    break;
                case "Green":
                    colorInt = -1878982912;
                    break;
                case "Black":
                    colorInt = -1879048192;
                    break;
                default:
                    colorInt = -1879047937;
                    break;
            }
        }

        // Reached only through the catch path, because the try returns, so colorInt is always
        // assigned here.
        prefs.edit().putInt(themeKey, colorInt).apply();
    }
}

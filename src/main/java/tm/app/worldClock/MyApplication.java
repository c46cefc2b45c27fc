package tm.app.worldClock;

import channel.ChannelFactory;

import C0.u2cd;

import D0.u2cb;

import V.a_2;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.SharedPreferences;
import android.os.Build;

import com.google.android.gms.internal.ads.VC;
import com.google.android.gms.internal.ads.ct;

import f0.u2c8;

import report.ErrorReporter;

import java.util.concurrent.TimeUnit;

import widget.WidgetScheduler;

import app.work.u2ba;
import app.work.u2ce;
import app.work.u2cf;
import app.work.u2e3;
import app.work.u2e4;

import u0.u2cc;

/**
 * At start it creates notification channels, refreshes notifications, schedules periodic widget
 * work and converts the colour preference type.
 */
public class MyApplication extends Application implements u2ba {
    @Override
    public final void onCreate() {
        super.onCreate();

        try {
            // Forces AsyncTask class initialisation now, on the main thread; any failure is
            // ignored.
            Class.forName("android.os.AsyncTask");
        } catch (Throwable th) {
            // ignored
        }

        // Notification channels exist from API 26; this runs on every start, so existing channels
        // are created again.
        if (Build.VERSION.SDK_INT >= 26) { // Build.VERSION_CODES.O = 26
            NotificationManager notificationManager = (NotificationManager) getSystemService("notification");

            ct.ˉ();
            NotificationChannel channel1 = ChannelFactory.createChannel(getString(2131755214));
            notificationManager.createNotificationChannel(channel1);

            // The second channel is only created from API 31.
            if (Build.VERSION.SDK_INT >= 31) {
                ct.ˉ();
                NotificationChannel channel2 = ChannelFactory.createHighPriorityChannel(getString(2131755213));
                notificationManager.createNotificationChannel(channel2);
            }
        }
        // Runs after the channels exist, so notifications posted here have their channel.
        NotificationClock.updateNotifications(getApplicationContext());

        if (Build.VERSION.SDK_INT >= 26) { // Build.VERSION_CODES.O = 26
            u2cc workManager;
            try {
                // If this throws, initialise with a configuration and retry once; still failing
                // leaves it null and skips scheduling.
                workManager = u2cc.i(getApplicationContext());
            } catch (IllegalStateException unused) {
                u2e4 configProvider = new u2e4();

                VC vcConfig = new VC(configProvider);
                u2cc.j(getApplicationContext(), vcConfig);

                try {
                    workManager = u2cc.i(getApplicationContext());
                } catch (IllegalStateException unused2) {
                    workManager = null;
                }
            }

            if (workManager != null) {
                TimeUnit repeatIntervalTimeUnit = TimeUnit.MINUTES;

                // 15 minutes = 900000 ms, exactly the minimum, so the interval and flex both end
                // at 900000 and no warning is logged.
                long repeatInterval = 15L;
                u2c8 builder = new u2cf(ReviveWidgetsWorker.class, 1);

                u2cd workSpec = (u2cd) builder.ʻ;

                long millis = repeatIntervalTimeUnit.toMillis(repeatInterval);

                String tag = u2cd.ˣ;
                long minInterval = 900000L;

                if (millis < 900000L) {
                    u2ce.ʽ().ˀ(tag, "Interval duration lesser than minimum allowed value; Changed to 900000");
                }

                long repeatInterval2;
                if (millis < 900000L) {
                    repeatInterval2 = 900000L;
                } else {
                    repeatInterval2 = millis;
                }

                long flexInterval = millis;
                if (flexInterval < 900000L) {
                    flexInterval = 900000L;
                }

                if (repeatInterval2 < 900000L) {
                    u2ce.ʽ().ˀ(tag, "Interval duration lesser than minimum allowed value; Changed to 900000");
                }

                // Interval never below 900000 ms.
                workSpec.ˁ = repeatInterval2 >= 900000L ? repeatInterval2 : minInterval;

                if (flexInterval < 300000L) {
                    u2ce.ʽ().ˀ(tag, "Flex duration lesser than minimum allowed value; Changed to 300000");
                }

                if (flexInterval > workSpec.ˁ) {
                    u2ce.ʽ().ˀ(tag, "Flex duration greater than interval duration; Changed to " + repeatInterval2);
                }

                // Flex is passed with bounds 300000 and the chosen interval.
                workSpec.ˆ = a.u2ba.ʽ(flexInterval, 300000L, workSpec.ˁ);

                u2e3 workRequest = (u2e3) builder.ʻ();
                C0.u2be workerSlot = new C0.u2be(13);

                u0.u2ce workSetup = new u0.u2ce(workRequest, workManager, workerSlot);
                ((u2cb) ((i1.u2cb) workManager.ː).ʺ).execute(
                        new V0.u2ba(workManager, workerSlot, workSetup, workRequest, 2)
                );
            }
        }

        ErrorReporter.install(this, "app.worldClock.WIDGET_REFRESH");
        WidgetScheduler.schedule(this, false);

        SharedPreferences prefs = a_2.ʺ(getApplicationContext());
        String themeKey = getResources().getString(2131755334);

        // Converts a colour preference stored with the other type (string before API 31, int from API 31).
        if (Build.VERSION.SDK_INT < 31) {
            try {
                prefs.getString(themeKey, "");
                // A string value needs no conversion below API 31.
                return;
            } catch (ClassCastException unused3) {
                // A stored int is replaced by the default name, not converted back.
                prefs.edit().putString(themeKey, "Blue").apply();
                return;
            }
        }

        int colorInt;

        try {
            // Already an int: nothing to convert.
            prefs.getInt(themeKey, 0);
            return;
        } catch (ClassCastException unused4) {
            String colorName = prefs.getString(themeKey, "Blue");
            // Known names map to fixed ints; any other name, including "Blue", takes the default.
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

        // Stored as an int, so later reads on API 31+ find the expected type.
        prefs.edit().putInt(themeKey, colorInt).apply();
    }
}

package report;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import app.clock.BaseClockWidget;
import tm.app.worldClock.NotificationClock;
import widget.WidgetScheduler;

/** The app's widget broadcasts: sends an action to each widget provider by class, so manifest receivers get it. */
public final class ErrorReporter {
    /** Forwards time, zone, screen and configuration changes (which a manifest receiver cannot rely on) to the widgets as action. */
    public static void install(Application application, final String action) {
        IntentFilter filter = new IntentFilter(Intent.ACTION_TIME_CHANGED);
        filter.addAction(Intent.ACTION_TIMEZONE_CHANGED);
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_CONFIGURATION_CHANGED);
        application.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                notifyWidgets(context, action);
            }
        }, filter);
    }

    /** The clocks changed: the widgets reload them, and the clock notifications are posted anew. */
    public static void notifyWidgets(Context context) {
        sendAction(context, BaseClockWidget.DATABASE_UPDATE);
    }

    public static void notifyWidgets(Context context, String action) {
        sendAction(context, action);
    }

    public static void sendAction(Context context, String action) {
        if (BaseClockWidget.DATABASE_UPDATE.equals(action)) {
            BaseClockWidget.cachedCities = null;
            context.sendBroadcast(new Intent(action).setClass(context, NotificationClock.class));
        }
        for (BaseClockWidget provider : WidgetScheduler.providers()) {
            context.sendBroadcast(new Intent(action).setClass(context, provider.getClass()));
        }
    }
}

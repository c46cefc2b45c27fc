package app.clock;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.widget.RemoteViews;

import data.ClockDatabase;

import java.util.ArrayList;
import java.util.List;

/** Base of the clock widgets: redraws every widget of the class, keeps its update alarm and takes the app's widget broadcasts. */
public abstract class BaseClockWidget extends AppWidgetProvider {
    public static final String WIDGET_REFRESH = "app.worldClock.WIDGET_REFRESH";
    public static final String DATABASE_UPDATE = "app.worldClock.DATABASE_UPDATE";
    /** The clocks shown in widgets, loaded on first use; DATABASE_UPDATE clears it. */
    public static ArrayList<ClockRecord> cachedCities;

    public abstract boolean isUpdatePending();

    public abstract void setUpdatePending(boolean value);

    /** The action of this class's update alarm. */
    public abstract String getUpdateAction();

    public abstract long getLastUpdateTime();

    public abstract void setLastUpdateTime(long value);

    public abstract AppWidgetManager getAppWidgetManager();

    public abstract void setAppWidgetManager(AppWidgetManager value);

    public abstract int getWidgetType();

    public abstract void resetItemIndex();

    public abstract RemoteViews buildRemoteViews(Context context);

    /** The clocks marked to be shown in widgets, in display order. */
    public static ArrayList<ClockRecord> loadCities(Context context) {
        ArrayList<ClockRecord> cities = new ArrayList<>();
        for (ClockRecord clock : ClockDatabase.loadClocks(context)) {
            if (clock.displayInWidget) {
                cities.add(clock);
            }
        }
        return cities;
    }

    /** True when there are clocks but none is shown in widgets. */
    public static boolean shouldDisableTimePreview(Context context, List cities, SharedPreferences prefs) {
        return ClockDatabase.isAllHidden(context, cities, prefs);
    }

    /** The background colour setting: a colour name before API 31, an ARGB int from API 31. */
    static int backgroundColor(Context context, SharedPreferences prefs) {
        String key = context.getString(2131755334);
        try {
            if (Build.VERSION.SDK_INT >= 31) {
                return prefs.getInt(key, 0x900000FF);
            }
            switch (prefs.getString(key, "Blue")) {
                case "Transparent":
                    return 0;
                case "Red":
                    return 0x90FF0000;
                case "Green":
                    return 0x9000FF00;
                case "Black":
                    return 0x90000000;
                default:
                    return 0x900000FF;
            }
        } catch (ClassCastException e) {
            return 0x900000FF;
        }
    }

    /** Colours the widget's root (android:id/background) with the background setting. */
    public static void applyWidgetStyle(Context context, SharedPreferences prefs, RemoteViews views) {
        views.setInt(android.R.id.background, "setBackgroundColor", backgroundColor(context, prefs));
    }

    /** Redraws every widget of this class. */
    public void updateAllWidgets(Context context) {
        setAppWidgetManager(AppWidgetManager.getInstance(context));
        AppWidgetManager manager = getAppWidgetManager();
        int[] ids = manager == null ? null : manager.getAppWidgetIds(new ComponentName(context, getClass()));
        if (ids != null && ids.length > 0) {
            manager.updateAppWidget(ids, buildRemoteViews(context));
        }
        setLastUpdateTime(System.currentTimeMillis());
    }

    /**
     * Arms the update alarm for the start of the next minute while this class has widgets. Without restart, an alarm
     * pending since an update in the last two minutes is left as it is.
     */
    public void scheduleUpdate(Context context, boolean restart) {
        if (!restart && isUpdatePending() && System.currentTimeMillis() - getLastUpdateTime() < 120000) {
            return;
        }
        AlarmManager alarms = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        PendingIntent update = PendingIntent.getBroadcast(context, 0, new Intent(getUpdateAction()).setClass(context, getClass()),
                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        alarms.cancel(update);
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        boolean shown = manager != null && manager.getAppWidgetIds(new ComponentName(context, getClass())).length > 0;
        setUpdatePending(shown);
        if (shown) {
            long now = System.currentTimeMillis();
            alarms.setWindow(AlarmManager.RTC, now - now % 60000 + 60000, 10000, update);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (DATABASE_UPDATE.equals(action)) {
            cachedCities = null;
        }
        if (getUpdateAction().equals(action) || DATABASE_UPDATE.equals(action) || WIDGET_REFRESH.equals(action)) {
            updateAllWidgets(context);
            scheduleUpdate(context, true);
        } else {
            super.onReceive(context, intent);
        }
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        updateAllWidgets(context);
        scheduleUpdate(context, false);
    }

    @Override
    public void onDisabled(Context context) {
        scheduleUpdate(context, true);
        resetItemIndex();
    }
}

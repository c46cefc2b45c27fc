/*
 * Renders a one-cell widget that shows one stored city at a time and rotates through the list.
 * buildRemoteViews reads style, offset and format settings from the default preference file and
 * picks the city from the stored index mFirstItemIndex1x1. It then shows either a live clock view
 * for the city's zone or a precomputed time text when an offset applies. Each render writes the
 * next index back, and the WIDGET_NEXT and WIDGET_PREV broadcasts adjust that index through
 * advanceItemIndex before all widgets are redrawn. Its bookkeeping lives in static fields shared
 * across receiver instances.
 */
package tm.app.worldClock;

import app.clock.BaseClockWidget;
import app.clock.ClockRecord;

import androidx.preference.PreferenceManager;

import app.clock.FontEntry;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.text.format.DateFormat;
import android.text.format.Time;
import android.util.TypedValue;
import android.view.View;
import android.widget.RemoteViews;

import support.ParsedFloats;
import support.StringResources;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.TimeZone;

public class WorldClockWidget1x1 extends BaseClockWidget {
    public static long lastUpdateTime = 0L;
    public static AppWidgetManager appWidgetManager = null;
    public static boolean updatePending = false;

    @Override
    public final boolean isUpdatePending() {
        return updatePending;
    }

    @Override
    public final void setUpdatePending(boolean value) {
        updatePending = value;
    }

    @Override
    public final String getUpdateAction() {
        return "tm.app.worldClock.WorldClockWidget1x1.UPDATE";
    }

    @Override
    public final long getLastUpdateTime() {
        return lastUpdateTime;
    }

    @Override
    public final void setLastUpdateTime(long value) {
        lastUpdateTime = value;
    }

    @Override
    public final AppWidgetManager getAppWidgetManager() {
        return appWidgetManager;
    }

    @Override
    public final void setAppWidgetManager(AppWidgetManager value) {
        appWidgetManager = value;
    }

    @Override
    public final int getWidgetType() {
        return 1;
    }

    /**
     * Nothing to reset in memory: this widget keeps its position in the preference file.
     */
    @Override
    public final void resetItemIndex() {
    }

    @Override
    public final RemoteViews buildRemoteViews(Context context) {
        String format;
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        int offset = WorldClockPreferencesActivity.getStoredOffset(context, sharedPreferences);
        int color = sharedPreferences.getInt(StringResources.get(context,
                2131755343), 0xFFFFFFFF);
        boolean bold = sharedPreferences.getBoolean(
                StringResources.get(context, 2131755341), false);
        boolean italic = sharedPreferences.getBoolean(
                StringResources.get(context, 2131755347), false);
        String preferenceKey = StringResources.get(context, 2131755345);
        String defaultValue = "sans-serif";

        String fontFamilyPref = sharedPreferences.getString(preferenceKey, defaultValue);

        String fontSizePref = sharedPreferences.getString(
                StringResources.get(context, 2131755348),
                "1");

        // Parsed scaling ratios are cached by their string value
        HashMap<String, Float> scaleCache = ParsedFloats.cache;
        // Each distinct size string is parsed once; for example, "1.5" is parsed on the first
        // render and read from the cache afterwards.
        Float cachedScale = scaleCache.get(fontSizePref);
        if (cachedScale == null) {
            cachedScale = Float.parseFloat(fontSizePref);
            scaleCache.put(fontSizePref, cachedScale);
        }
        float fontSizeMultiplier = cachedScale;

        // The layout resource is chosen from the font family and the bold and italic flags, so
        // those styles come from the layout rather than from calls on the views.
        int selectedTheme = FontEntry.findResourceId(2131492961, fontFamilyPref,
                bold, italic);

        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), selectedTheme);
        BaseClockWidget.applyWidgetStyle(context, sharedPreferences,
                remoteViews);

        if (sharedPreferences.getBoolean(
                StringResources.get(context,
                        2131755322), true)) {
            remoteViews.setViewVisibility(2131296322, View.VISIBLE);

        } else {
            remoteViews.setViewVisibility(2131296322, View.GONE);
        }

        // Cities are loaded once into a static cache on the base class, and later renders reuse
        // it.
        if (BaseClockWidget.cachedCities == null) {
            BaseClockWidget.cachedCities = BaseClockWidget.loadCities(context);
        }
        ArrayList<ClockRecord> cities = BaseClockWidget.cachedCities;

        int itemIndex = sharedPreferences.getInt("mFirstItemIndex1x1", 0);

        // Negative indexes, which PREV can produce, are raised by whole list lengths and then
        // wrapped with modulo: with 3 cities, -1 becomes 2 and 5 becomes 2. With no cities the
        // index stays as stored and is never used.
        while (itemIndex < 0 && !cities.isEmpty()) {
            itemIndex = itemIndex + cities.size();
        }
        if (!cities.isEmpty()) {
            itemIndex %= cities.size();
        }

        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        // Dividing by the configured font scale removes the system font scaling, then the user's
        // multiplier applies: 40px at scale 1.25 with multiplier 1.5 gives 40 / 1.25 * 1.5 = 48px.
        float textSize = resources.getDimension(2131165322) / configuration.fontScale
                * fontSizeMultiplier;

        remoteViews.setTextViewTextSize(2131296499, TypedValue.COMPLEX_UNIT_PX, textSize);
        remoteViews.setTextViewTextSize(2131296469, TypedValue.COMPLEX_UNIT_PX, textSize);
        remoteViews.setTextViewTextSize(2131296435, TypedValue.COMPLEX_UNIT_PX, textSize);
        remoteViews.setTextColor(2131296499, color);
        remoteViews.setTextColor(2131296469, color);
        remoteViews.setTextColor(2131296435, color);

        // With no cities, the name view shows the default label, the time text is cleared and the
        // live clock view is hidden.
        if (cities.isEmpty()) {
            remoteViews.setTextViewText(2131296499,
                    StringResources.get(context, 2131755208));
            remoteViews.setTextViewText(2131296469, "");
            remoteViews.setViewVisibility(2131296435, View.GONE);
        }

        if (!cities.isEmpty()) {
            ClockRecord city = cities.get(itemIndex);
            String cityName = city.title;
            remoteViews.setTextViewText(
                    2131296499, cityName);
            // A lone city with an empty title hides the name view entirely.
            if ("".equals(cityName) && cities.size() == 1) {
                remoteViews.setViewVisibility(
                        2131296499, View.GONE);
            }

            String picked = sharedPreferences.getString(StringResources.get(context, R.string.firstItemFormat), "");
            // Without any offset the live clock view shows the city time
            if (offset == 0 && 0 == city.manualOffsetMinutes) {
                String timeFormat = sharedPreferences.getBoolean(
                        StringResources.get(context,
                                2131755330), true) ? "HH:mm" : "h:mm a";
                // The time format picked on the configuration screen, when one is, wins.
                timeFormat = picked.isEmpty() ? timeFormat : picked;

                // The same format is set for both 12- and 24-hour modes, so the live view follows
                // the setting read here rather than the device's clock mode.
                remoteViews.setCharSequence(
                        2131296435, "setFormat12Hour", timeFormat);
                remoteViews.setCharSequence(
                        2131296435, "setFormat24Hour", timeFormat);
                remoteViews.setString(
                        2131296435, "setTimeZone", city.timeZoneId);
                remoteViews.setViewVisibility(
                        2131296469, View.GONE);
                remoteViews.setViewVisibility(
                        2131296435, View.VISIBLE);

            } else {
                // With an offset, the time is computed once per render and shown as static text,
                // so it changes only when the widget is redrawn.
                Time offsetTime = city.getTime(offset);

                boolean use24HourFormat = sharedPreferences.getBoolean(
                        StringResources.get(context,
                                2131755330), true);

                if (!use24HourFormat) {
                    String s = offsetTime.format("%I:%M %p");
                    // Drops a leading zero from the 12-hour text; for example, "09:05 PM" becomes
                    // "9:05 PM".
                    if (s.startsWith("0") && !s.startsWith("0:")) {
                        s = s.substring(1);
                    }
                    format = s;

                } else {
                    format = offsetTime.format("%H:%M");
                }
                if (!picked.isEmpty()) {
                    // A picked format overrides both built-in ones and is rendered by DateFormat
                    // in the city's zone at the offset time's instant.
                    Calendar at = Calendar.getInstance(TimeZone.getTimeZone(city.timeZoneId));
                    at.setTimeInMillis(offsetTime.toMillis(false));
                    format = DateFormat.format(picked, at).toString();
                }
                remoteViews.setTextViewText(
                        2131296469, format);
                remoteViews.setViewVisibility(
                        2131296469, View.VISIBLE);
                remoteViews.setViewVisibility(
                        2131296435, View.GONE);
            }
        }
        // The stored index moves on by one only when there is more than one city and this setting
        // is on (default true). It is saved unwrapped, so with 3 cities index 2 is saved as 3 and
        // the next render wraps it to 0.
        int nextItemIndex = cities.size() > 1 && sharedPreferences.getBoolean(
                StringResources.get(context,
                        2131755269), true) ? itemIndex + 1 : itemIndex;

        sharedPreferences.edit().putInt("mFirstItemIndex1x1", nextItemIndex).apply();

        PendingIntent pendingIntent1 = PendingIntent.getActivity(
                context, 0, new Intent(context, WorldClockActivity.class), PendingIntent.FLAG_IMMUTABLE);

        remoteViews.setOnClickPendingIntent(2131296435, pendingIntent1);
        remoteViews.setOnClickPendingIntent(2131296469, pendingIntent1);
        remoteViews.setOnClickPendingIntent(2131296499, pendingIntent1);

        // Both broadcasts use request code 0 but different actions, which keeps them distinct
        // pending intents instead of one replacing the other.
        PendingIntent pendingIntent2 = PendingIntent.getBroadcast(
                context, 0, new Intent("WIDGET_PREV")
                        .setClass(context, getClass()), PendingIntent.FLAG_IMMUTABLE);

        remoteViews.setOnClickPendingIntent(2131296569, pendingIntent2);

        PendingIntent pendingIntent3 = PendingIntent.getBroadcast(
                context, 0, new Intent("WIDGET_NEXT")
                        .setClass(context, getClass()), PendingIntent.FLAG_IMMUTABLE);

        remoteViews.setOnClickPendingIntent(2131296546, pendingIntent3);
        return remoteViews;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // A null context or intent is ignored before the base receiver runs.
        if (context == null || intent == null) {
            return;
        }
        super.onReceive(context, intent);
        if ("WIDGET_NEXT".equals(intent.getAction()) || "WIDGET_PREV".equals(intent.getAction())) {
            if ("WIDGET_NEXT".equals(intent.getAction())) {
                advanceItemIndex(context, 1);
            }
            if ("WIDGET_PREV".equals(intent.getAction())) {
                advanceItemIndex(context, -1);
            }
            // After the index change, every widget of this kind is redrawn and another update is
            // scheduled.
            updateAllWidgets(context);
            scheduleUpdate(context, true);
        }
    }

    /**
     * Adjusts the stored index so the redraw that follows lands on the neighbouring city. With the
     * setting on, the last render already saved the index one ahead, so NEXT's step becomes 0 and
     * leaves it, while PREV's becomes -2. For example, a widget showing item 2 has stored 3; PREV
     * stores 1, and the redraw shows 1 and saves 2. With the setting off, NEXT adds 1 and PREV
     * subtracts 1.
     */
    public static void advanceItemIndex(Context context, int direction) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        // With this setting on, the next render already moves on by one item
        boolean showIndicators = sharedPreferences.getBoolean(StringResources.get(context, 2131755269), true);
        if (showIndicators) {
            direction--;
        }
        if (direction == 0) {
            return;
        }
        int itemIndex = sharedPreferences.getInt("mFirstItemIndex1x1", 0);
        itemIndex = itemIndex + direction;
        sharedPreferences.edit().putInt("mFirstItemIndex1x1", itemIndex).apply();
    }
}

/*
 * Builds the RemoteViews for a widget with several slots, from the default preferences and the
 * shared cachedCities list. Subclasses supply the view id arrays, the slot count, the base text
 * size and a page index, which buildRemoteViews reads and then advances. The steps run in order:
 * scale the text, pick the font layout, colour the background, hide every slot, then fill slots
 * starting at the page start. A tap on the background opens WorldClockActivity.
 */
package app.clock;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.format.DateFormat;
import android.util.TypedValue;
import android.view.View;
import android.widget.RemoteViews;

import androidx.preference.PreferenceManager;

import support.ParsedFloats;
import tm.app.worldClock.R;
import tm.app.worldClock.WorldClockActivity;
import tm.app.worldClock.WorldClockPreferencesActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.TimeZone;

/**
 * A widget that shows several clocks at once, each in a slot of a city-name view and a live TextClock (or a time
 * view when an offset applies). With rotation on and more clocks than slots, each redraw moves on by a page.
 */
public abstract class MultiCityClockWidget extends BaseClockWidget {
    /** The font family layout, resolved to its font variant through FontEntry. */
    public abstract int getLayoutResId();

    public abstract int[] getCityViewIds();

    public abstract int[] getTimeViewIds();

    /** The TextClocks. */
    public abstract int[] getSecondaryViewIds();

    public abstract int[] getAllViewIds();

    public abstract int getVisibleItemCount();

    public abstract int getItemIndex();

    public abstract void setItemIndex(int value);

    public abstract float getTextSize(Context context);

    @Override
    public RemoteViews buildRemoteViews(Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        int offset = WorldClockPreferencesActivity.getStoredOffset(context, prefs);
        int color = prefs.getInt(context.getString(2131755343), 0xFFFFFFFF);
        String size = prefs.getString(context.getString(2131755348), "1");
        // Parsed size strings are kept in ParsedFloats.cache so redraws skip reparsing.
        // Non-numeric text throws NumberFormatException here.
        Float scale = ParsedFloats.cache.get(size);
        if (scale == null) {
            scale = Float.parseFloat(size);
            ParsedFloats.cache.put(size, scale);
        }
        // For example, a 30 px base at font scale 1.5 with size "1.2" gives 30 / 1.5 * 1.2 = 24
        // px.
        float textSize = getTextSize(context) / context.getResources().getConfiguration().fontScale * scale;
        int layout = FontEntry.findResourceId(getLayoutResId(), prefs.getString(context.getString(2131755345), "sans-serif"),
                prefs.getBoolean(context.getString(2131755341), false), prefs.getBoolean(context.getString(2131755347), false));
        RemoteViews views = new RemoteViews(context.getPackageName(), layout);
        applyWidgetStyle(context, prefs, views);
        // Only the resizable widgets (type Integer.MAX_VALUE) offer the transparency setting.
        if (getWidgetType() == Integer.MAX_VALUE) {
            int transparency;
            try {
                transparency = prefs.getInt(context.getString(R.string.firstBackgroundTransparency), 0);
            } catch (ClassCastException e) {
                transparency = 0;
            }
            int background = backgroundColor(context, prefs);
            // Only the alpha byte is scaled and the RGB bits are kept by the mask. For example,
            // 0x900000FF with transparency 25 gives 144 * 75 / 100 = 108, so the colour becomes
            // 0x6C0000FF.
            views.setInt(android.R.id.background, "setBackgroundColor",
                    (background >>> 24) * (100 - transparency) / 100 << 24 | background & 0xFFFFFF);
        }
        // The list is static and shared by all widget classes. It is loaded again only after
        // DATABASE_UPDATE has cleared it.
        if (cachedCities == null) {
            cachedCities = loadCities(context);
        }
        ArrayList<ClockRecord> cities = cachedCities;
        // Every slot is hidden first, so slots not filled below stay gone when there are fewer
        // clocks than the last redraw.
        for (int id : getAllViewIds()) {
            views.setViewVisibility(id, View.GONE);
            views.setTextViewTextSize(id, TypedValue.COMPLEX_UNIT_PX, textSize);
            views.setTextColor(id, color);
        }
        int[] names = getCityViewIds();
        int[] times = getTimeViewIds();
        int[] clocks = getSecondaryViewIds();
        // The count is bounded by the slot count, the number of name views and the number of
        // clocks.
        int shown = Math.min(Math.min(getVisibleItemCount(), names.length), cities.size());
        // The double modulo keeps the start in [0, size) even for a negative or too-large index.
        // For example, -1 with 5 clocks gives (-1 + 5) % 5 = 4. An empty list gives 0, which
        // avoids a modulo by zero.
        int first = cities.isEmpty() ? 0 : (getItemIndex() % cities.size() + cities.size()) % cities.size();
        String pattern = prefs.getString(context.getString(R.string.miniWidgetFormat), "");
        if (pattern.isEmpty()) {
            pattern = prefs.getBoolean(context.getString(2131755330), true) ? "HH:mm" : "h:mm a";
        }
        for (int i = 0; i < shown; i++) {
            // Indexes wrap around the list. With 5 clocks, start 4 and 3 slots, the slots show
            // clocks 4, 0 and 1.
            ClockRecord city = cities.get((first + i) % cities.size());
            views.setTextViewText(names[i], city.title);
            views.setViewVisibility(names[i], View.VISIBLE);
            // A TextClock keeps ticking by itself but can only show the real time in its zone.
            // With any offset, the time is written once as text and stays until the next redraw.
            if (offset == 0 && city.manualOffsetMinutes == 0) {
                views.setCharSequence(clocks[i], "setFormat12Hour", pattern);
                views.setCharSequence(clocks[i], "setFormat24Hour", pattern);
                views.setString(clocks[i], "setTimeZone", city.timeZoneId);
                views.setViewVisibility(clocks[i], View.VISIBLE);
            } else {
                Calendar time = Calendar.getInstance(TimeZone.getTimeZone(city.timeZoneId));
                // 60000L forces long arithmetic for the offset in milliseconds.
                time.setTimeInMillis(System.currentTimeMillis() + (offset + city.manualOffsetMinutes) * 60000L);
                views.setTextViewText(times[i], DateFormat.format(pattern, time));
                views.setViewVisibility(times[i], View.VISIBLE);
            }
        }
        // With no clocks, names[0] carries a message instead, so each subclass must give at least
        // one name view.
        if (cities.isEmpty()) {
            views.setTextViewText(names[0], context.getString(2131755208));
            views.setViewVisibility(names[0], View.VISIBLE);
        }
        views.setOnClickPendingIntent(android.R.id.background,
                PendingIntent.getActivity(context, 0, new Intent(context, WorldClockActivity.class), PendingIntent.FLAG_IMMUTABLE));
        // The page moves on only when some clocks are left out. For example, 5 clocks and 3 slots
        // from 0 store 3, then 6, which the modulo above turns into 1.
        boolean rotate = cities.size() > shown && prefs.getBoolean(context.getString(2131755269), true);
        setItemIndex(rotate ? first + shown : first);
        return views;
    }
}

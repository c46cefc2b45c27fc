/*
 * Reads the default shared preferences once, in the constructor, and keeps them in final fields. A
 * later change to the preferences is only seen by a new instance. Display flags that are absent
 * count as on.
 */
package app.clock;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import tm.app.worldClock.R;
import tm.app.worldClock.WorldClockPreferencesActivity;

/** How the clock list shows its rows, read from the default preferences. */
public final class ClockSettings {
    public static final String KEY_SHOW_OFFSET = "key_show_offset";
    public static final String KEY_SHOW_ZONE_NAME = "key_show_zone_name";
    public static final String KEY_SHOW_DATE = "key_show_date";
    /** Id of the home clock, -1 for none. */
    public final int selectedId;
    /** Global time offset in minutes. */
    public final int offsetIndex;
    public final boolean showOffset;
    public final boolean showZoneName;
    public final boolean showDate;
    public final boolean secondsEnabled;
    public final boolean use24Hour;

    public ClockSettings(Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        int home;
        try {
            // The home clock id is stored as text. A missing key gives "-1" and so -1, and
            // unparsable text falls to the catch with the same result.
            home = Integer.parseInt(prefs.getString(context.getString(2131755303), "-1"));
        } catch (NumberFormatException e) {
            home = -1;
        }
        selectedId = home;
        // The global offset is read through the preferences screen's helper, not straight from
        // prefs, so its stored form is decided there.
        offsetIndex = WorldClockPreferencesActivity.getStoredOffset(context, prefs);
        showOffset = prefs.getBoolean(KEY_SHOW_OFFSET, true);
        showZoneName = prefs.getBoolean(KEY_SHOW_ZONE_NAME, true);
        showDate = prefs.getBoolean(KEY_SHOW_DATE, true);
        // Seconds and the 24-hour clock are read through string resource keys, not the constants
        // above, and both default to on.
        secondsEnabled = prefs.getBoolean(context.getString(R.string.key_ticker_enabled), true);
        use24Hour = prefs.getBoolean(context.getString(2131755330), true);
    }
}

package prefs;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

/** The app's default preferences. */
public final class PrefsHelper {
    /** The name of the default preferences file: package name + "_preferences". */
    public static String preferencesName(Context context) {
        return context.getPackageName() + "_preferences";
    }

    public static SharedPreferences defaultPreferences(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }
}

package util;

import androidx.preference.ListPreference;
import androidx.preference.Preference;

public final class ClockUtils {
    /** A widget-style list preference without a summary of its own shows its current choice; null is ignored. */
    public static void prepareStylePreference(Preference preference) {
        if (preference instanceof ListPreference && preference.getSummaryProvider() == null && preference.getSummary() == null) {
            preference.setSummaryProvider(ListPreference.SimpleSummaryProvider.getInstance());
        }
    }
}

/*
 * Base preference fragment with two helpers that look up a preference by a string resource that
 * holds its key. revealPreference makes the preference visible and refreshPreference hides it.
 * Both throw a RuntimeException when the preference can't be found, so the key must exist in the
 * loaded screen.
 */
package app.prefs;

import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceManager;
import androidx.preference.PreferenceScreen;

public abstract class PreferenceFragmentBase extends PreferenceFragmentCompat {

    public final void revealPreference(int prefrenceID) {
        Preference preferenceByKey;
        // requireContext throws if the fragment is not attached to a context.
        String string = this.requireContext().getResources().getString(prefrenceID);
        PreferenceManager holder = getPreferenceManager();
        // A missing manager or screen leaves the lookup null, which leads to the exception below
        // rather than a NullPointerException.
        if (holder == null) {
            preferenceByKey = null;
        } else {
            PreferenceScreen preferenceScreen = holder.getPreferenceScreen();
            if (preferenceScreen == null) {
                preferenceByKey = null;
            } else {
                preferenceByKey = preferenceScreen.findPreference(string);
            }
        }
        if (preferenceByKey != null) {
            preferenceByKey.setVisible(true);
        } else {
            throw new RuntimeException("Could not find Preference object for key: " + this.requireContext().getResources().getString(prefrenceID));
        }
    }

    // Hides the preference; setVisible makes the list adapter resync.
    public final void refreshPreference(int prefrenceID) {
        String string = this.requireContext().getResources().getString(prefrenceID);
        // Unlike revealPreference, this rejects an empty key before the lookup.
        if (string.isEmpty()) {
            throw new RuntimeException("Empty string preference key");
        }
        Preference preferenceByKey;
        // The preferences must be loaded before this is called.
        PreferenceScreen preferenceScreen = getPreferenceScreen();
        if (preferenceScreen == null) {
            preferenceByKey = null;
        } else {
            preferenceByKey = preferenceScreen.findPreference(string);
        }
        if (preferenceByKey == null) {
            throw new RuntimeException("Could not find preference: " + string);
        }
        // Acts only while the preference is shown, so repeated calls schedule nothing until it is
        // shown again.
        if (preferenceByKey.isVisible()) {
            preferenceByKey.setVisible(false);
        }
    }
}

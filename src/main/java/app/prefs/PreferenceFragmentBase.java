package app.prefs;

import android.os.Handler;

import androidx.preference.Preference;
import androidx.preference.PreferenceScreen;

import app.preference.PreferenceHostFragment;
import app.preference.PreferenceListAdapter;
import app.preference.PreferenceScreenHolder;
import app.tasks.SyncRunnable;
import app.ui.PreferenceActions;

public abstract class PreferenceFragmentBase extends PreferenceHostFragment {

    /**
     * Looks up the preference keyed by the given string resource and reveals it. Throws when there
     * is no holder, no screen or no such key.
     */
    public final void revealPreference(int prefrenceID) {
        Preference preferenceByKey;
        String string = this.requireContext().getResources().getString(prefrenceID);
        PreferenceScreenHolder holder = screenHolder;
        if (holder == null) {
            preferenceByKey = null;
        } else {
            PreferenceScreen preferenceScreen = ((PreferenceScreen) holder.screen);
            if (preferenceScreen == null) {
                preferenceByKey = null;
            } else {
                preferenceByKey = preferenceScreen.f(string);
            }
        }
        if (preferenceByKey != null) {
            PreferenceActions.reveal(preferenceByKey);
        } else {
            throw new RuntimeException("Could not find Preference object for key: " + this.requireContext().getResources().getString(prefrenceID));
        }
    }

    // Hides the preference and makes the list adapter resync.
    public final void refreshPreference(int prefrenceID) {
        String string = this.requireContext().getResources().getString(prefrenceID);
        // An empty key is rejected before the lookup.
        if (string.isEmpty()) {
            throw new RuntimeException("Empty string preference key");
        }
        Preference preferenceByKey;
        // screenHolder must be set before this is called.
        PreferenceScreen preferenceScreen = (PreferenceScreen) screenHolder.screen;
        if (preferenceScreen == null) {
            preferenceByKey = null;
        } else {
            preferenceByKey = preferenceScreen.f(string);
        }
        if (preferenceByKey == null) {
            throw new RuntimeException("Could not find preference: " + string);
        }
        // Acts only when the flag is set and clears it, so repeated calls schedule nothing until
        // the flag is set again.
        if (preferenceByKey.n) {
            preferenceByKey.n = false;
            PreferenceListAdapter history = preferenceByKey.x;
            if (history != null) {
                Handler handler = history.handler;
                SyncRunnable summaryCallback = history.syncTask;
                // Removing first leaves at most one pending resync in the handler queue.
                handler.removeCallbacks(summaryCallback);
                handler.post(summaryCallback);
            }
        }
    }
}

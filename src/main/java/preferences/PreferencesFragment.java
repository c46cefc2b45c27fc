package preferences;

import android.os.Bundle;

import androidx.preference.PreferenceFragmentCompat;

/** Shows the preferences XML preferencesXmlResId and then runs onReadyCallback, if any. */
public class PreferencesFragment extends PreferenceFragmentCompat {
    public int preferencesXmlResId;
    public Runnable onReadyCallback;

    public PreferencesFragment() {
    }

    public PreferencesFragment(int unused) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // A fragment the system recreates comes back through the no-argument constructor.
        if (savedInstanceState != null) {
            preferencesXmlResId = savedInstanceState.getInt("preferencesXmlResId");
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("preferencesXmlResId", preferencesXmlResId);
    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        setPreferencesFromResource(preferencesXmlResId, rootKey);
        if (onReadyCallback != null) {
            onReadyCallback.run();
        }
    }
}

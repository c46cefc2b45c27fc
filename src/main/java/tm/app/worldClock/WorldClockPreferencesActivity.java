/*
 * Hosts the world clock settings screen: onCreate attaches a PreferencesFragment, reusing one the
 * fragment manager restored if there is one. initPreferences then looks up the preferences, wires
 * click and change handlers, fills the city list from stored clocks, renders format previews and
 * removes consent-related entries. The activity listens to the app's default preference file, so
 * each stored change runs updatePreferenceSummary. For every key except the 1x1 widget's rotation
 * index it also raises a settings change notification. getStoredOffset is the static reader the
 * widgets use for the offset value. updatePreferenceSummary depends on fields that initPreferences
 * sets, so it must not run before initPreferences.
 */
package tm.app.worldClock;

import consent.ConsentHelper;

import config.RemoteConfig;

import app.clock.BaseClockWidget;
import app.clock.ClockRecord;

import data.ClockDatabase;

import app.support.DelegateHolder;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.preference.CheckBoxPreference;
import androidx.preference.EditTextPreference;
import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceGroup;
import androidx.preference.PreferenceManager;
import androidx.preference.PreferenceScreen;

import app.clock.PreferenceActionHandler;

import preferences.PreferencesFragment;

import settings.SettingsChangeNotifier;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import time.TimeFormatter;

import util.ClockUtils;

public class WorldClockPreferencesActivity extends AppCompatActivity implements SharedPreferences.OnSharedPreferenceChangeListener {
    public static final int DEFAULT_ZERO = 0;

    /**
     * Set once in onCreate; onResume and findPreference2 check it for null before relying on it.
     */
    public PreferencesFragment preferenceFragment;
    /**
     * Filled by initPreferences; updatePreferenceSummary reads all three preference fields without
     * null checks, so it must not run before they are set.
     */
    public ListPreference cityPreference;
    public ListPreference timePreviewPreference;
    public EditTextPreference offsetPreference;

    public final ActivityResultLauncher importLauncher;
    public final ActivityResultLauncher exportLauncher;

    {
        // Both launchers are registered during construction, before onCreate runs, each under its
        // own key. The first imports clocks from a picked file, the second exports them.
        importLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(), new PreferenceActionHandler(this, 0)
        );
        exportLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(), new PreferenceActionHandler(this, 1)
        );
    }

    /**
     * The framework onCreate runs before the layout is inflated, so any fragment restored from
     * saved state already exists when onCreate looks up the container.
     */
    public final void setupContentView(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131492896);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        setupContentView(savedInstanceState);
        // A non-null fragment here means setup already ran on this instance, and a second setup is
        // refused.
        if (this.preferenceFragment != null) {
            throw new IllegalStateException("Only a single call to addPreferencesFromResource() is allowed.");
        }
        Fragment existing = getSupportFragmentManager().findFragmentById(2131296564);
        // After a configuration change the fragment manager restores the previous fragment into
        // the container, so it is reused and initialized at once instead of being replaced.
        if (existing instanceof PreferencesFragment) {
            this.preferenceFragment = (PreferencesFragment) existing;
            initPreferences();
        } else {
            // A fresh fragment loads its preferences from the XML resource; initPreferences is not
            // called here, and the fragment instead gets a PreferenceActionHandler as its ready
            // callback.
            PreferencesFragment fragment = new PreferencesFragment(0);
            fragment.preferencesXmlResId = 2131951619;
            this.preferenceFragment = fragment;
            fragment.onReadyCallback = new PreferenceActionHandler(this, 5);
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.replace(2131296564, this.preferenceFragment);
            transaction.commit();
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Notifications are refreshed for request code 1001 whatever the grant results are, so
        // granted and denied outcomes both redraw them.
        if (requestCode == 1001) {
            NotificationClock.updateNotifications(getApplicationContext());
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (this.preferenceFragment == null) {
            throw new IllegalStateException("Must call 'addPreferencesFromResource()' in the 'onCreate()' method.");
        }
    }

    @Override
    public final void onDestroy() {
        // Removes the listener added in initPreferences, on the same file name, so the destroyed
        // activity stops receiving preference changes.
        getSharedPreferences(getPackageName() + "_preferences", 0).unregisterOnSharedPreferenceChangeListener(this);
        super.onDestroy();
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences preferences, String key) {
        updatePreferenceSummary(preferences, key);
        // The 1x1 widget writes this key on every render, so skipping it keeps widget redraws from
        // counting as settings changes while this screen is open.
        if (!"mFirstItemIndex1x1".equals(key)) {
            SettingsChangeNotifier.notifyChanged(this);
        }
    }

    /**
     * Returns null when the fragment has no preference manager, the manager has no screen, or no
     * preference has the key.
     */
    public final Preference findPreference2(String key) {
        PreferencesFragment fragment = this.preferenceFragment;
        if (fragment == null) {
            throw new IllegalStateException("Must call 'addPreferencesFromResource()' before 'findPreference()'");
        }
        PreferenceManager preferenceManager = fragment.getPreferenceManager();
        Preference preference = null;
        if (preferenceManager != null) {
            PreferenceGroup preferenceScreen = preferenceManager.getPreferenceScreen();
            if (preferenceScreen != null) {
                preference = preferenceScreen.findPreference(key);
            }
        }
        return preference;
    }

    public final void initPreferences() {
        String sharedPreferencesName = getPackageName() + "_preferences";
        SharedPreferences sharedPreferences = getSharedPreferences(sharedPreferencesName, Context.MODE_PRIVATE);
        // Listening starts here, once the fragment's preferences exist, because each change runs
        // updatePreferenceSummary, which needs the preference fields set below.
        sharedPreferences.registerOnSharedPreferenceChangeListener(this);

        String key = getString(2131755307);
        offsetPreference = (EditTextPreference) findPreference2(key);
        // The same helper prepares each of these five style preferences.
        ClockUtils.prepareStylePreference(findPreference2(getString(2131755345)));
        ClockUtils.prepareStylePreference(findPreference2(getString(2131755343)));
        ClockUtils.prepareStylePreference(findPreference2(getString(2131755337)));
        ClockUtils.prepareStylePreference(findPreference2(getString(2131755348)));
        ClockUtils.prepareStylePreference(findPreference2(getString(2131755281)));

        String string = getString(2131755303);
        cityPreference = (ListPreference) findPreference2(string);
        timePreviewPreference = (ListPreference) findPreference2(getString(2131755339));

        // The import and export rows get click handlers only when they are present in the inflated
        // screen.
        Preference preferenceImport = findPreference2(getString(2131755310));
        if (preferenceImport != null) {
            preferenceImport.setOnPreferenceClickListener(new PreferenceActionHandler(this, 2));
        }

        Preference preferenceExport = findPreference2(getString(2131755304));
        if (preferenceExport != null) {
            preferenceExport.setOnPreferenceClickListener(new PreferenceActionHandler(this, 3));
        }

        // One handler instance serves as the change listener for both checkboxes below.
        PreferenceActionHandler preferenceActionHandler = new PreferenceActionHandler(this, 4);
        CheckBoxPreference alarm = (CheckBoxPreference) findPreference2(getString(2131755291));
        if (alarm != null) {
            // Below API 31 the alarm checkbox is shown disabled but keeps its change listener; the
            // notification checkbox gets the same treatment below API 24.
            if (Build.VERSION.SDK_INT < 31) {
                alarm.setEnabled(false);
            }
            alarm.setOnPreferenceChangeListener(preferenceActionHandler);
        }

        CheckBoxPreference notification = (CheckBoxPreference) findPreference2(getString(2131755293));
        if (notification != null) {
            if (Build.VERSION.SDK_INT < 24) {
                notification.setEnabled(false);
            }
            notification.setOnPreferenceChangeListener(preferenceActionHandler);
        }

        // list holds labels and list2 the matching values, kept index-aligned: first a default
        // label with value "-1", then each stored clock's title and id. For clocks with ids 7 and
        // 9 the values are "-1", "7", "9".
        ArrayList<String> list = new ArrayList<>();
        ArrayList<String> list2 = new ArrayList<>();
        list.add(getString(2131755208));
        list2.add("-1");

        ArrayList<ClockRecord> storedCities = ClockDatabase.loadClocks(this);
        for (ClockRecord city : storedCities) {
            list2.add(Integer.toString(city.id));
            list.add(city.title);
        }
        cityPreference.setEntries((CharSequence[]) list.toArray(new String[0]));
        cityPreference.setEntryValues((CharSequence[]) list2.toArray(new String[0]));

        // One timestamp is taken so every preview shows the same moment; each entry value is a
        // format string rendered by TimeFormatter, and a null or empty value gets a fixed label
        // instead.
        Date currentTime = Calendar.getInstance().getTime();
        ArrayList<String> previewOptions = new ArrayList<>();
        for (CharSequence entryValue : timePreviewPreference.getEntryValues()) {
            if (entryValue == null || entryValue.equals("")) {
                previewOptions.add(getString(2131755131));
            } else {
                previewOptions.add(TimeFormatter.format(this, entryValue.toString(), currentTime));
            }
        }
        timePreviewPreference.setEntries((CharSequence[]) previewOptions.toArray(new String[0]));
        // A disabled preview gets a fixed summary, and updatePreferenceSummary leaves the summary
        // of a disabled preview alone, so this text stays.
        if (BaseClockWidget.shouldDisableTimePreview(this, storedCities, sharedPreferences)) {
            timePreviewPreference.setEnabled(false);
            timePreviewPreference.setSummary(timePreviewPreference.getContext().getString(2131755212));
        }

        // Summaries are filled once for the three tracked keys, because the change listener fires
        // only on later writes.
        updatePreferenceSummary(sharedPreferences, offsetPreference.getKey());
        updatePreferenceSummary(sharedPreferences, cityPreference.getKey());
        updatePreferenceSummary(sharedPreferences, timePreviewPreference.getKey());

        PreferencesFragment fragment = preferenceFragment;
        if (fragment == null) {
            throw new IllegalStateException(
                    "Must call 'addPreferencesFromResource()' before 'getPreferenceScreen()'");
        }
        PreferenceScreen preferenceScreen = fragment.getPreferenceScreen();
        Preference preference = preferenceScreen.findPreference("GDPR_KEY");
        if (preference != null) {
            int consentStatus = ConsentHelper.getConsentStatus(preferenceScreen.getContext());
            // The consent entry is removed for consent states 0 and 1
            if (consentStatus == 1 || consentStatus == 0) {
                PreferenceGroup parentGroup = preference.getParent();
                if (parentGroup != null) {
                    parentGroup.removePreference(preference);
                }
            }
        }

        Preference restrictedPref = preferenceScreen.findPreference("pref_restricted_data_processing_key");
        if (restrictedPref != null) {
            boolean restrictedProcessingAllowed = false;
            // Any failure reading the remote flag leaves it false, which removes the entry; only
            // an explicit true keeps it.
            try {
                restrictedProcessingAllowed = ((RemoteConfig) DelegateHolder.createFromContext(this).target)
                        .getBoolean("ads_restricted_data_processing_setting_allowed");
            } catch (Throwable ignored) {
            }
            if (!restrictedProcessingAllowed) {
                PreferenceGroup parentGroup = restrictedPref.getParent();
                if (parentGroup != null) {
                    parentGroup.removePreference(restrictedPref);
                }
            }
        }
    }

    public final void updatePreferenceSummary(SharedPreferences preferences, String key) {
        // Each block handles one tracked key and ignores the rest, so other keys pass through
        // without effect.
        if (offsetPreference.getKey().equals(key)) {
            String offsetValue = preferences.getString(offsetPreference.getKey(), "0");
            // A value that does not parse as an int is overwritten with "0" (stored and in the
            // preference), for example "abc" becomes "0". That write calls the listener again, and
            // the second pass finds a valid value and stops.
            try {
                Integer.parseInt(offsetValue);
            } catch (Exception ignored) {
                offsetPreference.setText("0");
                offsetValue = preferences.getString(offsetPreference.getKey(), "0");
            }
            offsetPreference.setSummary(offsetValue);
        }

        if (cityPreference.getKey().equals(key)) {
            // getEntry is null when the stored value matches none of the entries, for example an
            // id not among the loaded clocks; the default label is shown then.
            CharSequence summary = cityPreference.getEntry();
            if (summary == null) {
                summary = getString(2131755208);
            }
            cityPreference.setSummary(summary);
        }

        if (timePreviewPreference.getKey().equals(key)) {
            if (timePreviewPreference.isEnabled()) {
                timePreviewPreference.setSummary(timePreviewPreference.getEntry());
            }
        }
    }

    /**
     * Reads the offset setting as an int for the widgets: a missing key reads as "0", and an
     * unparseable value or failed read yields 0. For example, "90" gives 90 and "x" gives 0.
     */
    public static int getStoredOffset(Context context, SharedPreferences sharedPreferences) {
        try {
            String offset = sharedPreferences.getString(context.getResources().getString(2131755307), "0");
            return Integer.parseInt(offset);

        } catch (Exception ignored) {
        }
        return 0;
    }
}

package tm.app.worldClock;

import Q1.l_2;
import Q1.r_2;
import Q1.u2bb;

import app.clock.BaseClockWidget;
import app.clock.City;

import V.a_2;

import V2.u2c9;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.h_2;
import androidx.preference.CheckBoxPreference;
import androidx.preference.EditTextPreference;
import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceGroup;
import androidx.preference.PreferenceScreen;

import app.clock.PreferenceActionHandler;

import f.u2c7;

import h2.u2bf;

import preferences.PreferencesFragment;

import settings.SettingsChangeNotifier;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import util.ClockUtils;

/**
 * Settings screen for the world clock widgets. It also listens to the shared preferences so that
 * summaries are refreshed and widgets are told about each change.
 */
public class WorldClockPreferencesActivity extends u2c7 implements SharedPreferences.OnSharedPreferenceChangeListener {
    public static final int DEFAULT_ZERO = 0;

    public PreferencesFragment preferenceFragment;
    public ListPreference cityPreference;
    public ListPreference timePreviewPreference;
    public EditTextPreference offsetPreference;

    public final ActivityResultLauncher notificationPermissionLauncher;
    public final ActivityResultLauncher exactAlarmLauncher;

    {
        // Both launchers are created during construction, before onCreate runs. Each takes a fresh
        // number from the shared counter, so the two keys never collide.
        notificationPermissionLauncher = a.ʼ(
                "activity_rq#" + ˤ.getAndIncrement(), this, new h_2(2), new PreferenceActionHandler(this, 0)
        );
        exactAlarmLauncher = a.ʼ(
                "activity_rq#" + ˤ.getAndIncrement(), this, new h_2(2), new PreferenceActionHandler(this, 1)
        );
    }

    /**
     * This is the only place super.onCreate is called. onCreate must go through here rather than
     * call super itself a second time.
     */
    public final void setupContentView(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131492896);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        setupContentView(savedInstanceState);
        // preferenceFragment is set exactly once per activity instance. A second set-up attempt
        // fails fast instead of attaching another fragment.
        if (this.preferenceFragment != null) {
            throw new IllegalStateException("Only a single call to addPreferencesFromResource() is allowed.");
        }
        // After recreation the fragment manager already holds the fragment, so it is reused and
        // set up at once. A new fragment has no preference screen yet, so set-up is left to its
        // ready callback.
        Fragment existing = getSupportFragmentManager().findFragmentById(2131296564);
        if (existing instanceof PreferencesFragment) {
            this.preferenceFragment = (PreferencesFragment) existing;
            initPreferences();
        } else {
            PreferencesFragment fragment = new PreferencesFragment(0);
            fragment.preferencesXmlResId = 2131951619;
            this.preferenceFragment = fragment;
            fragment.onReadyCallback = new PreferenceActionHandler(this, 5);
            FragmentManager fragmentManager = getSupportFragmentManager();
            BackStackRecord transaction = new BackStackRecord(fragmentManager);
            transaction.ˁ(2131296564, this.preferenceFragment);
            transaction.ʽ();
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Notifications are refreshed after any answer to request 1001, whether or not the
        // permission was granted.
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
    public final void onSharedPreferenceChanged(SharedPreferences preferences, String key) {
        updatePreferenceSummary(preferences, key);
        // The 1x1 widget rewrites this key on every render. Reacting to it would turn each widget
        // redraw into a settings change.
        if (!"mFirstItemIndex1x1".equals(key)) {
            SettingsChangeNotifier.notifyChanged(this);
        }
    }

    /**
     * Returns null while the fragment has no preference manager or screen yet. Throws only when no
     * fragment exists at all.
     */
    public final Preference findPreference2(String key) {
        PreferencesFragment fragment = this.preferenceFragment;
        if (fragment == null) {
            throw new IllegalStateException("Must call 'addPreferencesFromResource()' before 'findPreference()'");
        }
        a_2 preferenceManager = fragment.N;
        Preference preference = null;
        if (preferenceManager != null) {
            PreferenceGroup preferenceScreen = (PreferenceScreen) preferenceManager.ˀ;
            if (preferenceScreen != null) {
                preference = preferenceScreen.findPreference(key);
            }
        }
        return preference;
    }

    public final void initPreferences() {
        String sharedPreferencesName = a_2.ʻ(this);
        SharedPreferences sharedPreferences = getSharedPreferences(sharedPreferencesName, 0);
        sharedPreferences.registerOnSharedPreferenceChangeListener(this);

        String key = getString(2131755307);
        // The offset, city and preview preferences are later used without null checks, so they
        // must exist in the loaded screen.
        offsetPreference = (EditTextPreference) findPreference2(key);
        ClockUtils.prepareStylePreference(findPreference2(getString(2131755345)));
        ClockUtils.prepareStylePreference(findPreference2(getString(2131755343)));
        ClockUtils.prepareStylePreference(findPreference2(getString(2131755337)));
        ClockUtils.prepareStylePreference(findPreference2(getString(2131755348)));
        ClockUtils.prepareStylePreference(findPreference2(getString(2131755281)));

        String string = getString(2131755303);
        cityPreference = (ListPreference) findPreference2(string);
        timePreviewPreference = (ListPreference) findPreference2(getString(2131755339));

        Preference preferenceWallpaper = findPreference2(getString(2131755310));
        if (preferenceWallpaper != null) {
            preferenceWallpaper.ˠ = new PreferenceActionHandler(this, 2);
        }

        Preference preferenceFontSize = findPreference2(getString(2131755304));
        if (preferenceFontSize != null) {
            preferenceFontSize.ˠ = new PreferenceActionHandler(this, 3);
        }

        // One handler instance is shared by the alarm and notification check boxes.
        PreferenceActionHandler preferenceActionHandler = new PreferenceActionHandler(this, 4);
        CheckBoxPreference alarm = (CheckBoxPreference) findPreference2(getString(2131755291));
        if (alarm != null) {
            if (Build.VERSION.SDK_INT < 31) {
                alarm.ˢ();
            }
            alarm.ˑ = preferenceActionHandler;
        }

        CheckBoxPreference notification = (CheckBoxPreference) findPreference2(getString(2131755293));
        if (notification != null) {
            if (Build.VERSION.SDK_INT < 24) {
                notification.ˢ();
            }
            notification.ˑ = preferenceActionHandler;
        }

        // The two lists stay index-aligned: list holds labels and list2 holds values. The first
        // pair is "-1", labelled with the same string used when no city is shown. Stored cities
        // follow in stored order.
        ArrayList<String> list = new ArrayList<>();
        ArrayList<String> list2 = new ArrayList<>();
        list.add(getString(2131755208));
        list2.add("-1");

        ArrayList<City> storedCities = ClockUtils.readStoredCities(this);
        for (City city : storedCities) {
            list2.add(Integer.toString(city.id));
            list.add(city.name);
        }
        cityPreference.h((CharSequence[]) list.toArray(new String[0]));
        cityPreference.L = (CharSequence[]) list2.toArray(new String[0]);

        Date currentTime = Calendar.getInstance().getTime();
        ArrayList<String> previewOptions = new ArrayList<>();
        // Each entry value is treated as a time pattern and labelled with the current time in that
        // pattern. A blank value gets a fixed label instead. The labels are computed once, when
        // the screen opens.
        for (CharSequence entryValue : timePreviewPreference.L) {
            if (entryValue == null || entryValue.equals("")) {
                previewOptions.add(getString(2131755131));
            } else {
                previewOptions.add(ClockUtils.formatTime(this, entryValue.toString(), currentTime));
            }
        }
        timePreviewPreference.h((CharSequence[]) previewOptions.toArray(new String[0]));
        if (BaseClockWidget.shouldDisableTimePreview(this, storedCities, sharedPreferences)) {
            timePreviewPreference.ˢ();
            timePreviewPreference.a(timePreviewPreference.mContext.getString(2131755212));
        }

        // The listener only fires on later changes, so the initial summaries are filled in here.
        updatePreferenceSummary(sharedPreferences, offsetPreference.b);
        updatePreferenceSummary(sharedPreferences, cityPreference.b);
        updatePreferenceSummary(sharedPreferences, timePreviewPreference.b);

        PreferencesFragment fragment = preferenceFragment;
        if (fragment == null) {
            throw new IllegalStateException(
                    "Must call 'addPreferencesFromResource()' before 'getPreferenceScreen()'");
        }
        PreferenceScreen preferenceScreen = (PreferenceScreen) fragment.N.ˀ;
        Preference preference = preferenceScreen.findPreference("GDPR_KEY");
        if (preference != null) {
            r_2 consentInformation = (r_2) ((l_2) u2bb.ʻ(preferenceScreen.mContext).ˡ).ʺ();
            // The consent entry is removed for consent states 0 and 1
            if (consentInformation.ʺ() == 1 || consentInformation.ʺ() == 0) {
                PreferenceGroup parentGroup = preference.mParentGroup;
                if (parentGroup != null) {
                    parentGroup.h(preference);
                }
            }
        }

        Preference restrictedPref = preferenceScreen.findPreference("pref_restricted_data_processing_key");
        if (restrictedPref != null) {
            boolean restrictedProcessingAllowed = false;
            // Any failure while reading the flag leaves it false, which hides the entry.
            try {
                restrictedProcessingAllowed = ((u2c9) u2bf.ʼ().ʻ(u2c9.class))
                        .ʺ().ʺ("ads_restricted_data_processing_setting_allowed");
            } catch (Throwable ignored) {
            }
            if (!restrictedProcessingAllowed) {
                PreferenceGroup parentGroup = restrictedPref.mParentGroup;
                if (parentGroup != null) {
                    parentGroup.h(restrictedPref);
                }
            }
        }
    }

    /**
     * Only the preference whose key matches is updated; any other key does nothing.
     */
    public final void updatePreferenceSummary(SharedPreferences preferences, String key) {
        if (offsetPreference.b.equals(key)) {
            String offsetValue = preferences.getString(offsetPreference.b, "0");
            // A value that does not parse as an int is overwritten with "0", for example "abc"
            // becomes "0". That write calls the listener again, and the second pass finds a valid
            // value and stops.
            try {
                Integer.parseInt(offsetValue);
            } catch (Exception ignored) {
                preferences.edit().putString(offsetPreference.b, "0").apply();
                offsetValue = preferences.getString(offsetPreference.b, "0");
            }
            offsetPreference.a(offsetValue);
        }

        if (cityPreference.b.equals(key)) {
            // When no entry matches the stored value, the no-city label is shown instead of an
            // empty summary.
            CharSequence summary = cityPreference.g();
            if (summary == null) {
                summary = getString(2131755208);
            }
            cityPreference.a(summary);
        }

        if (timePreviewPreference.b.equals(key)) {
            if (timePreviewPreference.ˁ()) {
                timePreviewPreference.a(timePreviewPreference.g());
            }
        }
    }

    /**
     * Returns 0 when the value is missing or not an int. For example "5" gives 5 and "x" gives 0.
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

package app.measurement;

import android.content.SharedPreferences;

import common.ArgChecks;

/**
 * A wrapper for a long preference, stored under a key, and read or written as a long.
 */
public final class PrefLong {

  public final PrefsSource prefs;

  public final String key;
  public final long defaultValue;
  public boolean loaded;
  public long value;

  /**
   * Creates a preference wrapper for the given key and default.
   *
   * @param prefs where the preference is read from
   * @param key in the preferences file where this is represented
   * @param defaultValue the value to use if no value is stored
   */
  public PrefLong(PrefsSource prefs, String key, long defaultValue) {
    this.prefs = prefs;
    ArgChecks.checkNotEmpty(key);
    this.key = key;
    this.defaultValue = defaultValue;
  }

  /**
   * Gets the current value of the preference, reading it from storage only the first time.
   */
  public final long getValue() {
    // Storage is read only on the first call; later calls return the cached value even if storage
    // changes elsewhere.
    if (!loaded) {
      loaded = true;
      // When nothing is stored, defaultValue is cached and returned but not written back.
      value = prefs.getPreferences().getLong(key, defaultValue);
    }
    return value;
  }

  /**
   * Set the value of the preference in storage.
   *
   * @param newValue The value to set, replacing any previous write
   */
  public final void setValue(long newValue) {
    SharedPreferences sp = prefs.getPreferences();
    SharedPreferences.Editor editor = sp.edit();

    editor.putLong(key, newValue);
    editor.apply();
    // loaded is not set here, so a first getValue after this still reads storage, which apply has
    // already updated in memory.
    value = newValue;
  }
}

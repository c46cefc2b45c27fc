// Stands in for Firebase Remote Config's ConfigGetParameterHandler: activated values first, then defaults.
package store;

import android.util.Log;

import org.json.JSONException;

public final class ConfigStore {
    public final ConfigSection activated;
    public final ConfigSection defaults;

    public ConfigStore(ConfigSection activated, ConfigSection defaults) {
        this.activated = activated;
        this.defaults = defaults;
    }

    /** The value under key as a string, or null when the section has none. */
    public static String getString(ConfigSection section, String key) {
        ConfigSnapshot values = section.getValues();
        if (values == null || !values.json.has(key)) {
            return null;
        }
        try {
            return values.json.getString(key);
        } catch (JSONException e) {
            return null;
        }
    }

    /** Tells that an activated value was used; nobody listens here, so it is only logged. */
    public void notifyListeners(String key, ConfigSnapshot values) {
        Log.d("RemoteConfig", "activated value used for " + key);
    }

    public static void logMissing(String key, String type) {
        Log.w("RemoteConfig", "No value of type '" + type + "' exists for parameter key '" + key + "'.");
    }
}

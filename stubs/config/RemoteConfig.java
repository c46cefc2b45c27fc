// Stands in for FirebaseRemoteConfig: answers from the shipped asset remote_config.json ("activated", then "defaults"); fetches nothing.
package config;

import android.content.Context;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

import store.ConfigSection;
import store.ConfigSnapshot;
import store.ConfigStore;

public final class RemoteConfig {
    private static final Pattern TRUE = Pattern.compile("^(1|true|t|yes|y|on)$", Pattern.CASE_INSENSITIVE);
    private static final Pattern FALSE = Pattern.compile("^(0|false|f|no|n|off|)$", Pattern.CASE_INSENSITIVE);
    public final ConfigStore settings;

    /**
     * A missing or unreadable asset is only logged here, leaving both sections with no snapshot;
     * FirebaseRemoteConfig instead comes from getInstance with fetched values.
     */
    public RemoteConfig(Context context) {
        JSONObject file = new JSONObject();
        try (InputStream in = context.getAssets().open("remote_config.json")) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            file = new JSONObject(out.toString("UTF-8"));
        } catch (IOException | JSONException e) {
            Log.w("RemoteConfig", "remote_config.json not read", e);
        }
        settings = new ConfigStore(section(file, "activated"), section(file, "defaults"));
    }

    private static ConfigSection section(JSONObject file, String name) {
        JSONObject values = file.optJSONObject(name);
        return new ConfigSection(values == null ? null : new ConfigSnapshot(values));
    }

    /** A value that reads as neither true nor false counts as absent; absent from both gives false. */
    public boolean getBoolean(String key) {
        String value = ConfigStore.getString(settings.activated, key);
        if (value != null && (TRUE.matcher(value).matches() || FALSE.matcher(value).matches())) {
            settings.notifyListeners(key, settings.activated.getValues());
            return TRUE.matcher(value).matches();
        }
        value = ConfigStore.getString(settings.defaults, key);
        if (value != null && (TRUE.matcher(value).matches() || FALSE.matcher(value).matches())) {
            return TRUE.matcher(value).matches();
        }
        ConfigStore.logMissing(key, "Boolean");
        return false;
    }
}

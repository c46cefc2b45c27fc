// Stands in for Firebase Remote Config's ConfigContainer: one set of parameter values.
package store;

import org.json.JSONObject;

public final class ConfigSnapshot {
    public final JSONObject json;

    public ConfigSnapshot(JSONObject json) {
        this.json = json;
    }
}

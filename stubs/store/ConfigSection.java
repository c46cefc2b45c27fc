// Stands in for Firebase Remote Config's ConfigCacheClient: one source of values (activated or defaults).
package store;

public final class ConfigSection {
    private final ConfigSnapshot values;

    public ConfigSection(ConfigSnapshot values) {
        this.values = values;
    }

    /** Null when this source holds nothing. */
    public ConfigSnapshot getValues() {
        return values;
    }
}

/*
 * Looks up a value for a non-empty string key, based on the configs held by the shared
 * PropertyStore. A missing config, or one whose ˌ() is zero, gives null. Otherwise the config is
 * applied or loaded first, and the result is read from a snapshot of the store's property cache.
 */
package app.measurement;

import android.text.TextUtils;

import common.ArgChecks;

import java.util.LinkedHashMap;

public final class UserPropertyCache extends com.google.android.gms.internal.ads.W0_2 {
    public final PropertyStore store;

    public UserPropertyCache(final PropertyStore store) {
        super(20);
        this.store = store;
    }

    @Override
    public final Object ʻ(final Object o) {
        final String s = (String) o;
        ArgChecks.checkNotEmpty(s);
        this.store.checkReady();
        ArgChecks.checkNotEmpty(s);

        if (TextUtils.isEmpty(s)) {
            return null;
        }

        final com.google.android.gms.internal.measurement.n0_2 config =
                (com.google.android.gms.internal.measurement.n0_2) this.store.configs.getOrDefault(s, null);

        // Only a config with a non-zero count yields a value
        boolean startedSyncRefresh = config != null && config.ˌ() != 0;

        if (!startedSyncRefresh) {
            return null;
        }
        // Applies the config when the map still holds a non-null one for the key, and otherwise
        // falls back to loading it.
        if (this.store.configs.containsKey(s) && this.store.configs.getOrDefault(s, null) != null) {
            this.store.applyConfig(s,
                    (com.google.android.gms.internal.measurement.n0_2) this.store.configs.getOrDefault(s, null));
        } else {
            this.store.loadConfig(s);
        }

        com.google.android.gms.internal.ads.W0_2 value = this.store.propertyCache;
        LinkedHashMap map;
        // Copy the cached entries while holding the cache's lock
        synchronized (value) {
            map = new LinkedHashMap<>(value.ˠ);
        }
        // Gives null when the copied cache has no entry for the key.
        return (com.google.android.gms.internal.measurement.u2e1) map.get(s);
    }
}

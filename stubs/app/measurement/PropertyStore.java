// Stands in for Firebase measurement's per-app config store and its caches.
package app.measurement;

import com.google.android.gms.internal.ads.W0_2;
import com.google.android.gms.internal.measurement.n0_2;

import java.util.Map;

public abstract class PropertyStore {
    /** Config per app id. */
    public final Map configs = new java.util.HashMap();
    public W0_2 propertyCache;
    public Cache runtimeCache;

    public abstract void checkReady();

    public abstract void applyConfig(String appId, n0_2 config);

    public abstract void loadConfig(String appId);

    public interface Cache {
        Object lookup(String key);
    }
}

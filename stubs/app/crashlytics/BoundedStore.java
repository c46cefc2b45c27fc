// Stands in for Crashlytics' key-value store with a maximum size.
package app.crashlytics;

import java.util.HashMap;

public final class BoundedStore {
    public final int maxEntries;
    public final HashMap<String, String> entries = new HashMap<>();

    public BoundedStore(int maxEntries) {
        this.maxEntries = maxEntries;
    }
}

// Stands in for androidx.collection.LruCache, whose map field (ˠ) is private; ʻ creates a missing value.
package com.google.android.gms.internal.ads;

import java.util.LinkedHashMap;

public class W0_2 {
    public final int maxSize;
    public final LinkedHashMap ˠ = new LinkedHashMap(0, 0.75f, true);

    public W0_2(int maxSize) {
        this.maxSize = maxSize;
    }

    public Object ʻ(Object key) {
        return null;
    }
}

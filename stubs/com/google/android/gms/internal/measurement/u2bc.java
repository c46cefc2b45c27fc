// Stands in for Firebase measurement's EES event record (name, time, params).
package com.google.android.gms.internal.measurement;

import java.util.Map;

public final class u2bc {
    public final String ʺ;
    public final long timestamp;
    public final Map params;

    public u2bc(String name, long timestamp, Map params) {
        this.ʺ = name;
        this.timestamp = timestamp;
        this.params = params;
    }
}

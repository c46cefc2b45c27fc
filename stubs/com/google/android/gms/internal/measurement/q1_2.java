// Stands in for Firebase measurement's stored flag (key, default, kind: 0 long, 2 boolean, 3 string).
package com.google.android.gms.internal.measurement;

public final class q1_2 {
    public final Object owner;
    public final String key;
    public final Object defaultValue;
    public final int kind;

    public q1_2(Object owner, String key, Object defaultValue, int kind) {
        this.owner = owner;
        this.key = key;
        this.defaultValue = defaultValue;
        this.kind = kind;
    }
}

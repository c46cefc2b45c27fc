// Stands in for the OSS-licences resource pair (Resources ˎ of package ˏ).
package com.google.android.gms.internal.measurement;

public final class k1_2 {
    public final Object ˎ;
    public final Object ˏ;

    public k1_2(Object resources, Object packageName) {
        this.ˎ = resources;
        this.ˏ = packageName;
    }
}

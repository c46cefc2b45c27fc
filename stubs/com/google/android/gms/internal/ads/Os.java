// Stands in for Google Mobile Ads' bundled Guava argument checks.
package com.google.android.gms.internal.ads;

public final class Os {
    public static int ˎ(String name, int value) {
        if (value < 0) {
            throw new IllegalArgumentException(name + " cannot be negative but was: " + value);
        }
        return value;
    }
}

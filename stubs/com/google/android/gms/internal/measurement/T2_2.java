// Stands in for Firebase measurement's feature-flag check (run before reading config flags).
package com.google.android.gms.internal.measurement;

public final class T2_2 {
    public static void ʺ() {
    }
}

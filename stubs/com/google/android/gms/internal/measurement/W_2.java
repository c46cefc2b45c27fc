// Stands in for Firebase measurement's event filter definition.
package com.google.android.gms.internal.measurement;

public interface W_2 {
    int ː();

    boolean b();
}

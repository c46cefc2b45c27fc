// Stands in for Firebase measurement's property filter definition.
package com.google.android.gms.internal.measurement;

public interface c0_2 {
    int ˌ();
}

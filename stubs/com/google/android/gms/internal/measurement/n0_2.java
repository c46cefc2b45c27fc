// Stands in for Firebase measurement's EES config of an app.
package com.google.android.gms.internal.measurement;

public interface n0_2 {
    int ˌ();
}

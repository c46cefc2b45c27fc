// Stands in for Google Mobile Ads' internal measurement session of one ad.
package com.google.android.gms.internal.ads;

public interface Sr {
    /** Finishes the session. */
    void ʺ();
}

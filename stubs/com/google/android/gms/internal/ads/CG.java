// Stands in for Google Mobile Ads' bundled ExoPlayer track-info factory.
package com.google.android.gms.internal.ads;

public interface CG {
    Pu ˠ(int group, Nd trackGroup, int[] formatSupport);
}

// Stands in for Google Mobile Ads' bundled ExoPlayer TrackGroup (ʺ: its length).
package com.google.android.gms.internal.ads;

public class Nd {
    public int ʺ;
}

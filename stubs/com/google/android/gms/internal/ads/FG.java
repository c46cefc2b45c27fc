// Stands in for Google Mobile Ads' bundled ExoPlayer DefaultTrackSelector.
package com.google.android.gms.internal.ads;

public class FG {
}

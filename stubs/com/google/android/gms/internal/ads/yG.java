// Stands in for Google Mobile Ads' bundled ExoPlayer track-selection parameters.
package com.google.android.gms.internal.ads;

public class yG {
}

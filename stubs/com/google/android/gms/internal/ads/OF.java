// Stands in for Google Mobile Ads' bundled ExoPlayer MediaLoadData.
package com.google.android.gms.internal.ads;

public class OF {
}

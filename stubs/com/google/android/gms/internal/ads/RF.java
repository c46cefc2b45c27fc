// Stands in for Google Mobile Ads' bundled ExoPlayer MediaPeriodId.
package com.google.android.gms.internal.ads;

public class RF {
}

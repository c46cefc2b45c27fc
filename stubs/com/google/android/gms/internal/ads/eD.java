// Stands in for Google Mobile Ads' bundled ExoPlayer decoder reuse evaluation.
package com.google.android.gms.internal.ads;

public class eD {
}

// Stands in for Google Mobile Ads' bundled ExoPlayer analytics event time.
package com.google.android.gms.internal.ads;

public class VD {
}

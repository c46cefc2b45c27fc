// Stands in for Google Mobile Ads' bundled ExoPlayer timeline.
package com.google.android.gms.internal.ads;

public class gd {
}

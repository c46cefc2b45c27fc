// Stands in for Google Mobile Ads' bundled ExoPlayer media-source event.
package com.google.android.gms.internal.ads;

public class WE {
	public RF ʺ;
}

// Stands in for Google Mobile Ads' bundled ExoPlayer video renderer.
package com.google.android.gms.internal.ads;

public class yb {
	public Object ˏ;
}

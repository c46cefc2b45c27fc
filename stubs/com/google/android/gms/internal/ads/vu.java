// Stands in for Google Mobile Ads' bundled ExoPlayer media-period queue source.
package com.google.android.gms.internal.ads;

public abstract class vu {
	public abstract Pu ˁ();
}

// Stands in for Google Mobile Ads' bundled ExoPlayer event dispatcher holder.
package com.google.android.gms.internal.ads;

public class hs {
	public Object ˎ;
}

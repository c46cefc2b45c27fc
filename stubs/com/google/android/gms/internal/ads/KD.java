// Stands in for Google Mobile Ads' bundled ExoPlayer analytics holder.
package com.google.android.gms.internal.ads;

public class KD {
	public bE ˁ;
}

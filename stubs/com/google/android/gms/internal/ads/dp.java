// Stands in for Google Mobile Ads' bundled ExoPlayer constants.
package com.google.android.gms.internal.ads;

public final class dp {
	public static int ʺ;
}

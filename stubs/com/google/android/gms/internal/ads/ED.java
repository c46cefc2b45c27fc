// Stands in for Google Mobile Ads' bundled ExoPlayer player holder.
package com.google.android.gms.internal.ads;

public class ED {
	public bE ʼ;
}

// Stands in for Google Mobile Ads' bundled ExoPlayer Player (current timeline).
package com.google.android.gms.internal.ads;

public abstract class TD {
	public abstract gd M0();
}

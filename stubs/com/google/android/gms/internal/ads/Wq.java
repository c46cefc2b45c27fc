// Stands in for Google Mobile Ads' bundled ExoPlayer audio renderer.
package com.google.android.gms.internal.ads;

public class Wq {
	public Object ˏ;
}

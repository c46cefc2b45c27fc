// Stands in for Google Mobile Ads' bundled ExoPlayer Format.
package com.google.android.gms.internal.ads;

public class T_2 {
	public String ˊ;
	public int b;
	public int c;
}

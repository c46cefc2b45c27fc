// Stands in for Google Mobile Ads' internal video-player error holder.
package com.google.android.gms.internal.ads;

public class wd {
	public Ad f;
}

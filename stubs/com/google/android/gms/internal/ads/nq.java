// Stands in for Google Mobile Ads' internal ad response (timeout in seconds).
package com.google.android.gms.internal.ads;

public class nq {
	public int s;
}

// Stands in for Google Mobile Ads' internal video-player event sink.
package com.google.android.gms.internal.ads;

public abstract class Ad {
	public abstract void ʼ(String event, String key1, String value1, String key2, String value2);
}

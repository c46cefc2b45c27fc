// Stands in for Google Mobile Ads' bundled Volley error listener.
package com.google.android.gms.internal.ads;

public interface m3_2 {
	void ʽ(n3_2 error);
}

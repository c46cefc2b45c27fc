// Stands in for Google Mobile Ads' bundled VolleyError.
package com.google.android.gms.internal.ads;

public class n3_2 extends Exception {
	public n3_2(String message) {
		super(message);
	}
}

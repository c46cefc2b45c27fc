// Stands in for Google Mobile Ads' internal click-signal processing exception.
package com.google.android.gms.internal.ads;

public final class r4 extends Exception {
	public r4(String message) {
		super(message);
	}
}

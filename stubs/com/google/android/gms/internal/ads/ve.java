// Stands in for Google Mobile Ads' internal adapter listener (also an overlay listener).
package com.google.android.gms.internal.ads;

public abstract class ve extends B9 {
	public abstract void E();
}

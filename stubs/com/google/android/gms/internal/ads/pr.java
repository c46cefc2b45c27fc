// Stands in for Google Mobile Ads' internal event tracker.
package com.google.android.gms.internal.ads;

public abstract class pr {
	public abstract void ʺ(lr event);

	public abstract void ˁ();
}

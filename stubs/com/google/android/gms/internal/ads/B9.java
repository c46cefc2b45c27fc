// Stands in for Google Mobile Ads' internal adapter event listener.
package com.google.android.gms.internal.ads;

import java.util.HashMap;

public abstract class B9 {
	public abstract void ʺ(String event, HashMap params);
}

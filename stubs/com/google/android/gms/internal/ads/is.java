// Stands in for Google Mobile Ads' internal native-ad WebView bridge holder.
package com.google.android.gms.internal.ads;

import android.webkit.WebView;

public abstract class is {
	public Object ʻ;

	public abstract WebView ʺ();
}

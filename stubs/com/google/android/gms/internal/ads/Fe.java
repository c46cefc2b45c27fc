// Stands in for Google Mobile Ads' internal ad WebView (evaluateJavascript).
package com.google.android.gms.internal.ads;

import android.webkit.ValueCallback;

public abstract class Fe {
	public abstract void c(String script, ValueCallback<String> callback);
}

// Stands in for Google Mobile Ads' internal event-tracker inputs (context, value encoder, fallback sink).
package com.google.android.gms.internal.ads;

import android.content.Context;

public class Er {
	public Context ʺ;
	public Encoder ʼ;
	public Sink ʽ;

	public interface Encoder {
		String ˈ(String value);
	}

	public interface Sink {
		void ʻ(lr event);
	}
}

// Stands in for the ads overlay-display service client.
package com.google.android.gms.internal.ads;

import android.util.Log;

public class xt {
	public static final Logger ʼ = new Logger();
	public String ʻ;
	public Cb ʺ;

	/** Hands a present value to its bundle writer. */
	public static void ʻ(Object value, tt writer) {
		if (value != null) {
			writer.accept(value);
		}
	}

	public static final class Logger {
		public void ʻ(Throwable error, String format, Object[] args) {
			Log.e("OverlayDisplayService", String.format(format, args), error);
		}
	}
}

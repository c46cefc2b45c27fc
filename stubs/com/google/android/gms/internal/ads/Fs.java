// Stands in for Google Mobile Ads' internal log and event helpers.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.util.Log;

public final class Fs {
	public static lr ˁ(Context context, int type) {
		return new lr(context, type);
	}

	public static void ː(String message, Throwable error) {
		Log.e("Ads", message, error);
	}
}

// Stands in for Google Mobile Ads' client log helper.
package util;

import android.util.Log;

public final class AdLog {
	public static void error(String message, Throwable error) {
		Log.e("Ads", message, error);
	}

	public static void warn(String message, Throwable error) {
		Log.w("Ads", message, error);
	}
}

// Stands in for Google Mobile Ads' client loader manager (in-process factory and fallback logging).
package ads.client;

import android.content.Context;
import android.util.Log;

public final class LoaderManager {
	public Object loaderFactory;

	public static void logLoad(Context context, String adFormat) {
		Log.i("Ads", "No ads service; using the fallback for " + adFormat);
	}
}

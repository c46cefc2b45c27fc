// Stands in for Google Mobile Ads' QueryInfo.generate.
package querygen;

import android.content.Context;

import com.google.android.gms.internal.ads.n7;

import requests.RequestWrapper;

public final class QueryLoader {
	/** The ads SDK is not bundled, so generation fails at once. */
	public static void load(Context context, RequestWrapper request, n7 callback) {
		callback.onFailure("Ads SDK is not available");
	}
}

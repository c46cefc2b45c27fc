// Stands in for Google Mobile Ads' app-open AdLoadCallback.
package callback;

import ads.client.AdError;

import com.google.android.gms.internal.ads.A9;

public interface LoadResultCallback {
	void onLoaded(A9 ad);
	void onLoadFailed(AdError error);
}

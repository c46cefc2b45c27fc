// Stands in for Google Mobile Ads' AdListener.
package callback;

import ads.client.AdError;

public interface AdCallback {
	void onAdClosed();
	void onAdLoaded();
	void onAdOpened();
	void onAdClicked();
	void onAdImpression();
	void onAdFailedToLoad(AdError error);
}

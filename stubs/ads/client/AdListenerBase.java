// Stands in for Google Mobile Ads' IAdListener stub base.
package ads.client;

public abstract class AdListenerBase {
	public abstract void onAdFailedWithCode(int code);
	public abstract void onAdLeftApplication();
	public abstract void onAdClosed();
	public abstract void onAdLoaded();
	public abstract void onAdOpened();
	public abstract void onAdClicked();
	public abstract void onAdSwiped();
	public abstract void onAdFailedToLoad(ErrorDetails error);
	public abstract void onAdImpression();
}

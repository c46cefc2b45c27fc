// Stands in for Google Mobile Ads' load-callback stub base.
package ads.client;

public abstract class LoadCallbackBase {
	public abstract void onLoadFailed(ErrorDetails error);
	public abstract void onLoaded();
}

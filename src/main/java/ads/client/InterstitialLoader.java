/*
 * Gives an interstitial ad manager for the given context, size, ad unit id and ad request by one
 * of three routes: a fallback that logs and returns a manager that does nothing, a call to an
 * AdsCreator, or a direct call to the J8 factory shared through LoaderManager. Unlike the banner
 * and app-open loaders, the request here has type ja.
 */
package ads.client;

import android.content.Context;

import com.google.android.gms.internal.ads.J8;
import com.google.android.gms.internal.ads.ja;

import wrapper.ObjectWrapper;

public final class InterstitialLoader extends AdLoaderBase {
	public final Context context;
	public final AdSize adSize;
	public final String adUnitId;
	public final ja adRequest;
	public final LoaderManager loaderManager;

	public InterstitialLoader(LoaderManager loaderManager, Context context, AdSize adSize, String adUnitId, ja adRequest) {
		this.context = context;
		this.adSize = adSize;
		this.adUnitId = adUnitId;
		this.adRequest = adRequest;
		this.loaderManager = loaderManager;
  }

	/**
	 * Logs the format name, then returns a NoOpAdManager rather than null, unlike loaders with no
	 * fallback.
	 */
	@Override
	public final Object loadFallback() {
		LoaderManager.logLoad(context, "interstitial");
		return new NoOpAdManager();
	}

	@Override
	public final Object createRemote(AdsCreator creator) {
		// The wrapped context and the ja request go to createInterstitial with the same fixed
		// version value used by the other creators.
		return creator.createInterstitial(
			new ObjectWrapper(context),
			adSize,
			adUnitId,
			adRequest,
			/* version */ 243220000);
	}

	@Override
	public final Object loadDirect() {
		J8 loaderFactory = (J8) loaderManager.loaderFactory;
		return loaderFactory.ˍ(
			context,
			adSize,
			adUnitId,
			adRequest,
			/* adFormat */ 2);
	}
}

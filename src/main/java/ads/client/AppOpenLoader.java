/*
 * Offers three ways to get an app-open ad manager for one context, size, ad unit id and set of
 * request parameters. loadFallback logs and returns a manager that does nothing. createRemote asks
 * an AdsCreator for one. loadDirect asks the factory shared through LoaderManager. All three use
 * the values fixed at construction, so one instance can be tried along any of these paths.
 */
package ads.client;

import android.content.Context;

import com.google.android.gms.internal.ads.J8;
import com.google.android.gms.internal.ads.la;

import wrapper.ObjectWrapper;

public final class AppOpenLoader extends AdLoaderBase {
	public final Context context;
	public final AdSize adSize;
	public final String adUnitId;
	public final la requestParams;
	public final LoaderManager loaderManager;

	public AppOpenLoader(LoaderManager loaderManager, Context context, AdSize adSize, String adUnitId, la requestParams) {
		this.context = context;
		this.adSize = adSize;
		this.adUnitId = adUnitId;
		this.requestParams = requestParams;
		this.loaderManager = loaderManager;
  }

	/**
	 * Logs the format name, then returns a NoOpAdManager rather than null, unlike loaders with no
	 * fallback.
	 */
	@Override
	public final Object loadFallback() {
		LoaderManager.logLoad(context, "app_open");
		return new NoOpAdManager();
	}

	@Override
	public final Object createRemote(AdsCreator creator) {
		// The context travels wrapped in an ObjectWrapper, and the fixed version value is the same
		// one every loader in these files passes to its creator.
		return creator.createAppOpen(
			new ObjectWrapper(context),
			adSize,
			adUnitId,
			requestParams,
			/* version */ 243220000);
	}

	@Override
	public final Object loadDirect() {
		// The factory is held untyped on LoaderManager, so the cast throws ClassCastException if
		// it holds anything other than a J8.
		J8 loaderFactory = (J8) loaderManager.loaderFactory;
		return loaderFactory.ˍ(
			context,
			adSize,
			adUnitId,
			requestParams,
			/* adFormat */ 4);
	}
}

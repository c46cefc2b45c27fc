/*
 * Gets a search ad manager for a context, size and ad unit id, with no request parameters. It can
 * log and return a manager that does nothing, ask an AdsCreator, or call the J8 factory kept on
 * LoaderManager.
 */
package ads.client;

import android.content.Context;

import com.google.android.gms.internal.ads.J8;

import wrapper.ObjectWrapper;

public final class SearchLoader extends AdLoaderBase {
	public final Context context;
	public final AdSize adSize;
	public final String adUnitId;
	public final LoaderManager loaderManager;

	public SearchLoader(LoaderManager loaderManager, Context context, AdSize adSize, String adUnitId) {
		this.context = context;
		this.adSize = adSize;
		this.adUnitId = adUnitId;
		this.loaderManager = loaderManager;
  }

	/**
	 * Logs the format name, then returns a NoOpAdManager rather than null.
	 */
	@Override
	public final Object loadFallback() {
		LoaderManager.logLoad(context, "search");
		return new NoOpAdManager();
	}

	@Override
	public final Object createRemote(AdsCreator creator) {
		// createSearch gets no request argument, only the wrapped context, size, ad unit id and
		// fixed version value.
		return creator.createSearch(
			new ObjectWrapper(context),
			adSize,
			adUnitId,
			/* version */ 243220000);
	}

	@Override
	public final Object loadDirect() {
		// A null request fills the parameter that the other formats use, and format 3 selects
		// search.
		return ((J8) loaderManager.loaderFactory).ˍ(
			context,
			adSize,
			adUnitId,
			null /* adRequest */,
			/* adFormat */ 3);
	}
}

// Stands in for Google Mobile Ads' IClientApi (creates ad managers in the ads service).
package ads.client;


import com.google.android.gms.internal.ads.ja;
import com.google.android.gms.internal.ads.la;

import wrapper.ObjectWrapper;

public interface AdsCreator {
	Object createAppOpen(ObjectWrapper context, AdSize size, String adUnitId, la adapterCreator, int version);

	Object createBanner(ObjectWrapper context, AdSize size, String adUnitId, la adapterCreator, int version);

	Object createInterstitial(ObjectWrapper context, AdSize size, String adUnitId, ja adapterCreator, int version);

	Object createSearch(ObjectWrapper context, AdSize size, String adUnitId, int version);

	Object createOfflineUtils(ObjectWrapper context, ja adapterCreator, int version);

	Object createSignalGenerator(ObjectWrapper context, ja adapterCreator, int version);
}

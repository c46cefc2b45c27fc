// Stands in for the banner-ad loader: makes a placeholder banner, loads nothing over a network, tells its listeners.
package controls;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;

import analytics.AnalyticsAdListener;
import banner.AdBannerView;

public final class AdBannerController {
    public final int adKind;
    public final ArrayList<AnalyticsAdListener> listeners = new ArrayList<>();
    public AdBannerView view;

    public AdBannerController(int adKind) {
        this.adKind = adKind;
    }

    public AdBannerView createView(Context context) {
        view = new AdBannerView(context);
        return view;
    }

    /** The placeholder is ready at once: every listener hears the load. */
    public void load() {
        Log.i("Ads", "placeholder banner " + adKind + " loaded");
        for (AnalyticsAdListener listener : new ArrayList<>(listeners)) {
            listener.onAdLoaded();
        }
    }
}

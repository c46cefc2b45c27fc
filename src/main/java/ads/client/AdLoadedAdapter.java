/*
 * Bridges a load result from LoadCallbackBase to a LoadResultCallback, and either of those may be
 * null. Failures are converted with toError and forwarded. Success hands over the A9 object fixed
 * at construction, not anything supplied by the load event.
 */
package ads.client;

import com.google.android.gms.internal.ads.A9;

import callback.LoadResultCallback;

public final class AdLoadedAdapter extends LoadCallbackBase {
    public final A9 ad;
    public final LoadResultCallback callback;


    public AdLoadedAdapter(LoadResultCallback callback,A9 ad) {

        this.callback = callback;
        this.ad = ad;
    }

    @Override
    public final void onLoadFailed(ErrorDetails error) {
        LoadResultCallback resultCallback = this.callback;
        if (resultCallback != null) {
            resultCallback.onLoadFailed(error.toError());
        }
    }

    /**
     * Success is reported only when both the callback and the stored ad are non-null; otherwise
     * the event is silently dropped.
     */
    @Override
    public final void onLoaded() {
        LoadResultCallback resultCallback = this.callback;
        if (resultCallback != null) {
            A9 loadedAd = ad;
            if (loadedAd != null) {
                this.callback.onLoaded(loadedAd);
            }
        }
    }
}

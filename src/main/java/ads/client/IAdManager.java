/*
 * Declares the operations of a remote ad manager as an IInterface, so that an implementation can
 * be passed across a binder. The methods fall into loading and reloading, lifecycle and display
 * control, setters for listeners and options, and getters for the current size, listeners,
 * metadata, status, video controls and identifiers.
 */
package ads.client;

import android.os.Bundle;
import android.os.IInterface;

import com.google.android.gms.internal.ads.H5;
import com.google.android.gms.internal.ads.cc;
import com.google.android.gms.internal.ads.k7;

import wrap.RemoteObject;

public interface IAdManager extends IInterface {

    void loadAd(LoadRequest request, RemoteLoadCallback callback);

    void setAdSize(AdSize adSize);

    boolean isReady();

    void pause();

    void setImmersiveMode(boolean enabled);

    boolean isLoading();

    void resume();

    void show();

    void setAdListener(RemoteAdListener listener);

    void setVideoOptions(VideoOptionsParcel options);

    void setAdMetadataListener(k7 listener);

    void setAdSettings(AdSettings settings);

    void setEventListener(EventListener listener);

    void setAdClickListener(AdClickListener listener);

    void setManualImpressionsEnabled(boolean enabled);

    void destroy();

    boolean isShowing();

    void stopLoading();

    void recordImpression();

    /**
     * Unlike loadAd, it takes no callback and reports through its boolean return value instead.
     */
    boolean tryLoadAd(LoadRequest request);

    void setInternalListener(H5 listener);

    void setAdRequestListener(RequestListener listener);

    void setAdErrorListener(ErrorListener listener);

    String getMediationAdapterClassName();

    void setCorrelator(Correlator correlator);

    void refresh();

    void setRemoteObject(RemoteObject object);

    void cancel();

    void setAppEventCallback(cc callback);

    void reset();

    void reload();

    void clear();

    EventListener getEventListener();

    AdSize getAdSize();

    AdClickListener getAdClickListener();

    Bundle getAdMetadata();

    AdStatus getAdStatus();

    VideoControls getVideoControls();

    String getAdUnitId();

    RemoteObject getRemoteObject();

    String getResponseId();
}

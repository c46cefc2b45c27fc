/*
 * Adapts the remote listener callbacks from AdListenerBase onto an AdCallback that may be null.
 * Closed, loaded, opened, clicked, impression and failed-to-load events are forwarded only when a
 * callback was given, and the failure is first converted with toError. The failed-with-code,
 * left-application and swiped events are dropped.
 */
package ads.client;

import callback.AdCallback;

/**
 * Forwards remote ad events to an optional {@link AdCallback}.
 */
public final class AdListenerAdapter extends AdListenerBase {
    /**
     * May be null: each forwarding method checks it before the call, so a null callback turns
     * every event into a no-op.
     */
    public final AdCallback adListener;

    public AdListenerAdapter(AdCallback adListener) {

        this.adListener = adListener;
    }

    /**
     * Discards the numeric code; only onAdFailedToLoad reports failures to the callback.
     */
    @Override
    public final void onAdFailedWithCode(int i) {

    }

    @Override
    public final void onAdLeftApplication() {

    }

    @Override
    public final void onAdClosed() {
        AdCallback listener = this.adListener;
        if (listener != null) {

            listener.onAdClosed();
        }
    }

    @Override
    public final void onAdLoaded() {
        AdCallback listener = this.adListener;
        if (listener != null) {

            listener.onAdLoaded();
        }
    }

    @Override
    public final void onAdOpened() {
        AdCallback listener = this.adListener;
        if (listener != null) {

            listener.onAdOpened();
        }
    }

    @Override
    public final void onAdClicked() {
        AdCallback listener = this.adListener;
        if (listener != null) {

            listener.onAdClicked();
        }
    }

    /**
     * Swipe events are dropped and never reach the callback.
     */
    @Override
    public final void onAdSwiped() {

    }

    /**
     * Converts the remote ErrorDetails into the callback's error type with toError, but only when
     * there is a callback to receive it.
     */
    @Override
    public final void onAdFailedToLoad(ErrorDetails error) {
        AdCallback listener = this.adListener;
        if (listener != null) {
            listener.onAdFailedToLoad(error.toError());
        }
    }

    @Override
    public final void onAdImpression() {
        AdCallback listener = this.adListener;
        if (listener != null) {

            listener.onAdImpression();
        }
    }
}

package app.ads;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import client.AdEventListener;

import com.andmediation.adapter.housead.HouseAdWebActivity;
import com.google.android.gms.internal.ads.is;
import com.google.android.gms.internal.ads.ks;
import com.google.android.gms.internal.ads.r4;
import com.google.android.gms.internal.ads.ts;
import com.google.android.gms.internal.ads.tw;

import consent.ConsentBridge;
import consent.ConsentError;
import consent.ConsentForm;
import consent.ConsentWebView;
import consent.FormLoadListener;

import util.AdLog;
import util.DisplayUtils;

import web.AdWebViewController;

public final class AdWebViewClient extends WebViewClient {
    /**
     * Selects the owner and its behaviour; a value outside 0 to 3 makes every callback defer to
     * the superclass.
     */
    public final int kind;
    /**
     * Owner object, cast inside each callback; the pairing with kind is not checked at
     * construction.
     */
    public final Object target;

    public AdWebViewClient(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onLoadResource(WebView view, String url) {
        switch (kind) {
            case 1: {
                ConsentWebView consentView = (ConsentWebView) target;
                if (url != null && url.startsWith("consent://")) {
                    consentView.bridge.handleUrl(url);
                }
                break;
            }
            default:
                super.onLoadResource(view, url);
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        switch (kind) {
            case 0: {
                HouseAdWebActivity activity = (HouseAdWebActivity) target;
                Dialog dialog = activity.loadingDialog;
                // Clearing the field after dismissing means a later page finish finds null and
                // does not dismiss the same dialog again.
                if (dialog != null) {
                    dialog.dismiss();
                    activity.loadingDialog = null;
                }
                break;
            }
            case 1: {
                ConsentWebView consentView = (ConsentWebView) target;
                // Only the first finished page logs and sets loaded; later finishes change
                // nothing.
                if (!consentView.loaded) {
                    Log.d("UserMessagingPlatform", "Wall html loaded.");
                    consentView.loaded = true;
                }
                break;
            }
            default:
                super.onPageFinished(view, url);
        }
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        switch (kind) {
            case 1: {
                ConsentBridge bridge = ((ConsentWebView) target).bridge;
                // For example, code -6 on page.html with description "failed" yields
                // "WebResourceError(-6, page.html): failed".
                String message = "WebResourceError(" + errorCode + ", " + failingUrl + "): " + description;
                ConsentError error = new ConsentError(message, 2);
                // getAndSet(null) takes the listener out atomically, so at most one failure is
                // reported; later errors find null and are dropped.
                FormLoadListener listener = ((ConsentForm) bridge.form).loadListener.getAndSet(null);
                if (listener != null) {
                    listener.onFormLoadFailure(error.toFormError());
                }
                break;
            }
            default:
                super.onReceivedError(view, errorCode, description, failingUrl);
                break;
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        switch (kind) {
            case 1: {
                String url = request.getUrl().toString();
                ConsentWebView consentView = (ConsentWebView) target;
                boolean handled;
                if (url != null && url.startsWith("consent://")) {
                    consentView.bridge.handleUrl(url);
                    handled = true;
                } else {
                    handled = false;
                }
                return handled;
            }
            default:
                // The superclass passes the request on to the String overload below, so kinds 0
                // and 3 get the same handling on every API level.
                return super.shouldOverrideUrlLoading(view, request);
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        switch (kind) {
            case 0: {
                // Every house-ad link opens outside the WebView in whatever app handles VIEW for
                // it; returning true keeps the WebView on its current page.
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                ((HouseAdWebActivity) target).startActivity(intent);
                return true;
            }
            case 1: {
                ConsentWebView consentView = (ConsentWebView) target;
                if (url != null && url.startsWith("consent://")) {
                    consentView.bridge.handleUrl(url);
                    return true;
                }
                return false;
            }
            case 3:
                AdWebViewController controller = (AdWebViewController) this.target;
                // The ad's own URL prefix loads inside the WebView; checking it first keeps the ad
                // page from ever counting as a click.
                if (url.startsWith(controller.getAdUrl())) {
                    return false;
                }
                // Reports the failure through both listener methods, passing 3 to tw.k and to
                // onLoadFailedWithCode, then sets the ad height to 0.
                if (url.startsWith("gmsg://noAdLoaded")) {
                    AdEventListener listener = controller.listener;
                    if (listener != null) {
                        // Each listener call has its own try, so a RemoteException from the first
                        // is logged and the second still runs.
                        try {
                            listener.onLoadFailed(tw.k(3, null, null));
                        } catch (RemoteException e) {
                            AdLog.error("#007 Could not call remote method.", e);
                        }
                    }
                    AdEventListener listener2 = controller.listener;
                    if (listener2 != null) {
                        try {
                            listener2.onLoadFailedWithCode(3);
                        } catch (RemoteException e2) {
                            AdLog.error("#007 Could not call remote method.", e2);
                        }
                    }
                    controller.setAdHeight(0);
                    return true;
                } else if (url.startsWith("gmsg://scriptLoadFailed")) {
                    AdEventListener listener3 = controller.listener;
                    if (listener3 != null) {
                        try {
                            listener3.onLoadFailed(tw.k(1, null, null));
                        } catch (RemoteException e3) {
                            AdLog.error("#007 Could not call remote method.", e3);
                        }
                    }
                    AdEventListener listener4 = controller.listener;
                    if (listener4 != null) {
                        try {
                            listener4.onLoadFailedWithCode(0);
                        } catch (RemoteException e4) {
                            AdLog.error("#007 Could not call remote method.", e4);
                        }
                    }
                    controller.setAdHeight(0);
                    return true;
                } else if (url.startsWith("gmsg://adResized")) {
                    AdEventListener listener5 = controller.listener;
                    if (listener5 != null) {
                        try {
                            listener5.onAdResized();
                        } catch (RemoteException e5) {
                            AdLog.error("#007 Could not call remote method.", e5);
                        }
                    }
                    // The height comes from the query string and goes through
                    // DisplayUtils.dpToPixels. For example, height=50 passes 50 to it, while a
                    // missing, empty or non-numeric value such as height=abc leaves i at 0, so the
                    // ad collapses.
                    String queryParameter = Uri.parse(url).getQueryParameter("height");
                    int i = 0;
                    if (!TextUtils.isEmpty(queryParameter)) {
                        try {
                            i = DisplayUtils.dpToPixels(controller.context, Integer.parseInt(queryParameter));
                        } catch (NumberFormatException ignored) {
                        }
                    }
                    controller.setAdHeight(i);
                    return true;
                } else if (url.startsWith("gmsg://")) {
                    return true;
                } else {
                    // Every remaining URL counts as a click. onAdClicked and onAdLeftApplication
                    // share one try, so if the first throws, the second is skipped.
                    AdEventListener listener6 = controller.listener;
                    if (listener6 != null) {
                        try {
                            listener6.onAdClicked();
                            controller.listener.onAdLeftApplication();
                        } catch (RemoteException e6) {
                            AdLog.error("#007 Could not call remote method.", e6);
                        }
                    }
                    Context context = controller.context;
                    // Without a click processor the URL opens unchanged; if addClickSignals throws
                    // r4, the warning is logged and the parsed original is used.
                    if (controller.clickProcessor != null) {
                        Uri parse = Uri.parse(url);
                        try {
                            parse = controller.clickProcessor.addClickSignals(parse, context, null, null);
                        } catch (r4 e7) {
                            AdLog.warn("Unable to process ad data", e7);
                        }
                        url = parse.toString();
                    }
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.setData(Uri.parse(url));
                    // The URL opens by an external VIEW intent while the WebView stays on the ad.
                    context.startActivity(intent);
                    return true;
                }
            default:
                return super.shouldOverrideUrlLoading(view, url);
        }
    }

    @Override
    public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
        switch (kind) {
            case 2: {
                Log.w("NativeBridge", "WebView renderer gone: " + detail.toString() + "for WebView: " + view);
                is bridge = (ks) target;
                // Only a renderer loss in the WebView returned by ʺ() replaces ʻ with a new ts; a
                // loss in any other WebView routed here only destroys that view.
                if (bridge.ʺ() == view) {
                    Log.w("NativeBridge",
                            "Deallocating the Native bridge as it is unusable. No further events will be generated for this session.");
                    bridge.ʻ = new ts(null);
                }
                view.destroy();
                // Returning true tells the framework the loss was handled, so the app process is
                // not killed; the destroyed view must not be used again.
                return true;
            }
            default:
                return super.onRenderProcessGone(view, detail);
        }
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {

        // This overload can fire for any failed resource, not only the main page. Each failure
        // reports 1 to tw.k and 0 to onLoadFailedWithCode, the same pair as scriptLoadFailed, but
        // leaves the ad height alone.
        switch (kind) {
            case 3:
                AdWebViewController controller = (AdWebViewController) target;
                AdEventListener listener = controller.listener;
                if (listener != null) {
                    try {
                        listener.onLoadFailed(tw.k(1, null, null));
                    } catch (RemoteException e) {
                        AdLog.error("#007 Could not call remote method.", e);
                    }
                }
                AdEventListener listener2 = controller.listener;
                if (listener2 != null) {
                    try {
                        listener2.onLoadFailedWithCode(0);
                    } catch (RemoteException e2) {
                        AdLog.error("#007 Could not call remote method.", e2);
                    }
                }
                break;
            default:
                // The superclass forwards main-frame errors to the four-argument overload above,
                // which is how consent load errors reach the bridge on newer platforms.
                super.onReceivedError(view, request, error);
        }

    }
}

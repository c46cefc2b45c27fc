// Stands in for Google Mobile Ads' search-ad (AFS) WebView controller.
package web;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.view.View;

import client.AdEventListener;

import com.google.android.gms.internal.ads.r4;

public abstract class AdWebViewController {
	public Context context;
	public AdEventListener listener;
	public ClickProcessor clickProcessor;

	public abstract String getAdUrl();

	public abstract void setAdHeight(int height);

	/** Adds click signals to an ad URL. */
	public interface ClickProcessor {
		Uri addClickSignals(Uri uri, Context context, View view, Activity activity) throws r4;
	}
}

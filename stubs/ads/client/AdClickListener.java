// Stands in for Google Mobile Ads' IAdClickListener.
package ads.client;

public interface AdClickListener {
	void onAdClicked();
}

// Stands in for Google Mobile Ads' client AdClickListener (not app.ads.ClickHandler).
package ads.client;

public interface ClickHandler {
	void handleAdClicked();
}

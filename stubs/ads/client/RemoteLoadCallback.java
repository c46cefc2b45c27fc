// Stands in for Google Mobile Ads' IAdLoadCallback (IAdManager argument or result).
package ads.client;

public interface RemoteLoadCallback {
}

// Stands in for Google Mobile Ads' IAdListener (IAdManager argument or result).
package ads.client;

public interface RemoteAdListener {
}

// Stands in for Google Mobile Ads' IAppEventListener (IAdManager argument or result).
package ads.client;

public interface EventListener {
}

// Stands in for Google Mobile Ads' the ad request listener (IAdManager argument or result).
package ads.client;

public interface RequestListener {
}

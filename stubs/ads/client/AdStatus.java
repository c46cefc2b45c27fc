// Stands in for Google Mobile Ads' the ad response info (IAdManager argument or result).
package ads.client;

public interface AdStatus {
}

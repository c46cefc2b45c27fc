// Stands in for Google Mobile Ads' the ad request parcel (IAdManager argument or result).
package ads.client;

public interface LoadRequest {
}

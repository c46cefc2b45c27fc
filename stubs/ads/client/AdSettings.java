// Stands in for Google Mobile Ads' the ad manager settings parcel (IAdManager argument or result).
package ads.client;

public interface AdSettings {
}

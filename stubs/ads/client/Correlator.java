// Stands in for Google Mobile Ads' the ad correlator (IAdManager argument or result).
package ads.client;

public interface Correlator {
}

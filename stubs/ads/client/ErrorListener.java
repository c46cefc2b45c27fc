// Stands in for Google Mobile Ads' the full-screen content error listener (IAdManager argument or result).
package ads.client;

public interface ErrorListener {
}

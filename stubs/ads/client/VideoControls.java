// Stands in for Google Mobile Ads' IVideoController (IAdManager argument or result).
package ads.client;

public interface VideoControls {
}

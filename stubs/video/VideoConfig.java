// Stands in for Google Mobile Ads' VideoOptions.
package video;

public final class VideoConfig {
	public boolean startMuted;
	public boolean customControlsRequested;
	public boolean clickToExpandRequested;
}

// Stands in for Google Mobile Ads' bundled ExoPlayer media-period queue tracker.
package com.google.android.gms.internal.ads;

public class N5 {
	public Object ˎ;
	public RF ˑ;
	public RF ˠ;
	public RF ː;
	public gd ˍ;
	public gd timeline;

	/** The period the player is in; here the playing period, as no timeline is matched. */
	public static RF ˢ(TD player, yu queue, RF playing, gd timeline) {
		return playing;
	}

	public void a(gd timeline) {
		this.timeline = timeline;
	}
}

// Stands in for Google Mobile Ads' bundled ExoPlayer event dispatcher (its player and analytics collector).
package com.google.android.gms.internal.ads;

public class oD {
	public Player ˍ;

	public static class Player {
		public bE g;
	}
}

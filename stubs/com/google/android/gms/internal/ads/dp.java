// Stands in for Google Mobile Ads' bundled ExoPlayer constants.
package com.google.android.gms.internal.ads;

import android.media.AudioFormat;

public final class dp {
	/** The AudioTrack channel mask for a channel count, or 0 when there is none. */
	public static int ˋ(int channels) {
		switch (channels) {
			case 1: return AudioFormat.CHANNEL_OUT_MONO;
			case 2: return AudioFormat.CHANNEL_OUT_STEREO;
			case 3: return AudioFormat.CHANNEL_OUT_STEREO | AudioFormat.CHANNEL_OUT_FRONT_CENTER;
			case 4: return AudioFormat.CHANNEL_OUT_QUAD;
			case 5: return AudioFormat.CHANNEL_OUT_QUAD | AudioFormat.CHANNEL_OUT_FRONT_CENTER;
			case 6: return AudioFormat.CHANNEL_OUT_5POINT1;
			case 7: return AudioFormat.CHANNEL_OUT_5POINT1 | AudioFormat.CHANNEL_OUT_BACK_CENTER;
			case 8: return AudioFormat.CHANNEL_OUT_7POINT1_SURROUND;
			case 10: return AudioFormat.CHANNEL_OUT_5POINT1POINT4;
			case 12: return AudioFormat.CHANNEL_OUT_7POINT1POINT4;
			default: return 0;
		}
	}
}

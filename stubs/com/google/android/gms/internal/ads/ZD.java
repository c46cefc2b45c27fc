// Stands in for Google Mobile Ads' bundled ExoPlayer input-format-changed event.
package com.google.android.gms.internal.ads;

public final class ZD {
	public final VD eventTime;
	public final T_2 format;
	public final eD reuseEvaluation;

	public ZD(VD eventTime, T_2 format, eD reuseEvaluation) {
		this.eventTime = eventTime;
		this.format = format;
		this.reuseEvaluation = reuseEvaluation;
	}
}

// Stands in for Google Mobile Ads' bundled ExoPlayer AnalyticsCollector.
package com.google.android.gms.internal.ads;

import java.io.IOException;

public abstract class bE {
	public TD ˡ;
	public N5 ː;

	public abstract VD ˆ();

	public abstract void ʿ(VD eventTime, int eventId, Object event);

	public abstract void ʼ(Integer windowIndex, RF mediaPeriodId, OF mediaLoadData);

	public abstract void ˋ(int windowIndex, RF mediaPeriodId, JF loadEventInfo, OF mediaLoadData, IOException error, boolean wasCanceled);
}

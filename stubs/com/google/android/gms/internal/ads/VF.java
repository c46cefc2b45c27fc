// Stands in for Google Mobile Ads' bundled ExoPlayer MediaSourceEventListener.
package com.google.android.gms.internal.ads;

import java.io.IOException;

public interface VF {
	void ʼ(int windowIndex, RF mediaPeriodId, OF mediaLoadData);

	void ˋ(int windowIndex, RF mediaPeriodId, JF loadEventInfo, OF mediaLoadData, IOException error, boolean wasCanceled);
}

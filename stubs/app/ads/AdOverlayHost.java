// Stands in for Google Mobile Ads' overlay host (its listener).
package app.ads;

import com.google.android.gms.internal.ads.ve;

public class AdOverlayHost {
    public ve listener;
}

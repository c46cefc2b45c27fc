// Stands in for the UMP consent SDK (ConsentInformation): consent is answered as not required; asks nobody.
package consent;

import android.content.Context;

public final class ConsentHelper {
    /** UMP's ConsentStatus.NOT_REQUIRED (0 unknown, 1 not required, 2 required, 3 obtained). */
    public static final int NOT_REQUIRED = 1;

    public static int getConsentStatus(Context context) {
        return NOT_REQUIRED;
    }

    /** Ads may be requested once consent is not required or obtained. */
    public static boolean canShowAds(Context context) {
        int status = getConsentStatus(context);
        return status == NOT_REQUIRED || status == 3;
    }
}

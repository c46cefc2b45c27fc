// Stands in for Google Mobile Ads' AdSizeParcel.
package ads.client;

import android.os.Parcelable;

public abstract class AdSize implements Parcelable {
}

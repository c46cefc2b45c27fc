// Stands in for Google Mobile Ads' client dp-to-pixel helper.
package util;

import android.content.Context;
import android.util.TypedValue;

public final class DisplayUtils {
	public static int dpToPixels(Context context, int dp) {
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
	}
}

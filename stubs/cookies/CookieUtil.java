// Stands in for Google Mobile Ads' CookieManager helper.
package cookies;

import android.webkit.CookieManager;

public final class CookieUtil {
	/** Null when no WebView is installed. */
	public static CookieManager getCookieManager() {
		try {
			return CookieManager.getInstance();
		} catch (RuntimeException e) {
			return null;
		}
	}
}

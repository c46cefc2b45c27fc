// Stands in for Google Mobile Ads' internal error-parcel factory.
package com.google.android.gms.internal.ads;

import ads.client.ErrorDetails;

public final class tw {
	public static ErrorDetails k(int code, String message, ErrorDetails cause) {
		return new ErrorDetails(code, message);
	}
}

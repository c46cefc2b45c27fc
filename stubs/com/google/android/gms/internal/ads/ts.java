// Stands in for Google Mobile Ads' internal no-op native bridge (set once the renderer is gone).
package com.google.android.gms.internal.ads;

public final class ts {
	public final Object session;

	public ts(Object session) {
		this.session = session;
	}
}

// Stands in for Google Mobile Ads' internal snapshot fetcher.
package com.google.android.gms.internal.ads;

import futures.FutureValue;

public abstract class fn {
	public abstract FutureValue ʺ(sq request, nq response);
}

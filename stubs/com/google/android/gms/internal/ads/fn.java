// Stands in for Google Mobile Ads' internal snapshot fetcher.
package com.google.android.gms.internal.ads;

import com.google.common.util.concurrent.ListenableFuture;

public abstract class fn {
	public abstract ListenableFuture ʺ(sq request, nq response);
}

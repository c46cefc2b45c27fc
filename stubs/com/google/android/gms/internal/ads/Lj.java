// Stands in for Google Mobile Ads' internal fetch-task future callback.
package com.google.android.gms.internal.ads;

import com.google.common.util.concurrent.ListenableFuture;

public final class Lj {
	public final mn owner;
	public final int kind;
	/** The finished future, once its runner has run. */
	public ListenableFuture done;

	public Lj(mn owner, int kind) {
		this.owner = owner;
		this.kind = kind;
	}
}

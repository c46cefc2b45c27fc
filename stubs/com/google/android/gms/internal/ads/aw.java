// Stands in for Google Mobile Ads' internal future callback runner (hands a finished future to its callback).
package com.google.android.gms.internal.ads;

import com.google.common.util.concurrent.ListenableFuture;

public final class aw implements Runnable {
	public final ListenableFuture future;
	public final int kind;
	public final Lj callback;

	public aw(ListenableFuture future, int kind, Lj callback) {
		this.future = future;
		this.kind = kind;
		this.callback = callback;
	}

	@Override
	public void run() {
		callback.done = future;
	}
}

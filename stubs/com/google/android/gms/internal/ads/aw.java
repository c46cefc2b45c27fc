// Stands in for Google Mobile Ads' internal future callback runner (hands a finished future to its callback).
package com.google.android.gms.internal.ads;

import futures.FutureValue;

public final class aw implements Runnable {
	public final FutureValue future;
	public final int kind;
	public final Lj callback;

	public aw(FutureValue future, int kind, Lj callback) {
		this.future = future;
		this.kind = kind;
		this.callback = callback;
	}

	@Override
	public void run() {
		callback.done = future;
	}
}

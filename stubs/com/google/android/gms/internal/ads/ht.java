// Stands in for Google Mobile Ads' internal future helpers (Guava Futures.withTimeout).
package com.google.android.gms.internal.ads;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class ht {
	/** Cancels the future when it is still running after the timeout. */
	public static ListenableFuture B(ListenableFuture future, long timeout, TimeUnit unit, ScheduledExecutorService scheduler) {
		scheduler.schedule(() -> future.cancel(true), timeout, unit);
		return future;
	}
}

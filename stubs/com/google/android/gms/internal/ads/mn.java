// Stands in for Google Mobile Ads' internal fetch task (snapshot source and executors).
package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

public final class mn {
	public fn ʻ;
	public Executor ʼ;
	public ScheduledExecutorService ʾ;
}

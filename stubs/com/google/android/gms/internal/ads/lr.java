// Stands in for Google Mobile Ads' internal tracked event builder.
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class lr {
	public final Context context;
	public final int type;
	public long startedAt;
	public String data;

	public lr(Context context, int type) {
		this.context = context;
		this.type = type;
	}

	public void ʿ() {
		startedAt = System.currentTimeMillis();
	}

	public void ˌ(String data) {
		this.data = data;
	}

	public lr ˍ() {
		return this;
	}
}

// Stands in for the ads overlay-display service callback binder.
package com.google.android.gms.internal.ads;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

import tasks.ResultSource;

public final class vt extends Binder implements IInterface {
	public final xt service;
	public final ResultSource completion;

	public vt(xt service, ResultSource completion) {
		this.service = service;
		this.completion = completion;
	}

	@Override
	public IBinder asBinder() {
		return this;
	}
}

// Stands in for the ads overlay-display service proxy.
package com.google.android.gms.internal.ads;

import android.os.IBinder;

import ipc.BaseServiceProxy;

public class lt extends BaseServiceProxy implements nt {
	public lt(IBinder binder, String descriptor, int kind) {
		super(binder, descriptor, kind);
	}
}

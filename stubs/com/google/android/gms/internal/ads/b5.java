// Stands in for Google Mobile Ads' internal binder stub base: dispatches transactions to l3.
package com.google.android.gms.internal.ads;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class b5 extends Binder implements IInterface {
	public b5(String descriptor) {
		attachInterface(this, descriptor);
	}

	@Override
	public IBinder asBinder() {
		return this;
	}

	@Override
	protected boolean onTransact(int code, Parcel in, Parcel out, int flags) throws RemoteException {
		if (code > 16777215) {
			return super.onTransact(code, in, out, flags);
		}
		in.enforceInterface(getInterfaceDescriptor());
		return l3(code, in, out);
	}

	public abstract boolean l3(int code, Parcel in, Parcel out);
}

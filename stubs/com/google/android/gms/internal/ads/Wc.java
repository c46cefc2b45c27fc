// Stands in for Google Mobile Ads' internal ISignalGeneratorCreator proxy.
package com.google.android.gms.internal.ads;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import ipc.BaseServiceProxy;

import wrap.RemoteObject;

public final class Wc extends BaseServiceProxy implements Yc {
	public Wc(IBinder binder, String descriptor, int kind) {
		super(binder, descriptor, kind);
	}

	public IBinder a3(RemoteObject context, IInterface adapterCreator) throws RemoteException {
		Parcel data = obtainRequest();
		c5.ʾ(data, context);
		c5.ʾ(data, adapterCreator);
		data.writeInt(243220000);
		Parcel reply = sendRequestForReply(data, 1);
		IBinder result = reply.readStrongBinder();
		reply.recycle();
		return result;
	}
}

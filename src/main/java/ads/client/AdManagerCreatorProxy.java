/*
 * Client-side binder proxy for the interface named by the descriptor string given to
 * BaseServiceProxy. createAdManager writes its arguments in a fixed order, sends request 2 and
 * returns the binder read from the reply.
 */
package ads.client;

import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.internal.ads.c5;
import com.google.android.gms.internal.ads.la;

import ipc.BaseServiceProxy;
import wrap.RemoteObject;

public final class AdManagerCreatorProxy extends BaseServiceProxy {

    public AdManagerCreatorProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.client.IAdManagerCreator", 2);
    }


    public final IBinder createAdManager(RemoteObject wrapper, AdSize adSize, String str, la adapterFactory, int i) {
        Parcel data = this.obtainRequest();
        c5.ʾ(data, wrapper);
        c5.ʼ(data, adSize);
        data.writeString(str);
        c5.ʾ(data, adapterFactory);
        // A fixed int sits between the adapter factory and i; the remote side reads these fields
        // by position, so their order must not change.
        data.writeInt(243220000);
        data.writeInt(i);
        Parcel reply = this.sendRequestForReply(data, 2);
        IBinder strongBinder = reply.readStrongBinder();
        // The reply is recycled only after the binder has been read from it.
        reply.recycle();
        return strongBinder;
    }
}

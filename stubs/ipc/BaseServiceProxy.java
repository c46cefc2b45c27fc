// Stands in for Play services' base binder proxy: writes the interface token and transacts.
package ipc;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class BaseServiceProxy implements IInterface {
    private final IBinder binder;
    private final String descriptor;
    public final int kind;

    public BaseServiceProxy(IBinder binder, String descriptor, int kind) {
        this.binder = binder;
        this.descriptor = descriptor;
        this.kind = kind;
    }

    @Override
    public IBinder asBinder() {
        return binder;
    }

    public Parcel obtainRequest() {
        Parcel request = Parcel.obtain();
        request.writeInterfaceToken(descriptor);
        return request;
    }

    /** One-way call: no reply is read. */
    public void sendRequest(Parcel request, int code) {
        Parcel reply = Parcel.obtain();
        try {
            binder.transact(code, request, reply, 0);
            reply.readException();
        } catch (RemoteException e) {
            // Here a RemoteException becomes an unchecked IllegalStateException, where Play
            // services' base proxy throws RemoteException itself.
            throw new IllegalStateException(e);
        } finally {
            request.recycle();
            reply.recycle();
        }
    }

    /** One-way call that reports a failed transaction to the caller. */
    public void transact(Parcel request, int code) throws RemoteException {
        try {
            binder.transact(code, request, null, IBinder.FLAG_ONEWAY);
        } finally {
            request.recycle();
        }
    }

    /** The caller recycles the reply. */
    public Parcel sendRequestForReply(Parcel request, int code) {
        Parcel reply = Parcel.obtain();
        try {
            binder.transact(code, request, reply, 0);
            reply.readException();
            return reply;
        } catch (RemoteException | RuntimeException e) {
            reply.recycle();
            throw new IllegalStateException(e);
        } finally {
            request.recycle();
        }
    }
}

package ads.client;

import android.os.IBinder;
import android.os.IInterface;

import ipc.RemoteProxy;

/**
 * Plain RemoteProxy that also satisfies IInterface and adds no calls.
 */
public final class BinderProxy extends RemoteProxy implements IInterface {

    public BinderProxy(IBinder binder,String path,int id){
        super(binder,path,id);
    }
}

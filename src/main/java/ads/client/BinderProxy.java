package ads.client;

import android.os.IBinder;
import android.os.IInterface;

import ipc.BaseServiceProxy;

/**
 * Plain BaseServiceProxy, declared an IInterface, that adds no calls.
 */
public final class BinderProxy extends BaseServiceProxy implements IInterface {

    public BinderProxy(IBinder binder,String path,int id){
        super(binder,path,id);
    }
}

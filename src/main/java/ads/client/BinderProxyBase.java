package ads.client;

import android.os.IBinder;

import ipc.RemoteProxy;

/**
 * RemoteProxy with no calls of its own; unlike BinderProxy, not an IInterface.
 */
public final class BinderProxyBase extends RemoteProxy{

    public BinderProxyBase(IBinder binder, String path, int id){
        super(binder,path,id);
    }
}

package ads.client;

import android.os.IBinder;

import ipc.BaseServiceProxy;

/**
 * BaseServiceProxy with no calls of its own.
 */
public final class BinderProxyBase extends BaseServiceProxy{

    public BinderProxyBase(IBinder binder, String path, int id){
        super(binder,path,id);
    }
}

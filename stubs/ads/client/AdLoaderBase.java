// Stands in for Google Mobile Ads' remote-or-direct loader base (ClientApi call, in-process build, fallback).
package ads.client;

import android.os.RemoteException;

public abstract class AdLoaderBase {
	public abstract Object loadFallback();

	public abstract Object createRemote(AdsCreator creator) throws RemoteException;

	public abstract Object loadDirect() throws RemoteException;
}

/*
 * Gets an offline-utils object, or null, for a context and an ja request. loadFallback gives null.
 * createRemote asks an AdsCreator. loadDirect loads the creator implementation by class name
 * through DynamiteLoader and uses the local interface if the binder offers one, or else an ib
 * proxy over the binder. It then calls a3 with the wrapped context and the request, and turns
 * loader, remote and null-pointer failures into null.
 */
package ads.client;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.ib;
import com.google.android.gms.internal.ads.ja;
import com.google.android.gms.internal.ads.kb;

import dynamite.DynamiteLoader;
import dynamite.LoaderException;
import wrapper.ObjectWrapper;

public final class OfflineUtilsLoader extends AdLoaderBase {
	public final Context context;
	public final ja adRequest;

	public OfflineUtilsLoader(Context context, ja adRequest) {
		this.context = context;
		this.adRequest = adRequest;
  }

	@Override
	public final Object loadFallback() {
		// With no fallback manager, a null here is the only result this path can give.
		return null;
	}

	@Override
	public final Object createRemote(AdsCreator creator) {
		return creator.createOfflineUtils(
			new ObjectWrapper(context),
			adRequest,
			/* version */ 243220000);
	}

	@Override
	public final Object loadDirect() {
		ObjectWrapper wrapper = new ObjectWrapper(context);
		try {
			kb offlineUtilsCreator;
			try {
				IBinder binder = (IBinder) DynamiteLoader.getDynamiteLoader(context)
					.instantiate("com.google.android.gms.ads.DynamiteOfflineUtilsCreatorImpl");
				// A null binder leaves the creator null, so the a3 call below throws
				// NullPointerException, which the outer catch turns into a null result.
				if (binder == null) {
					offlineUtilsCreator = null;
				} else {
					IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.offline.IOfflineUtilsCreator");
					// An implementation in the same process is used as it is; otherwise calls go
					// through the binder under the offline-utils creator descriptor.
					offlineUtilsCreator = localInterface instanceof kb ? (kb) localInterface
						: new ib(binder, "com.google.android.gms.ads.internal.offline.IOfflineUtilsCreator", 2);
				}
			} catch (Exception e) {
				// Any failure in the lookup, such as the IBinder cast, becomes a LoaderException,
				// so the outer catch turns it into null.
				throw new LoaderException(e);
			}
			return ((ib) offlineUtilsCreator).a3(wrapper, adRequest);
		} catch (LoaderException | RemoteException | NullPointerException e) {
			return null;
		}
	}
}

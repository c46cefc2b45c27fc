/*
 * Gets a signal-generator object, or null, for a context and an ja request. loadFallback gives
 * null. createRemote asks an AdsCreator. loadDirect loads the creator implementation by class name
 * through DynamiteLoader and uses the local interface if the binder offers one, or else a Wc proxy
 * over the binder. It then calls a3 with the wrapped context and the request, and failures end as
 * null.
 */
package ads.client;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.Wc;
import com.google.android.gms.internal.ads.Yc;
import com.google.android.gms.internal.ads.ja;

import dynamite.DynamiteLoader;
import dynamite.LoaderException;
import wrapper.ObjectWrapper;

public final class SignalGeneratorLoader extends AdLoaderBase {
	public final Context context;
	public final ja adRequest;

	public SignalGeneratorLoader(Context context, ja adRequest) {
		this.context = context;
		this.adRequest = adRequest;
	}

	@Override
	public final Object loadFallback() {
		// No fallback manager exists, so callers must handle null.
		return null;
	}

	@Override
	public final Object createRemote(AdsCreator creator) {
		return creator.createSignalGenerator(
			new ObjectWrapper(context),
			adRequest,
			/* version */ 243220000);
	}

	@Override
	public final Object loadDirect() {
		ObjectWrapper wrapper = new ObjectWrapper(context);
		try {
			Yc signalGeneratorCreator;
			try {
				IBinder binder = (IBinder) DynamiteLoader.getDynamiteLoader(context)
					.instantiate("com.google.android.gms.ads.DynamiteSignalGeneratorCreatorImpl");
				// If the binder is null, the creator stays null; the a3 call below then throws
				// NullPointerException, which is caught and turned into null.
				if (binder == null) {
					signalGeneratorCreator = null;
				} else {
					IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.signals.ISignalGeneratorCreator");
					// A local Yc is used as it is; otherwise calls go through the binder under the
					// signal-generator creator descriptor.
					signalGeneratorCreator = localInterface instanceof Yc ? (Yc) localInterface
						: new Wc(binder, "com.google.android.gms.ads.internal.signals.ISignalGeneratorCreator", 2);
				}
			} catch (Exception e) {
				// Any lookup failure becomes a LoaderException, so that it reaches the outer catch
				// and gives a null result.
				throw new LoaderException(e);
			}
			return ((Wc) signalGeneratorCreator).a3(wrapper, adRequest);
		} catch (LoaderException | RemoteException | NullPointerException e) {
			return null;
		}
	}
}

// Stands in for Play services' ObjectWrapper (an object handed over as a binder).
package wrapper;

import android.os.Binder;
import android.os.IBinder;

import wrap.RemoteObject;

public final class ObjectWrapper extends Binder implements RemoteObject {
	public final Object wrapped;

	public ObjectWrapper(Object wrapped) {
		this.wrapped = wrapped;
	}

	@Override
	public IBinder asBinder() {
		return this;
	}
}

// Stands in for Firebase measurement's SDK wrapper (registered listeners, the service, its call queue).
package com.google.android.gms.internal.measurement;

import android.os.RemoteException;

import java.util.ArrayList;

public abstract class G_2 {
    /** Log tag. */
    public String ʺ;
    /** Registered (listener, wrapper) pairs. */
    public final ArrayList ʾ = new ArrayList();
    /** The measurement service, or null. */
    public Service ˆ;

    /** Queues a call for the dynamite thread. */
    public abstract void ʿ(O_2 call);

    public interface Service {
        void registerOnMeasurementEventListener(E_2 listener) throws RemoteException;
    }
}

// Stands in for Firebase measurement's queued "register event listener" call.
package com.google.android.gms.internal.measurement;

public final class O_2 {
    public final G_2 manager;
    public final E_2 listener;

    public O_2(G_2 manager, E_2 listener) {
        this.manager = manager;
        this.listener = listener;
    }
}

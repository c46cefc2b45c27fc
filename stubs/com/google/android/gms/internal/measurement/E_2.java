// Stands in for Firebase measurement's binder-side wrapper of an event listener.
package com.google.android.gms.internal.measurement;

import app.events.MeasurementEventListener;

public final class E_2 {
    public final MeasurementEventListener listener;

    public E_2(MeasurementEventListener listener) {
        this.listener = listener;
    }
}

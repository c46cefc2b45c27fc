// Stands in for Firebase measurement's EES runtime of one app.
package com.google.android.gms.internal.measurement;

import holders.RecordHolder;

public abstract class u2e1 {
    /** The event being evaluated, its original and the events added. */
    public final RecordHolder ʼ = new RecordHolder();

    /** Evaluates the event; true when the runtime applied to it. */
    public abstract boolean ʻ(u2bc event) throws k_2;
}

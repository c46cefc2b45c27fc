// Stands in for Google Mobile Ads' task that completes the client-signal source when reporting is off.
package com.google.android.gms.internal.ads;

import tasks.ResultSource;

public final class Vl implements Runnable {
    public final ResultSource source;
    public final int kind;

    public Vl(ResultSource source, int kind) {
        this.source = source;
        this.kind = kind;
    }

    @Override
    public void run() {
        source.setResult(null);
    }
}

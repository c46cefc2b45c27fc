// Stands in for Google Mobile Ads' task that completes the client-signal source with its context when reporting is on.
package com.google.android.gms.internal.ads;

import android.content.Context;

import tasks.ResultSource;

public final class pl implements Runnable {
    public final Context context;
    public final int kind;
    public final ResultSource source;

    public pl(Context context, int kind, ResultSource source) {
        this.context = context;
        this.kind = kind;
        this.source = source;
    }

    @Override
    public void run() {
        source.setResult(context);
    }
}

// Stands in for Google Mobile Ads' bundled handler executor.
package com.google.android.gms.internal.ads;

import android.os.Handler;

import java.util.concurrent.Executor;

public final class d3_2 implements Executor {
    public final Handler handler;
    public final int kind;

    public d3_2(Handler handler, int kind) {
        this.handler = handler;
        this.kind = kind;
    }

    @Override
    public void execute(Runnable command) {
        handler.post(command);
    }
}

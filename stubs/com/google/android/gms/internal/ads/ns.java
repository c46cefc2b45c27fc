// Stands in for Google Mobile Ads' continuation of a skipped client-signal report.
package com.google.android.gms.internal.ads;

public final class ns {
    public final int kind;

    public ns(int kind, byte unused) {
        this.kind = kind;
    }
}

// Stands in for Google Mobile Ads' message builder (ˎ: the message; ʽ(): prepare for a write).
package com.google.android.gms.internal.ads;

public final class TA {
    public Object ˎ;

    public void ʽ() {
    }
}

// Stands in for Google Mobile Ads' internal JavaScript session service (holds the session manager).
package com.google.android.gms.internal.ads;

public final class wj {
    public Object ˎ;
}

// Stands in for Google Mobile Ads' bundled ExoPlayer AudioAttributes (ʺ(): the platform attributes in ˎ).
package com.google.android.gms.internal.ads;

public abstract class HA {
    public abstract Platform ʺ();

    public static final class Platform {
        public Object ˎ;
    }
}

// Stands in for Google Mobile Ads' bundled ExoPlayer format checker of a track selector.
package com.google.android.gms.internal.ads;

public final class tG {
    public final FG selector;

    public tG(FG selector) {
        this.selector = selector;
    }
}

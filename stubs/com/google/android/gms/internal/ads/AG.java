// Stands in for Google Mobile Ads' bundled ExoPlayer spatializer listener; the track selector is not re-run here.
package com.google.android.gms.internal.ads;

import android.media.Spatializer;

public final class AG implements Spatializer.OnSpatializerStateChangedListener {
    public final FG selector;

    public AG(FG selector) {
        this.selector = selector;
    }

    @Override
    public void onSpatializerEnabledChanged(Spatializer spatializer, boolean enabled) {
    }

    @Override
    public void onSpatializerAvailableChanged(Spatializer spatializer, boolean available) {
    }
}

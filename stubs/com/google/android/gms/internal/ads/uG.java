// Stands in for Google Mobile Ads' bundled ExoPlayer audio track info.
package com.google.android.gms.internal.ads;

/**
 * Only stores its arguments, while ExoPlayer's AudioTrackInfo derives selection scores in its
 * constructor.
 */
public final class uG {
    public final int group;
    public final Nd trackGroup;
    public final int track;
    public final yG parameters;
    public final int formatSupport;
    public final boolean spatializationEnabled;
    public final tG checker;

    public uG(int group, Nd trackGroup, int track, yG parameters, int formatSupport, boolean spatializationEnabled, tG checker) {
        this.group = group;
        this.trackGroup = trackGroup;
        this.track = track;
        this.parameters = parameters;
        this.formatSupport = formatSupport;
        this.spatializationEnabled = spatializationEnabled;
        this.checker = checker;
    }
}

/*
 * Parcelable carrying three video flags, built either directly or by copying them from a
 * VideoConfig. writeToParcel stores each flag as an int, 1 for true and 0 for false, under field
 * ids 2, 3 and 4, each with size 4.
 */
package ads.client;

import android.os.Parcel;
import android.os.Parcelable;

import parcel.ParcelableBase;
import video.VideoConfig;
import writer.ParcelWriter;

public final class VideoOptionsParcel extends ParcelableBase {
    public static final Parcelable.Creator<VideoOptionsParcel> CREATOR = new ParcelCreator(7);

    public final boolean startMuted;

    public final boolean customControlsRequested;

    public final boolean clickToExpandRequested;

    /**
     * Copies the three flags out of the VideoConfig, which must not be null; later changes to the
     * config do not reach this parcel.
     */
    public VideoOptionsParcel(VideoConfig builder) {
        this(builder.startMuted, builder.customControlsRequested, builder.clickToExpandRequested);
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int start = ParcelWriter.beginObject(dest, 20293);
        // Field ids start at 2; no field 1 is written.
        ParcelWriter.writeFieldHeader(dest, 2, 4);
        dest.writeInt(this.startMuted ? 1 : 0);
        ParcelWriter.writeFieldHeader(dest, 3, 4);
        dest.writeInt(this.customControlsRequested ? 1 : 0);
        ParcelWriter.writeFieldHeader(dest, 4, 4);
        dest.writeInt(this.clickToExpandRequested ? 1 : 0);
        ParcelWriter.finishObject(dest, start);
    }

    public VideoOptionsParcel(boolean startMuted, boolean customControlsRequested, boolean clickToExpandRequested) {
        this.startMuted = startMuted;
        this.customControlsRequested = customControlsRequested;
        this.clickToExpandRequested = clickToExpandRequested;
    }
}

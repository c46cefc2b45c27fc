/*
 * Parcelable pair of ints written as one tagged object. beginObject opens the object, each int
 * follows a header carrying its field id and size 4, and finishObject closes it.
 */
package ads.client;

import android.os.Parcel;
import android.os.Parcelable;

import parcel.ParcelableBase;
import writer.ParcelWriter;

public final class SizeParcel extends ParcelableBase {
    public static final Parcelable.Creator<SizeParcel> CREATOR = new ParcelCreator(5);

    public final int width;

    public final int height;

    public SizeParcel(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The returned start position must be passed to finishObject to close the object.
        int start = ParcelWriter.beginObject(dest, 20293);
        ParcelWriter.writeFieldHeader(dest, 1, 4);
        dest.writeInt(this.width);
        ParcelWriter.writeFieldHeader(dest, 2, 4);
        dest.writeInt(this.height);
        ParcelWriter.finishObject(dest, start);
    }
}

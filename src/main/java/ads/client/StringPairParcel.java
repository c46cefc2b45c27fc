/*
 * Parcelable holding two strings, written as one object under field ids 1 and 2 through
 * ParcelWriter.writeString. CREATOR is a ParcelCreator constructed with 0, while the sibling
 * parcels each pass their own number.
 */
package ads.client;

import android.os.Parcel;
import android.os.Parcelable;

import parcel.ParcelableBase;
import writer.ParcelWriter;

public final class StringPairParcel extends ParcelableBase {
    public static final Parcelable.Creator<StringPairParcel> CREATOR = new ParcelCreator(0);

    public final String first;

    public final String second;

    public StringPairParcel(String first, String second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int start = ParcelWriter.beginObject(dest, 20293);
        // Null strings are passed to writeString unchanged; how they are encoded is left to
        // ParcelWriter.
        ParcelWriter.writeString(dest, 1, this.first);
        ParcelWriter.writeString(dest, 2, this.second);
        ParcelWriter.finishObject(dest, start);
    }
}

/*
 * Parcelable that wraps a single string. It is written under field id 15 as the only field of its
 * object, between beginObject and finishObject.
 */
package ads.client;

import android.os.Parcel;
import android.os.Parcelable;

import parcel.ParcelableBase;
import writer.ParcelWriter;

public final class StringParcel extends ParcelableBase {
    public static final Parcelable.Creator<StringParcel> CREATOR = new ParcelCreator(6);

    public final String value;

    public StringParcel(String value) {
        this.value = value;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int start = ParcelWriter.beginObject(dest, 20293);
        ParcelWriter.writeString(dest, 15, this.value);
        ParcelWriter.finishObject(dest, start);
    }
}

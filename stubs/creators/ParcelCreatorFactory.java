// Stands in for the OSS-licences library's merged Parcelable.Creator; kind 14 builds the licence entry.
package creators;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ClockRecord;

public final class ParcelCreatorFactory implements Parcelable.Creator<ClockRecord> {
    public final int kind;

    public ParcelCreatorFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public ClockRecord createFromParcel(Parcel parcel) {
        return new ClockRecord(parcel);
    }

    @Override
    public ClockRecord[] newArray(int size) {
        return new ClockRecord[size];
    }
}

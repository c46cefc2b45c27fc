// Stands in for the OSS-licences library's merged Parcelable.Creator; kind 14 builds the licence entry.
package creators;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.License;

public final class ParcelCreatorFactory implements Parcelable.Creator<License> {
    public final int kind;

    public ParcelCreatorFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public License createFromParcel(Parcel parcel) {
        return new License(parcel);
    }

    @Override
    public License[] newArray(int size) {
        return new License[size];
    }
}

package app.parcel;

import creators.ParcelCreatorFactory;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Ordering, equality and hash use only name, so two records with the same name but different paths
 * count as equal. Name must be non-null.
 */
public final class License implements Comparable, Parcelable {
    public static final Parcelable.Creator<License> CREATOR = new ParcelCreatorFactory(14);
    public final int length;
    public final String name;
    public final String path;
    public final long offset;

    public License(int i, long j, String str) {
        this.name = str;
        this.offset = j;
        this.length = i;
        // path is always empty when a record is built here; only the parcel constructor fills
        // it.
        this.path = "";
    }

    @Override
    public final int compareTo(Object obj) {
        return this.name.compareTo(((License) obj).name);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    public final boolean equals(Object obj) {
        if (!(obj instanceof License)) {
            return false;
        }
        return this.name.equals(((License) obj).name);
    }

    public final int hashCode() {
        return this.name.hashCode();
    }

    public final String toString() {
        return this.name;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.name);
        parcel.writeLong(this.offset);
        parcel.writeInt(this.length);
        parcel.writeString(this.path);
    }

    /**
     * Reads fields in the same order writeToParcel writes them.
     */
    public License(Parcel parcel) {
        this.name = parcel.readString();
        this.offset = parcel.readLong();
        this.length = parcel.readInt();
        this.path = parcel.readString();
    }
}

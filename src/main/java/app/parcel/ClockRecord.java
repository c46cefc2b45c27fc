package app.parcel;

import creators.ParcelCreatorFactory;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Ordering, equality and hash use only name, so two records with the same name but different ids
 * count as equal. Name must be non-null.
 */
public final class ClockRecord implements Comparable, Parcelable {
    public static final Parcelable.Creator<ClockRecord> CREATOR = new ParcelCreatorFactory(14);
    public final int id;
    public final String name;
    public final String zoneId;
    public final long timestamp;

    public ClockRecord(int i, long j, String str) {
        this.name = str;
        this.timestamp = j;
        this.id = i;
        // zoneId is always empty when a record is built here; only the parcel constructor fills
        // it.
        this.zoneId = "";
    }

    @Override
    public final int compareTo(Object obj) {
        return this.name.compareTo(((ClockRecord) obj).name);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    public final boolean equals(Object obj) {
        if (!(obj instanceof ClockRecord)) {
            return false;
        }
        return this.name.equals(((ClockRecord) obj).name);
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
        parcel.writeLong(this.timestamp);
        parcel.writeInt(this.id);
        parcel.writeString(this.zoneId);
    }

    /**
     * Reads fields in the same order writeToParcel writes them.
     */
    public ClockRecord(Parcel parcel) {
        this.name = parcel.readString();
        this.timestamp = parcel.readLong();
        this.id = parcel.readInt();
        this.zoneId = parcel.readString();
    }
}

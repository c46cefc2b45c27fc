// Stands in for Firebase measurement's parcel of a trigger.
package app.measurement;

import android.os.Parcel;
import android.os.Parcelable;

public final class Trigger implements Parcelable {
    public static final Parcelable.Creator<Trigger> CREATOR = new Parcelable.Creator<Trigger>() {
        @Override
        public Trigger createFromParcel(Parcel parcel) {
            return new Trigger(parcel.readBundle(Trigger.class.getClassLoader()));
        }

        @Override
        public Trigger[] newArray(int size) {
            return new Trigger[size];
        }
    };
    public final android.os.Bundle values;

    public Trigger(android.os.Bundle values) {
        this.values = values;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeBundle(values);
    }
}

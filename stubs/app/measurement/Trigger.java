// Stands in for Firebase measurement's parcel of a trigger.
package app.measurement;

import android.os.Parcel;
import android.os.Parcelable;

public final class Trigger extends BundleParcel {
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

    public Trigger(android.os.Bundle values) {
        super(values);
    }
}

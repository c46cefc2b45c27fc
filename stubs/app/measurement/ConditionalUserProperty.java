// Stands in for Firebase measurement's parcel of a conditional user property.
package app.measurement;

import android.os.Parcel;
import android.os.Parcelable;

public final class ConditionalUserProperty implements Parcelable {
    public static final Parcelable.Creator<ConditionalUserProperty> CREATOR = new Parcelable.Creator<ConditionalUserProperty>() {
        @Override
        public ConditionalUserProperty createFromParcel(Parcel parcel) {
            return new ConditionalUserProperty(parcel.readBundle(ConditionalUserProperty.class.getClassLoader()));
        }

        @Override
        public ConditionalUserProperty[] newArray(int size) {
            return new ConditionalUserProperty[size];
        }
    };
    public final android.os.Bundle values;

    public ConditionalUserProperty(android.os.Bundle values) {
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

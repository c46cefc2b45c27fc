// Stands in for Firebase measurement's parcel of a user property.
package app.measurement;

import android.os.Parcel;
import android.os.Parcelable;

public final class UserProperty extends BundleParcel {
    public static final Parcelable.Creator<UserProperty> CREATOR = new Parcelable.Creator<UserProperty>() {
        // Reads one Bundle, whereas Firebase's own user property parcel reads separate typed
        // fields.
        @Override
        public UserProperty createFromParcel(Parcel parcel) {
            return new UserProperty(parcel.readBundle(UserProperty.class.getClassLoader()));
        }

        @Override
        public UserProperty[] newArray(int size) {
            return new UserProperty[size];
        }
    };

    public UserProperty(android.os.Bundle values) {
        super(values);
    }
}

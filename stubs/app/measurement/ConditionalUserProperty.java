// Stands in for Firebase measurement's parcel of a conditional user property.
package app.measurement;

import android.os.Parcel;
import android.os.Parcelable;

public final class ConditionalUserProperty extends BundleParcel {
    public static final Parcelable.Creator<ConditionalUserProperty> CREATOR = new Parcelable.Creator<ConditionalUserProperty>() {
        // Reads one Bundle, whereas Firebase's own conditional user property parcel reads separate
        // typed fields.
        @Override
        public ConditionalUserProperty createFromParcel(Parcel parcel) {
            return new ConditionalUserProperty(parcel.readBundle(ConditionalUserProperty.class.getClassLoader()));
        }

        @Override
        public ConditionalUserProperty[] newArray(int size) {
            return new ConditionalUserProperty[size];
        }
    };

    public ConditionalUserProperty(android.os.Bundle values) {
        super(values);
    }
}

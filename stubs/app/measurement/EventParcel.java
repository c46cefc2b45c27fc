// Stands in for Firebase measurement's parcel of an event.
package app.measurement;

import android.os.Parcel;
import android.os.Parcelable;

public final class EventParcel extends BundleParcel {
    public static final Parcelable.Creator<EventParcel> CREATOR = new Parcelable.Creator<EventParcel>() {
        // Reads one Bundle, whereas Firebase's own event parcel reads typed fields such as name
        // and params.
        @Override
        public EventParcel createFromParcel(Parcel parcel) {
            return new EventParcel(parcel.readBundle(EventParcel.class.getClassLoader()));
        }

        @Override
        public EventParcel[] newArray(int size) {
            return new EventParcel[size];
        }
    };

    public EventParcel(android.os.Bundle values) {
        super(values);
    }
}

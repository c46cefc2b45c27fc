// Stands in for Firebase measurement's parcel of an event.
package app.measurement;

import android.os.Parcel;
import android.os.Parcelable;

public final class EventParcel implements Parcelable {
    public static final Parcelable.Creator<EventParcel> CREATOR = new Parcelable.Creator<EventParcel>() {
        @Override
        public EventParcel createFromParcel(Parcel parcel) {
            return new EventParcel(parcel.readBundle(EventParcel.class.getClassLoader()));
        }

        @Override
        public EventParcel[] newArray(int size) {
            return new EventParcel[size];
        }
    };
    public final android.os.Bundle values;

    public EventParcel(android.os.Bundle values) {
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

// Stands in for Firebase measurement's parcel of the app-instance reply.
package app.measurement;

import android.os.Parcel;
import android.os.Parcelable;

public final class InstanceInfo implements Parcelable {
    public static final Parcelable.Creator<InstanceInfo> CREATOR = new Parcelable.Creator<InstanceInfo>() {
        @Override
        public InstanceInfo createFromParcel(Parcel parcel) {
            return new InstanceInfo(parcel.readBundle(InstanceInfo.class.getClassLoader()));
        }

        @Override
        public InstanceInfo[] newArray(int size) {
            return new InstanceInfo[size];
        }
    };
    public final android.os.Bundle values;

    public InstanceInfo(android.os.Bundle values) {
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

// Stands in for Firebase measurement's parcel of the app-instance reply.
package app.measurement;

import android.os.Parcel;
import android.os.Parcelable;

public final class InstanceInfo extends BundleParcel {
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

    public InstanceInfo(android.os.Bundle values) {
        super(values);
    }
}

// Stands in for Firebase measurement's app metadata parcel, sent with each service call.
package app.measurement;

import android.os.Parcel;
import android.os.Parcelable;

public class AppDescriptor implements Parcelable {
    public String appId;
    public String packageName;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(appId);
        parcel.writeString(packageName);
    }
}

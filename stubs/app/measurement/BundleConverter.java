// Stands in for Firebase measurement's user-property list to Bundle conversion.
package app.measurement;

import android.os.Bundle;

import java.util.List;

public final class BundleConverter {
    /** Each user property's values are merged into one bundle; null gives an empty bundle. */
    public static Bundle toBundle(List properties) {
        Bundle bundle = new Bundle();
        if (properties != null) {
            for (Object property : properties) {
                bundle.putAll(((UserProperty) property).values);
            }
        }
        return bundle;
    }
}

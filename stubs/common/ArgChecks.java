// Stands in for Play services' Preconditions.checkNotEmpty.
package common;

import android.text.TextUtils;

public final class ArgChecks {
    public static String checkNotEmpty(String value) {
        if (TextUtils.isEmpty(value)) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
        return value;
    }
}

// Stands in for Firebase measurement's event conversions (to and from the EES event record).
package analytics;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.u2bc;

import java.util.HashMap;

public final class EventUtils {
    public static HashMap toMap(Bundle bundle, boolean keepAll) {
        HashMap map = new HashMap();
        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            if (value != null || keepAll) {
                map.put(key, value);
            }
        }
        return map;
    }

    public static Event toEvent(u2bc record) {
        Bundle bundle = new Bundle();
        for (Object entry : record.params.entrySet()) {
            java.util.Map.Entry e = (java.util.Map.Entry) entry;
            bundle.putString(String.valueOf(e.getKey()), String.valueOf(e.getValue()));
        }
        return new Event(record.ʺ, new EventParams(bundle), "app", record.timestamp);
    }
}

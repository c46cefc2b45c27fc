/*
 * Both tables are static and filled once when the class loads: the set is a snapshot of
 * TimeZone.getAvailableIDs(), and the map links every old and new name of each renamed zone to the
 * other.
 */
package base;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

/** The zone ids this device knows, and renamed zones (both names) to try when an id is unknown. */
public final class TimeZoneTable {
    public static final Set<String> supportedZones = new HashSet<>(Arrays.asList(TimeZone.getAvailableIDs()));
    public static final Map<String, String> aliases = new HashMap<>();

    static {
        // A flat list of pairs, old name first; its length must stay even, or renamed[i + 1]
        // throws when the class loads.
        String[] renamed = {"Asia/Calcutta", "Asia/Kolkata", "Asia/Katmandu", "Asia/Kathmandu",
            "Asia/Saigon", "Asia/Ho_Chi_Minh", "Asia/Rangoon", "Asia/Yangon", "Europe/Kiev", "Europe/Kyiv",
            "America/Buenos_Aires", "America/Argentina/Buenos_Aires", "Atlantic/Faeroe", "Atlantic/Faroe",
            "Pacific/Truk", "Pacific/Chuuk", "America/Godthab", "America/Nuuk"};
        for (int i = 0; i < renamed.length; i += 2) {
            aliases.put(renamed[i], renamed[i + 1]);
            // The reverse entry means Europe/Kyiv gives Europe/Kiev, just as Europe/Kiev gives
            // Europe/Kyiv.
            aliases.put(renamed[i + 1], renamed[i]);
        }
    }
}

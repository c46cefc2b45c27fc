package timezone;

/** Helpers for time zone ids. */
public final class TimeZoneUtils {
    /** The parts of a zone id, with spaces for underscores: "America/New_York" gives {"America", "New York"}. */
    public static String[] splitZoneId(String zoneId) {
        return zoneId.replace('_', ' ').split("/");
    }
}

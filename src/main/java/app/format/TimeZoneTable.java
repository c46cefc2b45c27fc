package app.format;

/** Formats time offsets. */
public final class TimeZoneTable {
    /** The prefix followed by the signed offset as h:mm, e.g. "GMT+5:30", "Tokyo-1:00". */
    public static String formatOffset(String prefix, int minutes) {
        int abs = Math.abs(minutes);
        return prefix + (minutes < 0 ? '-' : '+') + abs / 60 + ':' + (abs % 60 < 10 ? "0" : "") + abs % 60;
    }
}

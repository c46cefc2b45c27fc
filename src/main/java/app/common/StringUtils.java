package app.common;

public final class StringUtils {
    /** Splits a zone id into its parts at '/'. */
    public static String[] split(String zoneId) {
        return zoneId.split("/");
    }
}

// Stands in for Firebase measurement's event-name tables (short and long names).
package analytics;

public final class EventNames {
    public static final String[] shortNames = {};
    public static final String[] longNames = {};

    /** The name at the same index of the other table, or null. */
    public static String translate(String name, String[] from, String[] to) {
        for (int i = 0; i < from.length && i < to.length; i++) {
            if (from[i].equals(name)) {
                return to[i];
            }
        }
        return null;
    }
}

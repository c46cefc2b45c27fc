// Stands in for Firebase measurement's server-config flags.
package app.measurement;

/**
 * Each flag here carries no key or default value, unlike Firebase's own config flags.
 */
public final class ConfigFlags {
    public static final ConfigFlags booleanFlag = new ConfigFlags();
    public static final ConfigFlags longFlag = new ConfigFlags();
    public static final ConfigFlags intFlag = new ConfigFlags();
    public static final ConfigFlags stringFlag = new ConfigFlags();
    public static final ConfigFlags doubleFlag = new ConfigFlags();
    public static final ConfigFlags dedupeTimestamps = new ConfigFlags();
}

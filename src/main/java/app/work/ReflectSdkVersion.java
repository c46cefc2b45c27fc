/*
 * Exposes the Android SDK level as a static Integer that is resolved once, at class
 * initialisation, so callers never repeat the reflective lookup. Null means the level is unknown,
 * and JDK7PlatformImplementations then treats addSuppressed as available.
 */
package app.work;

public abstract class ReflectSdkVersion {
    public static final Integer sdkVersion;

    static {
        // Reads Build.VERSION.SDK_INT reflectively; stays null when unavailable or not positive.
        Integer version = null;
        try {
            final Class<?> buildVersion = Class.forName("android.os.Build$VERSION");
            final Object sdkIntValue = buildVersion.getField("SDK_INT").get(null);
            if (sdkIntValue instanceof Integer) {
                version = (Integer) sdkIntValue;
            }
        } catch (final Throwable ignored) {
        }

        if (version == null || version <= 0) {
            version = null;
        }

        sdkVersion = version;
    }
}

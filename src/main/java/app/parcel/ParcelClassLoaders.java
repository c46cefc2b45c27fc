/*
 * Holds this class's class loader, captured once during class initialization.
 */
package app.parcel;

public abstract class ParcelClassLoaders {
    public static final ClassLoader classLoader;

    static {
        classLoader = ParcelClassLoaders.class.getClassLoader();
    }
}

/*
 * Holds one shared Companion instance, INSTANCE, created when the class loads.
 */
package app.work;

public final class Companion {
    public static final Companion INSTANCE = new Companion();
}

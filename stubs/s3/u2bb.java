// Stands in for kotlin.internal.PlatformImplementations (kotlin-stdlib is not on the class path).
package s3;

public class u2bb {
    /** Records exception as suppressed by cause where the platform has addSuppressed; else does nothing. */
    public void ʺ(Throwable cause, Throwable exception) {
        try {
            Throwable.class.getMethod("addSuppressed", Throwable.class).invoke(cause, exception);
        } catch (ReflectiveOperationException ignored) {
        }
    }
}

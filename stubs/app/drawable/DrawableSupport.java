// Stands in for a static flag of appcompat's drawable container (read, not used).
package app.drawable;

public final class DrawableSupport {
    public static int flags;
}

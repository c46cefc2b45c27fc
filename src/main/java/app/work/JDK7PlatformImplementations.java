/*
 * Attaches one throwable as suppressed to another. It calls the Java 7 Throwable.addSuppressed
 * directly, unless ReflectSdkVersion reports a known SDK level below 19; in that case the
 * superclass implementation runs instead.
 */
package app.work;

import kotlin.internal.PlatformImplementations;

public class JDK7PlatformImplementations extends PlatformImplementations {
    @Override
    public final void addSuppressed(Throwable throwable, Throwable throwable1) {
        label_0:
        {
            Integer i = ReflectSdkVersion.sdkVersion;
            if (i != null && i < 19) {
                break label_0;
            }

            throwable.addSuppressed(throwable1);
            return;
        }

        super.addSuppressed(throwable, throwable1);
    }
}

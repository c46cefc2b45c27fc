// Stands in for kotlin.jvm.internal.Intrinsics (no Kotlin runtime on the class path).
package intrinsics;

public final class KotlinIntrinsics {
    public static void checkNotNullParameter(Object value, String name) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }
}

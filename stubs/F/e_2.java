// Stand-in for a private static map of androidx.core.view.ViewCompat (read by ViewAttachListener type 1).
package F;

import java.util.WeakHashMap;

public final class e_2 {
    public static final WeakHashMap ʺ = new WeakHashMap();
}

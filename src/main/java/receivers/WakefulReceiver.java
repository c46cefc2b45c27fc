package receivers;

import android.content.BroadcastReceiver;
import android.util.SparseArray;

/**
 * Keeps the wake locks of started work by id. All fields are static, so every subclass shares one
 * map and one counter. The counter starts at 1.
 */
public abstract class WakefulReceiver extends BroadcastReceiver {
    public static int nextId;
    public static final SparseArray activeWakeLocks;

    static {
        activeWakeLocks = new SparseArray();
        nextId = 1;
    }
}

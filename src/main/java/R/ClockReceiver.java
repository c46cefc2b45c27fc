package R;

import android.content.BroadcastReceiver;
import android.util.SparseArray;

/**
 * All fields are static, so every subclass shares one map and one counter. The counter starts at
 * 1.
 */
public abstract class ClockReceiver extends BroadcastReceiver {
    public static int nextRequestCode;
    public static final SparseArray pendingReceivers;

    static {
        pendingReceivers = new SparseArray();
        nextRequestCode = 1;
    }
}

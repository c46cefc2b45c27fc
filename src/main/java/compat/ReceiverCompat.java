package compat;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

public final class ReceiverCompat {
    /** Flag 0 registers plainly (below API 33); otherwise the flags go along (4 = not exported). */
    public static void registerReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter, int flag) {
        if (flag == 0) {
            context.registerReceiver(receiver, filter);
        } else {
            context.registerReceiver(receiver, filter, flag);
        }
    }
}

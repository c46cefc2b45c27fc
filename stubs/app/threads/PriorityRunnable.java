// Stands in for Firebase's CustomThreadFactory settings (thread priority and StrictMode policy).
package app.threads;

import android.os.StrictMode;

public final class PriorityRunnable {
    public int priority;
    public StrictMode.ThreadPolicy policy;
}

/*
 * Starts itself from the constructor and waits on a one-count latch for up to the timeout. The
 * owner is held through a weak reference, so this thread does not keep it alive. If the owner has
 * already been collected, onTimeout is skipped and _timedOut stays false.
 */
package app.timeout;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

// Notifies the owner when the latch is not released within the timeout.
public final class TimeoutThread extends Thread {

    public final WeakReference _ownerRef;
    public final long _timeoutMillis;
    public final CountDownLatch _doneSignal;
    public boolean _timedOut;

    public TimeoutThread(TimedOperation owner, long timeoutMillis) {
        this._ownerRef = new WeakReference<>(owner);
        this._timeoutMillis = timeoutMillis;
        this._doneSignal = new CountDownLatch(1);
        this._timedOut = false;
        // The thread runs as soon as it is built, after every field is set.
        this.start();
    }

    @Override
    public final void run() {
        Reference ownerRef = this._ownerRef;
        try {
            // await returns false only when the time runs out; if the latch reaches zero first,
            // nothing happens.
            if (!this._doneSignal.await(this._timeoutMillis, TimeUnit.MILLISECONDS)) {
                TimedOperation owner = (TimedOperation)ownerRef.get();
                if (owner != null) {
                    owner.onTimeout();
                    this._timedOut = true;
                }
            }
        }
        catch (InterruptedException ex) {
            // An interrupt during the wait is handled the same way as a timeout.
            TimedOperation owner2 = (TimedOperation)ownerRef.get();
            if (owner2 != null) {
                owner2.onTimeout();
                this._timedOut = true;
            }
            return;
        }
    }
}

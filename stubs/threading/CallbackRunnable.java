// Stands in for UMP consent's posted "consent info updated" notification.
package threading;

import listeners.UpdateListener;

public final class CallbackRunnable implements Runnable {
    public final UpdateListener listener;
    public final int kind;

    public CallbackRunnable(UpdateListener listener, int kind) {
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public void run() {
        listener.onConsentInfoUpdated();
    }
}

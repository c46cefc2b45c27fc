// Stands in for Firebase measurement's queued service call that fills a waiting reference.
package tasks;

import android.os.Bundle;

import app.measurement.AppDescriptor;
import app.measurement.ServiceClient;

import java.util.concurrent.atomic.AtomicReference;

public final class ServiceCallTask implements Runnable {
    public final ServiceClient client;
    public final AtomicReference result;
    public final AppDescriptor app;
    public final Bundle bundle;
    public final int kind;

    public ServiceCallTask(ServiceClient client, AtomicReference result, AppDescriptor app, Bundle bundle, int kind) {
        this.client = client;
        this.result = result;
        this.app = app;
        this.bundle = bundle;
        this.kind = kind;
    }

    /** No service here: the waiter is woken with the reference unchanged. */
    @Override
    public void run() {
        synchronized (result) {
            result.notifyAll();
        }
    }
}

// Stands in for Firebase measurement's delivery of a fetch response to the fetch's callback.
package analytics;

import app.dispatch.DispatchTask;
import app.measurement.NetworkCallback;

import java.io.IOException;
import java.util.Map;

public final class ResponseRunnable implements Runnable {
    public final int kind;
    public DispatchTask task;
    public int responseCode;
    public IOException error;
    public byte[] body;
    public Map headers;

    public ResponseRunnable(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        ((NetworkCallback) task.extra).onNetworkError(String.valueOf(task.payload), responseCode, error, body, headers);
    }
}

// Stands in for a merged library holder: kind 12 provides UMP consent's UI executor, kind 24 an ad request's extras, else it holds a value (a job service).
package support;

import android.os.Bundle;

import javax.inject.Provider;
import consent.MainThread;

import java.util.concurrent.Executor;

public final class MultiHolder implements Provider {
    public final int kind;
    public Object value;

    public MultiHolder(Object value, int kind) {
        this.value = value;
        this.kind = kind;
    }

    public MultiHolder(int kind) {
        this.kind = kind;
        this.value = new Bundle();
    }

    public void putBundle(Bundle extras) {
        ((Bundle) value).putAll(extras);
    }

    @Override
    public Object get() {
        Executor ui = MainThread.handler::post;
        return ui;
    }
}

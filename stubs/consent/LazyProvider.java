// Stands in for Dagger's DoubleCheck: asks its source once and keeps the answer.
package consent;

import javax.inject.Provider;

public final class LazyProvider implements Provider {
    private final Provider source;
    private Object value;

    private LazyProvider(Provider source) {
        this.source = source;
    }

    public static LazyProvider of(Provider source) {
        return source instanceof LazyProvider ? (LazyProvider) source : new LazyProvider(source);
    }

    @Override
    public synchronized Object get() {
        if (value == null) {
            value = source.get();
        }
        return value;
    }
}

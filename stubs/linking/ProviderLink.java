// Stands in for a UMP consent Dagger factory that hands on what its second provider gives.
package linking;

import common.ChainedProvider;

import consent.LazyProvider;
import javax.inject.Provider;

public final class ProviderLink implements Provider {
    public final LazyProvider executor;
    public final ChainedProvider source;
    public final int kind;

    public ProviderLink(LazyProvider executor, ChainedProvider source, int kind, boolean unused) {
        this.executor = executor;
        this.source = source;
        this.kind = kind;
    }

    @Override
    public Object get() {
        return source.get();
    }
}

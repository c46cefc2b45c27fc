// Stands in for Firebase components' OptionalProvider (state, handler and its empty provider).
package app.provision;

import app.providers.ProviderCallbacks;
import app.providers.ProviderResult;

public final class ProvidableState {
    public static final ProviderResult INITIAL = () -> null;
    public volatile ProviderResult state = INITIAL;
    public ProviderCallbacks callbacks;
}

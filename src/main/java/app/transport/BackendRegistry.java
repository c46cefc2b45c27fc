/*
 * Caches transport backends by name. The first request for a name looks up its factory, builds the
 * backend from a config made of the shared dependencies and that name, and stores it; later
 * requests return the cached instance. The method is synchronized, so concurrent first requests
 * create only one backend per name.
 */
package app.transport;

import support.FactoryMap;

import android.content.Context;

import com.google.android.datatransport.cct.CctBackendFactory;

import java.util.HashMap;

public final class BackendRegistry {
    public final FactoryMap factoryLookup;
    public final HashMap backends = new HashMap();
    public final TransportDependencies dependencies;

    public BackendRegistry(Context context, TransportDependencies transportDependencies) {
        FactoryMap factoryMap = new FactoryMap(context, 5);
        this.factoryLookup = factoryMap;
        this.dependencies = transportDependencies;
    }

    public final synchronized TransportBackend getBackend(String str) {
        if (this.backends.containsKey(str)) {
            return (TransportBackend) this.backends.get(str);
        }
        CctBackendFactory factory = factoryLookup.getFactory(str);
        // An unknown name returns null and is not cached, so every later call repeats the lookup.
        if (factory == null) {
            return null;
        }
        TransportBackend create = factory.create(
                new BackendConfig(dependencies.context, dependencies.wallClock, dependencies.monotonicClock, str));
        this.backends.put(str, create);
        return create;
    }
}

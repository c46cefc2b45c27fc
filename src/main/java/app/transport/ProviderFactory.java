/*
 * Provider whose kind selects what get() builds. Kind 0 builds transport dependencies from the
 * holder's context and two clock providers. Any other kind builds an event store from the current
 * store version, the context and a fixed name. Every call builds a new object.
 */
package app.transport;

import core.AppHolder;

import store.EventStore;

import javax.inject.Provider;

import android.content.Context;

public final class ProviderFactory implements Provider {
    public final int kind;
    public final AppHolder source;

    public ProviderFactory(AppHolder source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0:
                Context context = (Context) this.source.context;
                return new TransportDependencies(context, new ClockProvider(24), new ClockProvider(23));
            default:
                Context context2 = (Context) this.source.context;
                int i = EventStore.storeVersion;
                return new EventStore(Integer.valueOf(i), context2, "com.google.android.datatransport.events");
        }
    }
}

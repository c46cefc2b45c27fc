// Stands in for datatransport's backend-factory lookup; this app registers no transport backend.
package support;

import android.content.Context;

import com.google.android.datatransport.cct.CctBackendFactory;

public final class FactoryMap {
    public final Context context;
    public final int kind;

    public FactoryMap(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    /** No backend is registered, so none is found. */
    public CctBackendFactory getFactory(String name) {
        return null;
    }
}

// Stands in for datatransport's SchemaManager (event database: version, context, name); opens nothing.
package store;

import android.content.Context;

public final class EventStore {
    public static final int storeVersion = 1;
    public final int version;
    public final Context context;
    public final String name;

    public EventStore(Integer version, Context context, String name) {
        this.version = version;
        this.context = context;
        this.name = name;
    }
}

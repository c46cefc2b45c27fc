// Stands in for androidx.datastore.core.DataStore (its data flow).
package app.datastore;

import app.flow.DataStream;

public interface DataStoreApi {
    DataStream getData();
}

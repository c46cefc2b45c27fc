// Stands in for androidx.datastore.core.SingleProcessDataStore (not served).
package app.datastore;

import app.coroutines.Resumable;
import app.flow.DataStream;
import app.prefs.TransformStep;

public abstract class SingleProcessStore {
    public DataStream dataFlow;

    public abstract Object execute(TransformStep step, Resumable continuation);
}

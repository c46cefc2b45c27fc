// Stands in for androidx.datastore.core.SingleProcessDataStore, whose data flow field and update handler are private.
package app.datastore;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public abstract class SingleProcessStore {
    public Flow dataFlow;

    public abstract Object handleUpdate(UpdateMessage message, Continuation continuation);
}

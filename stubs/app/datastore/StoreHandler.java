// Stands in for androidx.datastore's update entry points (updateData and its message handler).
package app.datastore;

import app.coroutines.Resumable;
import app.functions.BinaryFunction;

public interface StoreHandler {
    Object execute(BinaryFunction transform, Resumable continuation);

    Object dispatch(StoreInput input);
}

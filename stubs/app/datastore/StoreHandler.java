// Stands in for the message handler of androidx.datastore's update actor.
package app.datastore;

public interface StoreHandler {
    Object dispatch(StoreInput input);
}

// Stands in for an androidx.datastore update message.
package app.datastore;

public interface StoreInput {
}

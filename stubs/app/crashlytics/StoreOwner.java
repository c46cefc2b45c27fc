// Stands in for Crashlytics' owner of the custom-keys store.
package app.crashlytics;

public class StoreOwner {
}

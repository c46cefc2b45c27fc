// Stands in for Crashlytics' owner of the custom-keys store.
package A2;

public class StoreOwner {
}

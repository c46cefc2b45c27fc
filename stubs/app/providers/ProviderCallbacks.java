// Stands in for Firebase components' Deferred.DeferredHandler.
package app.providers;

public interface ProviderCallbacks {
    void onProviderResult(ProviderResult result);
}

// Stands in for Firebase components' Provider.
package app.providers;

public interface ProviderResult {
    Object get();
}

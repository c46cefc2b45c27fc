// Stands in for UMP consent's injected component (its providers).
package consent;

public final class ComponentHolder {
    public Object base;
    public Object formLoader;
    public Object executorProvider;
    public Object settingsProvider;
    public Object infoProvider;
    public Object loaderProvider;
}

// Stands in for datatransport's injected application context holder.
package core;

public final class AppHolder {
    public Object context;
}

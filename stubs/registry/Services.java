// Stands in for the ads SDK's service registry (cookie helper and clock).
package registry;

public final class Services {
    public static final Services instance = new Services();
    public final Object cookies = new Object();
    public final Object clock = new Object();
}

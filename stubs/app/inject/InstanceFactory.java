// Stands in for a Dagger factory (UMP consent's injected graph).
package app.inject;

public interface InstanceFactory {
    Object create();
}

// Stands in for a Dagger provider (UMP consent's injected graph).
package app.inject;

public interface InstanceProvider {
    Object create();
}

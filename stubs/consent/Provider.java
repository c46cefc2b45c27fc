// Stands in for javax.inject.Provider as UMP consent's Dagger graph uses it.
package consent;

public interface Provider {
    Object get();
}

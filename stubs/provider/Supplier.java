// Stands in for javax.inject.Provider as datatransport's Dagger factories implement it.
package provider;

public interface Supplier {
    Object get();
}

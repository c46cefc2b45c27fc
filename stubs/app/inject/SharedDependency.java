// Stands in for a shared dependency of UMP consent's injected graph.
package app.inject;

public final class SharedDependency {
}

// Stands in for the default shared dependency of UMP consent's injected graph.
package app.inject;

public final class Dependencies {
    public static final SharedDependency DEFAULT = new SharedDependency();
}

// Stands in for datatransport's clock module (kind 24 the event clock, 23 the uptime clock).
package app.measurement;

public final class ExecutorProvider {
    public final int kind;

    public ExecutorProvider(int kind) {
        this.kind = kind;
    }
}

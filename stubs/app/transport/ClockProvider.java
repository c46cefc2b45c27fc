// Stands in for datatransport's clock module (kind 24 the event clock, 23 the uptime clock).
package app.transport;

public final class ClockProvider {
    public final int kind;

    public ClockProvider(int kind) {
        this.kind = kind;
    }
}

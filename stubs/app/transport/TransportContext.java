// Stands in for datatransport's TransportContext.
package app.transport;

import app.priority.ThreadPriority;

public final class TransportContext {
    public final ThreadPriority priority;

    public TransportContext(ThreadPriority priority) {
        this.priority = priority;
    }

    /**
     * A null priority is kept here, unlike datatransport's builder, which throws.
     */
    public TransportContext withPriority(ThreadPriority priority) {
        return new TransportContext(priority);
    }
}

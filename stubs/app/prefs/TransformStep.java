// Stands in for androidx.datastore's update message (a transform and its completion).
package app.prefs;

import app.functions.BinaryFunction;

public final class TransformStep {
    public final BinaryFunction transform;
    public final Object ack;

    public TransformStep(BinaryFunction transform, Object ack) {
        this.transform = transform;
        this.ack = ack;
    }
}

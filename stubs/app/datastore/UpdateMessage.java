// Stands in for androidx.datastore's SingleProcessDataStore.Message.Update (a transform and its completion).
package app.datastore;

import kotlin.jvm.functions.Function2;

public final class UpdateMessage {
    public final Function2 transform;
    public final Object ack;

    public UpdateMessage(Function2 transform, Object ack) {
        this.transform = transform;
        this.ack = ack;
    }
}

package t0;

import androidx.work.WorkRequest;
import androidx.work.impl.model.WorkSpec;

import java.util.LinkedHashSet;
import java.util.UUID;

/**
 * Passes the id, work spec and ordered tag set to the superclass unchanged.
 */
public final class u2e3 extends WorkRequest {

    public u2e3(UUID id, WorkSpec workSpec, LinkedHashSet tags) {
        super(id, workSpec, tags);
    }
}

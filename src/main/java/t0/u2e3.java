package t0;

import C0.u2cd;

import java.util.LinkedHashSet;
import java.util.UUID;

/**
 * Passes the id, work spec and ordered tag set to the superclass unchanged.
 */
public final class u2e3 extends b_2 {

    public u2e3(UUID id, u2cd workSpec, LinkedHashSet tags) {
        super(id, workSpec, tags);
    }
}

package t0;

import Q3.u2bb;

/**
 * Stateless marker whose text form is always "IN_PROGRESS".
 */
public final class u2e0 extends u2bb {
    @Override
    public final String toString() {
        return "IN_PROGRESS";
    }

    public u2e0() {
        super(0);
    }
}

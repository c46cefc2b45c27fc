package t0;

import Q3.u2bb;

/**
 * Stateless marker whose text form is always "SUCCESS".
 */
public final class u2e1 extends u2bb {
    @Override
    public final String toString() {
        return "SUCCESS";
    }

    public u2e1() {
        super(0);
    }
}

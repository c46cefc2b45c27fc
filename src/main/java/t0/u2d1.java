package t0;

import Q3.u2bb;

public final class u2d1 extends u2bb {

    public final Throwable ʺ;

    public u2d1(final Throwable failure) {
        super(0);
        this.ʺ = failure;
    }

    /**
     * Renders "FAILURE (<message>)"; a null message prints "null", a null failure throws.
     */
    @Override
    public final String toString() {
        final StringBuilder builder = new StringBuilder();
        builder.append("FAILURE (");
        builder.append(this.ʺ.getMessage());
        builder.append(')');

        return builder.toString();
    }
}

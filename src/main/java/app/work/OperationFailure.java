/*
 * Operation state for a failed operation that keeps the throwable which caused it. toString puts
 * the message in parentheses, so "timeout" gives FAILURE (timeout) and a null message gives
 * FAILURE (null).
 */
package app.work;

import work.OperationState;

public final class OperationFailure extends OperationState {

    public final Throwable throwable;

    public OperationFailure(final Throwable failure) {
        super(0);
        this.throwable = failure;
    }

    @Override
    public final String toString() {
        final StringBuilder builder = new StringBuilder();
        builder.append("FAILURE (");
        builder.append(this.throwable.getMessage());
        builder.append(')');

        return builder.toString();
    }
}

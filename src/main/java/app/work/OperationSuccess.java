/*
 * Operation state for completed work; toString reports SUCCESS and the parent constructor receives
 * 0.
 */
package app.work;

import work.OperationState;

public final class OperationSuccess extends OperationState {
    @Override
    public final String toString() {
        return "SUCCESS";
    }

    public OperationSuccess() {
        super(0);
    }
}

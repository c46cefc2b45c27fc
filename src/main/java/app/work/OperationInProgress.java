/*
 * Operation state for work still running; toString reports IN_PROGRESS and the parent constructor
 * receives 0.
 */
package app.work;

import work.OperationState;

public final class OperationInProgress extends OperationState {
    @Override
    public final String toString() {
        return "IN_PROGRESS";
    }

    public OperationInProgress() {
        super(0);
    }
}

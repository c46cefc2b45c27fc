/*
 * Declares two shared constants, SUCCESS and IN_PROGRESS, each created once when loaded.
 */
package app.work;

public interface Operation {
    OperationSuccess SUCCESS = new OperationSuccess();
    OperationInProgress IN_PROGRESS = new OperationInProgress();
}

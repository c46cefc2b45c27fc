// Stands in for androidx.work.Operation.State, whose constructor is package-private.
package work;

public abstract class OperationState {
    public OperationState(int unused) {
    }
}

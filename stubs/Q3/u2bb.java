// Stands in for androidx.work.Operation.State, whose constructor is package-private.
package Q3;

public abstract class u2bb {
    public u2bb(int unused) {
    }
}

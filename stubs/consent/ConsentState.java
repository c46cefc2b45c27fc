// Stands in for UMP consent's stored consent state (status 0 unknown, 1 not required, 2 required, 3 obtained).
package consent;

public final class ConsentState {
    public int status;
}

// Stands in for Play services' TaskCompletionSource.
package Z1;

public class ResultSource {
    public PendingResult result;
}

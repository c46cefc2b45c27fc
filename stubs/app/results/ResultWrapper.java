// Stands in for the library wrapper that holds the future a callable completes.
package app.results;

public final class ResultWrapper {
    public Object holder;
}

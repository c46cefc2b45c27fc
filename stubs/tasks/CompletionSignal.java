// Stands in for Play services' TaskCompletionSource used by the ads overlay service.
package tasks;

public class CompletionSignal {
}

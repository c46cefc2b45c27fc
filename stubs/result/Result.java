// Stands in for the library result type that app.callback.ResultListener receives; it carries nothing the app reads.
package result;

public class Result {
}

// Stands in for Play services' DynamiteModule.LoadingException.
package dynamite;

public final class LoaderException extends Exception {
	public LoaderException(Exception cause) {
		super(cause);
	}
}

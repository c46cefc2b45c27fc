// Stands in for Google Mobile Ads' public AdError.
package ads.client;

public final class AdError {
	public final int code;
	public final String message;

	public AdError(int code, String message) {
		this.code = code;
		this.message = message;
	}
}

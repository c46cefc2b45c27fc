// Stands in for Google Mobile Ads' AdErrorParcel (code and message sent over the binder).
package ads.client;

public final class ErrorDetails {
	public final int code;
	public final String message;

	public ErrorDetails(int code, String message) {
		this.code = code;
		this.message = message;
	}

	public AdError toError() {
		return new AdError(code, message);
	}
}

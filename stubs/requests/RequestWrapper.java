// Stands in for Google Mobile Ads' AdRequest built from its extras.
package requests;

import support.MultiHolder;

public final class RequestWrapper {
	public final MultiHolder extras;

	public RequestWrapper(MultiHolder extras) {
		this.extras = extras;
	}
}

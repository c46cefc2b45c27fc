/*
 * Answers binder calls for an ad-click listener: transaction code 1 runs onAdClicked, which passes
 * the click to the ClickHandler given at construction, and then writes a reply that holds no
 * exception.
 */
package ads.client;

import android.os.Parcel;

import com.google.android.gms.internal.ads.b5;

public final class AdClickListenerStub extends b5 implements AdClickListener {
	public final ClickHandler clickHandler;

	public AdClickListenerStub(ClickHandler clickHandler) {
		super("com.google.android.gms.ads.internal.client.IAdClickListener");
		this.clickHandler = clickHandler;
  }

	@Override
	public final void onAdClicked() {
		clickHandler.handleAdClicked();
	}

	@Override
	public final boolean l3(int code, Parcel in, Parcel out) {
		switch (code) {
		case /* onAdClicked */ 1:
			onAdClicked();
			out.writeNoException();
			return true;
		default:
			// Any other code is reported as not handled, and nothing is written to the reply.
			return false;
		}
	}
}

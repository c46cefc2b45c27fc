// Stands in for the ads overlay-display bundle writer.
package com.google.android.gms.internal.ads;

import android.os.Bundle;

public final class tt {
	public final Bundle bundle;
	public final int kind;

	public tt(Bundle bundle, int kind) {
		this.bundle = bundle;
		this.kind = kind;
	}

	public void accept(Object value) {
		throw new UnsupportedOperationException("overlay display arguments are not bundled");
	}
}

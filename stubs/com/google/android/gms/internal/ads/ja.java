// Stands in for Google Mobile Ads' internal adapter creator passed to interstitial, offline and signal loaders.
package com.google.android.gms.internal.ads;

import android.os.IInterface;

public interface ja extends IInterface {
}

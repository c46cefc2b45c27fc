// Stands in for Google Mobile Ads' internal IAdapterCreator.
package com.google.android.gms.internal.ads;

import android.os.IInterface;

public interface la extends IInterface {
}

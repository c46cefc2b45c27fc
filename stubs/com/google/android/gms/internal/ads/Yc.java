// Stands in for Google Mobile Ads' internal ISignalGeneratorCreator.
package com.google.android.gms.internal.ads;

import android.os.IInterface;

public interface Yc extends IInterface {
}

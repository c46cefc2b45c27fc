// Stands in for Google Mobile Ads' internal IOfflineUtilsCreator.
package com.google.android.gms.internal.ads;

import android.os.IInterface;

public interface kb extends IInterface {
}

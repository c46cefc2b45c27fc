// Stands in for the ads overlay-display service interface.
package com.google.android.gms.internal.ads;

import android.os.IInterface;

public interface nt extends IInterface {
}

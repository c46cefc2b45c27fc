// Stands in for Google Mobile Ads' internal internal ad manager listener (IAdManager argument).
package com.google.android.gms.internal.ads;

public interface H5 {
}

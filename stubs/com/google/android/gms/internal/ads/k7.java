// Stands in for Google Mobile Ads' internal ad metadata listener (IAdManager argument).
package com.google.android.gms.internal.ads;

public interface k7 {
}

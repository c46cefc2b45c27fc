// Stands in for Google Mobile Ads' internal app event callback (IAdManager argument).
package com.google.android.gms.internal.ads;

public interface cc {
}

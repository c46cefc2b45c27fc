// Stands in for Google Mobile Ads' internal native-ad WebView bridge.
package com.google.android.gms.internal.ads;

public abstract class ks extends is {
}

// Stands in for Google Mobile Ads' internal app-open ad.
package com.google.android.gms.internal.ads;

public class A9 {
}

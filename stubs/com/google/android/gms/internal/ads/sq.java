// Stands in for Google Mobile Ads' internal ad request.
package com.google.android.gms.internal.ads;

public class sq {
}

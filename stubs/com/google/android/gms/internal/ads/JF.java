// Stands in for Google Mobile Ads' bundled ExoPlayer LoadEventInfo.
package com.google.android.gms.internal.ads;

public class JF {
}

// Stands in for Google Mobile Ads' bundled Volley cache entry.
package com.google.android.gms.internal.ads;

public class a3_2 {
}

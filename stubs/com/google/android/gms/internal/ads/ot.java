// Stands in for the ads overlay-display dismiss request.
package com.google.android.gms.internal.ads;

public class ot {
	public Object ʺ;
	public Object ʻ;
}

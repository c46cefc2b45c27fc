// Stands in for the ads overlay-display service connection.
package com.google.android.gms.internal.ads;

public class Cb {
	public Object ˤ;
}

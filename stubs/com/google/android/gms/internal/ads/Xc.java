// Stands in for Google Mobile Ads' internal ISignalGeneratorCreator stub class (read to load it).
package com.google.android.gms.internal.ads;

public final class Xc {
	public static int ˍ;
}

// Stands in for Google Mobile Ads' internal IOfflineUtilsCreator stub class (read to load it).
package com.google.android.gms.internal.ads;

public final class jb {
	public static int ˍ;
}

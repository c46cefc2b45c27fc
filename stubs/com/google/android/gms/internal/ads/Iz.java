// Stands in for Google Mobile Ads' internal string helpers.
package com.google.android.gms.internal.ads;

public final class Iz {
	public static String ˠ(String first, String second, String third) {
		return first + second + third;
	}

	public static String ˊ(StringBuilder builder, String value, String suffix) {
		builder.append(value);
		builder.append(suffix);
		return builder.toString();
	}
}

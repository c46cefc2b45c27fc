// Stands in for Google Mobile Ads' bundled Volley request.
package com.google.android.gms.internal.ads;

public abstract class k3_2 {
	public final Object ˑ = new Object();
	public m3_2 ˠ;

	/** Checks the request state before delivery. */
	public abstract void ˉ();

	public abstract void ʾ(Object response);

	public abstract void ʽ(String marker);

	public abstract void ʿ(String tag);
}

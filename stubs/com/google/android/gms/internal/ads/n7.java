// Stands in for Google Mobile Ads' QueryInfoGenerationCallback.
package com.google.android.gms.internal.ads;

public abstract class n7 {
	public abstract void onFailure(String error);
}

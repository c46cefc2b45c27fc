// Stands in for Google Mobile Ads' internal in-process ad manager factory.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.os.IInterface;

import ads.client.AdSize;

public abstract class J8 {
	public abstract Object ˍ(Context context, AdSize size, String adUnitId, IInterface adapterCreator, int adFormat);
}

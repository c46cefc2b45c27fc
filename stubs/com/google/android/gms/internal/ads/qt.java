// Stands in for the ads overlay-display show request.
package com.google.android.gms.internal.ads;

import android.os.IBinder;

public class qt {
	public IBinder ʺ;
	public Object ʻ;
	public int ʼ;
	public float ʽ;
	public int ʾ;
	public Object ʿ;
}

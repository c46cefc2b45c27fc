// Stands in for Google Mobile Ads' internal offline ping sender.
package com.google.android.gms.internal.ads;

import android.database.sqlite.SQLiteDatabase;

import offline.PingBuffer;

public final class Cm {
	public static void ˆ(SQLiteDatabase database, PingBuffer buffer) {
		throw new UnsupportedOperationException("offline pings are not bundled");
	}
}

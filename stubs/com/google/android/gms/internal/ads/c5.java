// Stands in for Google Mobile Ads' internal parcel helper (parcelables and binders).
package com.google.android.gms.internal.ads;

import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

public final class c5 {
	public static void ʼ(Parcel parcel, Parcelable value) {
		if (value == null) {
			parcel.writeInt(0);
		} else {
			parcel.writeInt(1);
			value.writeToParcel(parcel, 0);
		}
	}

	public static void ʾ(Parcel parcel, IInterface value) {
		parcel.writeStrongBinder(value == null ? null : value.asBinder());
	}
}

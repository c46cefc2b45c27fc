// Stands in for Firebase measurement's result receiver (IBundleReceiver).
package com.google.android.gms.internal.measurement;

public interface u_2 {
}

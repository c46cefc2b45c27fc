// Stands in for Firebase measurement's stored audience filter.
package com.google.android.gms.internal.measurement;

public class Q0_2 {
}

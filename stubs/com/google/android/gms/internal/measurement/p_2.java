// Stands in for Firebase measurement's network lock class.
package com.google.android.gms.internal.measurement;

public final class p_2 {
}

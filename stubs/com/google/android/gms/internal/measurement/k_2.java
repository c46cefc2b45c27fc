// Stands in for Firebase measurement's EES evaluation error.
package com.google.android.gms.internal.measurement;

public class k_2 extends Exception {
}

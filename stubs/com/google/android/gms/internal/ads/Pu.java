// Stands in for Google Mobile Ads' bundled ExoPlayer ImmutableList.
package com.google.android.gms.internal.ads;

import java.util.AbstractList;

public abstract class Pu extends AbstractList {
}

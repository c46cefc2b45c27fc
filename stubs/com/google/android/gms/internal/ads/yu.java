// Stands in for Google Mobile Ads' bundled ExoPlayer (Guava) RegularImmutableList.
package com.google.android.gms.internal.ads;

import java.util.Arrays;
import java.util.List;

public final class yu extends Pu {
	private final Object[] items;

	private yu(Object[] items) {
		this.items = items;
	}

	public static yu ˑ(List list) {
		return new yu(list.toArray());
	}

	public static yu ː(int count, Object[] items) {
		return new yu(Arrays.copyOf(items, count));
	}

	@Override
	public Object get(int index) {
		return items[index];
	}

	@Override
	public int size() {
		return items.length;
	}
}

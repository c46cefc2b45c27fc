// Stands in for Play services' DynamiteModule for the ads module.
package dynamite;

import android.content.Context;

public final class DynamiteLoader {
	public final Context context;

	private DynamiteLoader(Context context) {
		this.context = context;
	}

	public static DynamiteLoader getDynamiteLoader(Context context) {
		return new DynamiteLoader(context);
	}

	/** No Play services module is on this device's class path, so nothing loads. */
	public Object instantiate(String className) throws LoaderException {
		throw new LoaderException(new ClassNotFoundException(className));
	}
}

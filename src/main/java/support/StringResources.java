package support;

import android.content.Context;

/** Reads string resources (preference keys and texts) by id. */
public final class StringResources {
    public static String get(Context context, int id) {
        return context.getString(id);
    }
}

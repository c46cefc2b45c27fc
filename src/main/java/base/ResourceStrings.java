package base;

import android.content.Context;

/** Reads a string resource of the app. */
public final class ResourceStrings {
    public static String getString(Context context, int id) {
        return context.getString(id);
    }
}

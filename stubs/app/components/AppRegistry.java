// Stands in for FirebaseApp: the process-wide registry of components, set up by initialize(Context).
package app.components;

import android.content.Context;

import app.rating.RatingComponent;

public final class AppRegistry {
    private static AppRegistry instance;
    private final RatingComponent ratingComponent;

    private AppRegistry(Context context) {
        ratingComponent = new RatingComponent(context);
    }

    /** Throws IllegalStateException until initialize has run. */
    public static synchronized AppRegistry getInstance() {
        if (instance == null) {
            throw new IllegalStateException("Default AppRegistry is not initialized in this process. Call initialize(Context) first.");
        }
        return instance;
    }

    public static synchronized AppRegistry initialize(Context context) {
        if (instance == null) {
            instance = new AppRegistry(context.getApplicationContext());
        }
        return instance;
    }

    /** The component of the given class, or null when there is none. */
    public Object getComponent(Class<?> type) {
        return type.isInstance(ratingComponent) ? ratingComponent : null;
    }
}

// Stands in for Firebase's RemoteConfigComponent: holds the app's one remote-config object.
package app.rating;

import android.content.Context;

import config.RemoteConfig;

public final class RatingComponent {
    private final Context context;
    private RemoteConfig config;

    public RatingComponent(Context context) {
        this.context = context;
    }

    public synchronized RemoteConfig getConfig() {
        if (config == null) {
            config = new RemoteConfig(context);
        }
        return config;
    }
}

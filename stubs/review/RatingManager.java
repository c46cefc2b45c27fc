// Stands in for the Play in-app review flow: asks nothing, logs the request.
package review;

import android.app.Activity;
import android.util.Log;

public final class RatingManager {
    private final Activity activity;

    public RatingManager(Activity activity) {
        this.activity = activity;
    }

    public void requestRating(boolean onCreate, long minimumCalls) {
        Log.i("RatingManager", "rating requested by " + activity.getClass().getSimpleName()
                + " (onCreate=" + onCreate + ", minimum calls " + minimumCalls + ")");
    }
}

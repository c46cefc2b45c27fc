package app.support;

import android.view.View;

import com.garvorix.clockBase.SelectTimeZoneActivity;

/** Kind 9 (UI thread): a search has started, so the progress bar shows and the list hides. */
public final class ActivityRunnable implements Runnable {
    public final Object owner;
    public final int kind;

    public ActivityRunnable(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 9) {
            SelectTimeZoneActivity activity = (SelectTimeZoneActivity) owner;
            activity.progressBar.setVisibility(View.VISIBLE);
            activity.recyclerView.setVisibility(View.INVISIBLE);
        }
    }
}

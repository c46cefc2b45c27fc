// Stands in for RecyclerView's package-private GapWorker.Task (one prefetch job).
package prefetch;

import androidx.recyclerview.widget.RecyclerView;

public final class PrefetchTask {
    public RecyclerView view;
    public boolean immediate;
    public int viewVelocity;
    public int distanceToItem;
}

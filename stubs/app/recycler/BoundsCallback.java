// Stands in for RecyclerView's package-private ViewBoundsCheck.Callback.
package app.recycler;

import android.view.View;

public interface BoundsCallback {
    View getChildAt(int index);

    int getChildCount();

    int getRemainingCount();

    int getTopOffset(View child);

    int getBottomOffset(View child);
}

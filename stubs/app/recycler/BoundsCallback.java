// Stands in for RecyclerView's package-private ViewBoundsCheck.Callback.
package app.recycler;

import android.view.View;

public interface BoundsCallback {
    View getChildAt(int index);

    int getParentStart();

    int getParentEnd();

    int getChildStart(View child);

    int getChildEnd(View child);
}

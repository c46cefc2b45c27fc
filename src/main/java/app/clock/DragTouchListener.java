/*
 * On the first finger down on the handle view, this hands the row's holder to an ItemTouchHelper
 * so a drag of that row begins.
 */
package app.clock;

import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;

/** Starts dragging a clock row when its handle is touched. */
public final class DragTouchListener implements View.OnTouchListener {
    private final ClockViewHolder holder;
    private final ItemTouchHelper dragHelper;

    public DragTouchListener(ClockViewHolder holder, ItemTouchHelper dragHelper) {
        this.holder = holder;
        this.dragHelper = dragHelper;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            dragHelper.startDrag(holder);
        }
        // Returning false leaves the event unconsumed, so the view's own touch and click handling
        // still runs.
        return false;
    }
}

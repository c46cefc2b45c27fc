package app.visibility;

import android.view.View;

import app.clock.ClockViewHolder;

import com.garvorix.clockBase.utils.RelativeLayoutPlus;

/** Starts a clock row's tick when its window shows and stops it when the window hides. */
public final class VisibilityListener implements RelativeLayoutPlus.OnWindowVisibilityChangedListener {
    public final Object target;
    public final int mode;

    public VisibilityListener(Object target, int mode) {
        this.target = target;
        this.mode = mode;
    }

    @Override
    public void onWindowVisibilityChanged(int visibility) {
        // Mode 2: a clock row.
        if (mode != 2) {
            return;
        }
        ClockViewHolder holder = (ClockViewHolder) target;
        if (visibility == View.VISIBLE) {
            if (holder.item != null) {
                holder.updateViews();
            }
        } else {
            holder.handler.removeCallbacks(holder.ticker);
        }
    }
}

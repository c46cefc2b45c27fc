package app.timer;

import app.clock.ClockViewHolder;

/** Redraws a clock row; the row posts it again for the next whole second. */
public final class ClockTicker implements Runnable {
    public final Object target;
    public final int mode;

    public ClockTicker(Object target, int mode) {
        this.target = target;
        this.mode = mode;
    }

    @Override
    public void run() {
        // Mode 2: a clock row.
        if (mode == 2) {
            ((ClockViewHolder) target).updateViews();
        }
    }
}

package app.clock;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import e0.r_2;

public final class GridMovementCallback extends e0.u2e1 {

    public GridMovementCallback() {
        this.ʺ = -1;
    }

    /**
     * Without a grid manager whose g exceeds 1, only 3 is used.
     */
    public final int getMovementFlags(RecyclerView recyclerView) {
        int gridFlags = 3;

        if (recyclerView != null) {
            r_2 layoutManager = recyclerView.getLayoutManager();
            if (layoutManager != null && layoutManager instanceof GridLayoutManager) {
                GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
                if (gridLayoutManager.g > 1) {
                    gridFlags = 3 | 48;
                }
            }
        }

        // The flags are repeated at bit 16. With 3: 0x30000 | 0xc0f = 0x30c0f; with 51: 0x33c3f.
        return gridFlags | 0xc0c | gridFlags << 16;
    }
}

package app.clock;

import android.app.AlertDialog;
import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import data.ClockDatabase;

import java.util.ArrayList;

public final class GridMovementCallback extends ItemTouchHelper.Callback {
    /** Whether a drag changed the order since it was last stored. */
    private boolean moved;

    public GridMovementCallback() {
        super();
    }

    /**
     * Without a grid manager of more than one column, only 3 is used.
     */
    @Override
    public final int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        int gridFlags = 3;

        if (recyclerView != null) {
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            if (layoutManager != null && layoutManager instanceof GridLayoutManager) {
                GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
                if (gridLayoutManager.getSpanCount() > 1) {
                    gridFlags = 3 | 48;
                }
            }
        }

        // The flags are repeated at bit 16. With 3: 0x30000 | 0xc0f = 0x30c0f; with 51: 0x330000 | 0xc3f = 0x330c3f.
        return gridFlags | 0xc0c | gridFlags << 16;
    }

    /** Moves the dragged row in the adapter; the order is stored when the drag ends. */
    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        ClockAdapter adapter = (ClockAdapter) recyclerView.getAdapter();
        int from = viewHolder.getAdapterPosition();
        int to = target.getAdapterPosition();
        if (adapter == null || from < 0 || to < 0) {
            return false;
        }
        adapter.clocks.add(to, adapter.clocks.remove(from));
        adapter.notifyItemMoved(from, to);
        moved = true;
        return true;
    }

    /** Stores the list order as displayPriority (1, 2, ...) after a drag. */
    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        ClockAdapter adapter = (ClockAdapter) recyclerView.getAdapter();
        if (!moved || adapter == null) {
            return;
        }
        moved = false;
        ArrayList<ClockItem> clocks = adapter.clocks;
        ClockDatabase database = new ClockDatabase(recyclerView.getContext(), 6);
        try {
            for (int i = 0; i < clocks.size(); i++) {
                ClockRecord record = clocks.get(i).record;
                record.displayPriority = i + 1;
                database.update(record);
            }
        } finally {
            database.close();
        }
        ClockDatabase.notifyWidgets(recyclerView.getContext());
    }

    /** Asks whether to delete the swiped clock; cancelling puts the row back. */
    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        ClockViewHolder holder = (ClockViewHolder) viewHolder;
        int position = holder.getAdapterPosition();
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        Context context = holder.itemView.getContext();
        new AlertDialog.Builder(context)
                .setTitle(holder.item.record.title)
                .setMessage(tm.app.worldClock.R.string.delete_clock_question)
                .setPositiveButton(android.R.string.ok, new DeleteClockListener(holder.adapter, context, position))
                .setNegativeButton(android.R.string.cancel, new DialogButtonListener(0))
                .setOnCancelListener(new ClockCancelListener(holder.adapter, holder))
                .show();
    }
}

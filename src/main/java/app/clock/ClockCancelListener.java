/*
 * Restores a swiped clock row when its delete dialog is cancelled: it rebinds the holder's current
 * position so the row is drawn back in place, then closes the dialog.
 */
package app.clock;

import android.content.DialogInterface;

import androidx.recyclerview.widget.RecyclerView;

public final class ClockCancelListener implements DialogInterface.OnCancelListener {
    public final ClockAdapter adapter;
    public final RecyclerView.ViewHolder holder;

    public ClockCancelListener(ClockAdapter adapter, RecyclerView.ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        int adapterPosition = this.holder.getAdapterPosition();
        // A change notice for one item makes RecyclerView rebind and redraw that row instead of
        // leaving it swiped away.
        this.adapter.notifyItemRangeChanged(adapterPosition, 1, null);
        dialog.dismiss();
    }
}

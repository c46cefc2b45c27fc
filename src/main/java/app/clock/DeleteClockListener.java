/*
 * Confirms deletion of a clock row: it removes the item at the stored position from the adapter
 * list, announces the removal, deletes the clock from storage by record id and closes the dialog.
 */
package app.clock;

import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;

import app.work.IoUtils;

import java.util.ArrayList;

public final class DeleteClockListener implements DialogInterface.OnClickListener {
    public final ClockAdapter adapter;
    public final Context context;
    public final int position;

    public DeleteClockListener(ClockAdapter adapter, Context context, int position) {
        this.adapter = adapter;
        this.context = context;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ClockAdapter adapter = this.adapter;
        int pos = this.position;

        ArrayList clocks = adapter.clocks;
        // The position is the one captured when the dialog was built and is used as is. The list
        // must shrink before the removal notice so the item count already matches it.
        ClockItem item = (ClockItem) clocks.remove(pos);

        String msg = "Deleting clock: " + item.record.title;
        Log.d("DeleteClockListener", msg);

        adapter.notifyItemRangeRemoved(pos, 1);

        int clockId = item.record.id;
        IoUtils.deleteClock(this.context, clockId);

        dialog.dismiss();
    }
}

/*
 * Responds to a tap in a clock's options list. The tapped row's text is compared with two string
 * resources. One match opens the edit screen for this entry's clock id with request code 1. The
 * other registers and opens the context menu on the activity's clock list. Whatever was tapped,
 * the clocks are then reloaded from the database, the list is refreshed and the dialog is
 * dismissed.
 */
package app.clock;

import android.content.DialogInterface;
import android.content.Intent;

import java.util.ArrayList;

import tm.app.worldClock.EditClockActivity;
import tm.app.worldClock.WorldClockActivity;

import data.ClockDatabase;

public final class ClockOptionsDialogListener implements DialogInterface.OnClickListener {
    public final WorldClockActivity activity;
    public final ArrayList list;
    public final ClockItem entry;

    public ClockOptionsDialogListener(final WorldClockActivity activity, final ArrayList list, final ClockItem entry) {
        this.activity = activity;
        this.list = list;
        this.entry = entry;
    }

    @Override
    public void onClick(final DialogInterface dialogInterface, final int n) {
        final WorldClockActivity activity = this.activity;
        activity.getClass();
        // n is the tapped position, so list must hold the dialog's labels in the same order.
        final String s = (String)(this.list).get(n);
        if (s.equals(activity.getString(2131755134))) {
            final Intent intent = new Intent(activity, EditClockActivity.class);
            intent.putExtra("EXTRA_EDIT_CLOCK_ID", this.entry.record.id);
            activity.startActivityForResult(intent, 1);
        }
        if (s.equals(activity.getString(2131755191))) {
            activity.registerForContextMenu(activity.clockList);
            activity.openContextMenu(activity.clockList);
        }
        activity.clocks = ClockDatabase.loadClocks(activity);
        activity.refreshClocks();
        dialogInterface.dismiss();
    }
}

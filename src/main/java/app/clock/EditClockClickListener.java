/*
 * Handles the buttons of the clock edit screen, chosen by which: 0 closes the screen, 1 deletes
 * the clock named by the intent's EXTRA_EDIT_CLOCK_ID and closes, and any other value saves the
 * form. Saving reads the title, the description, the widget checkbox and a manual offset. It
 * writes them into the stored record, notifies widgets and closes the screen.
 */
package app.clock;

import android.app.AlertDialog;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Toast;

import data.ClockDatabase;
import app.work.IoUtils;

import tm.app.worldClock.EditClockActivity;

public final class EditClockClickListener implements View.OnClickListener {
    public final EditClockActivity activity;

    public final int which;

    public EditClockClickListener(final EditClockActivity activity, final int which) {
        this.which = which;
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.which) {
            case 0: {
                this.activity.finish();
                return;
            }
            case 1: {
                final EditClockActivity activity = this.activity;
                // A missing extra yields -1, which is passed on unchanged.
                IoUtils.deleteClock(activity, activity.getIntent().getIntExtra("EXTRA_EDIT_CLOCK_ID", -1));
                activity.finish();
                return;
            }
            default: {
                final EditClockActivity activity = this.activity;
                final String title = ((EditText)activity.findViewById(2131296649)).getText().toString();
                final String description = ((EditText)activity.findViewById(2131296371)).getText().toString();
                final boolean checked = ((CheckBox)activity.findViewById(2131296374)).isChecked();
                final String manualOffsetText = ((EditText)activity.findViewById(2131296543)).getText().toString();
                int manualOffset;
                // An empty field, or a lone minus sign left while typing a negative number, counts
                // as 0.
                if (!manualOffsetText.equals("") && !manualOffsetText.equals("-")) {
                    try {
                        // Parses signed whole numbers, so -30 gives -30; text such as 1.5, or a
                        // value outside int range, throws.
                        manualOffset = Integer.parseInt(manualOffsetText);
                    }
                    catch (NumberFormatException ex) {
                        final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                        builder.setTitle(2131755146);
                        builder.setMessage(2131755199);
                        builder.setPositiveButton(17039370, new DialogButtonListener(1));
                        builder.show();
                        // Returning here keeps the screen open and writes nothing, so the user can
                        // correct the field; the alert's button only dismisses the alert.
                        return;
                    }
                } else {
                    manualOffset = 0;
                }
                final int clockId = activity.getIntent().getIntExtra("EXTRA_EDIT_CLOCK_ID", -1);
                // The helper is closed in the finally block even if the read or the update throws.
                final ClockDatabase clockDao = new ClockDatabase(activity, 6);
                try {
                    final ClockRecord record = clockDao.getClock(clockId);
                    // Only an existing record is changed. When the id matches none, a toast is
                    // shown and the screen still closes.
                    if (record != null) {
                        record.title = title;
                        record.description = description;
                        record.displayInWidget = checked;
                        record.manualOffsetMinutes = manualOffset;
                        clockDao.update(record);
                        // Widgets are told after the update so they read the new values.
                        ClockDatabase.notifyWidgets(activity);
                    } else {
                        Toast.makeText(view.getContext(), activity.getString(2131755060), Toast.LENGTH_SHORT).show();
                    }
                }
                finally {
                    clockDao.close();
                }
                activity.finish();
                return;
            }
        }
    }
}

package controls;

import android.app.AlertDialog;
import android.text.format.Time;

import app.clock.ClockOptionsDialogListener;
import app.clock.ClockAdapter;
import app.clock.ClockItem;
import app.clock.ClockSelectionListener;

import java.util.ArrayList;

import tm.app.worldClock.TimeZoneConverterActivity;
import tm.app.worldClock.WorldClockActivity;

/** Handles a tap on a clock: mode 4 on the main screen, mode 3 in the time zone converter. */
public final class ClockTapListener implements ClockSelectionListener {
    public final Object owner;
    public final int mode;

    public ClockTapListener(Object owner, int mode) {
        this.owner = owner;
        this.mode = mode;
    }

    @Override
    public void onClockSelected(ClockItem clock) {
        if (mode == 3) {
            // Select the clock and move the sliders to the time it shows.
            TimeZoneConverterActivity activity = (TimeZoneConverterActivity) owner;
            ClockAdapter adapter = (ClockAdapter) activity.clockList.getAdapter();
            adapter.selectClock(clock.record.id);
            adapter.notifyDataSetChanged();
            Time time = clock.currentTime();
            activity.fromSlider.setSeekBarProgress(time.hour * 60 + time.minute);
            return;
        }
        // Mode 4: the choice dialog; ClockOptionsDialogListener matches the choices by their text.
        WorldClockActivity activity = (WorldClockActivity) owner;
        ArrayList<String> items = new ArrayList<>();
        items.add(activity.getString(2131755134));
        items.add(activity.getString(2131755191));
        new AlertDialog.Builder(activity)
                .setTitle(clock.record.title)
                .setItems(items.toArray(new String[0]), new ClockOptionsDialogListener(activity, items, clock))
                .show();
    }
}

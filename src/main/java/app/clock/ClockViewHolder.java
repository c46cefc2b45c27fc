/*
 * Holds the views of one clock row and redraws them from its ClockItem and the shared
 * ClockSettings. ClockAdapter sets item and adapter and then calls updateViews. updateViews fills
 * in the highlight, offsets, zone name, date and time, and when ticking is on it posts the ticker
 * to the handler for the next whole second. A ViewAttachListener of type 0 removes that pending
 * ticker when the row leaves the window, and taps go back to the adapter as a selection.
 */
package app.clock;

import android.os.Handler;
import android.text.format.Time;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvorix.clockBase.utils.RelativeLayoutPlus;

import app.format.TimeZoneTable;
import app.timer.ClockTicker;
import app.visibility.VisibilityListener;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public final class ClockViewHolder extends RecyclerView.ViewHolder
        implements View.OnClickListener {
    public final View itemView;
    public final TextView dateView;
    /**
     * Null until the adapter binds the row; updateViews needs it set.
     */
    public ClockItem item;
    public final TextView offsetView;
    public final TextView dayOffsetView;
    public final TextView zoneNameView;
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView timeView;
    public ClockAdapter adapter;
    public final boolean tickEnabled;
    public final Handler handler;
    public final ClockTicker ticker;
    public final DateFormat dateFormat;

    public ClockViewHolder(View view, boolean handleEnabled, ItemTouchHelper dragHelper, boolean tickEnabled) {
        super(view);
        // Handler() uses the looper of the constructing thread, so ticker posts run on that
        // thread.
        handler = new Handler();
        ticker = new ClockTicker(this, 2);
        this.itemView = view;
        ImageView priorityHandle = view.findViewById(2131296398);
        titleView = view.findViewById(2131296499);
        timeView = view.findViewById(2131296469);
        subtitleView = view.findViewById(2131296467);
        offsetView = view.findViewById(2131296497);
        dayOffsetView = view.findViewById(2131296498);
        zoneNameView = view.findViewById(2131296496);
        dateView = view.findViewById(2131296495);
        dateFormat = android.text.format.DateFormat.getDateFormat(view.getContext());
        view.setOnClickListener(this);

        // The drag handle appears only when a drag helper exists and handles are enabled;
        // otherwise it is GONE and takes no space.
        if (dragHelper != null && handleEnabled) {
            priorityHandle.setVisibility(View.VISIBLE);
            priorityHandle.setOnTouchListener(new DragTouchListener(this, dragHelper));
        } else {
            priorityHandle.setVisibility(View.GONE);
        }

        this.tickEnabled = tickEnabled;
        ((RelativeLayoutPlus) view).setOnWindowVisibilityChangedListener(new VisibilityListener(this, 2));
        // Type 0 makes the attach listener drop this holder's pending ticker on detach.
        view.addOnAttachStateChangeListener(new ViewAttachListener(this, 0));
    }

    /**
     * Requires item to be bound. Settings are read once, and each optional view is set to GONE
     * when its setting is off.
     */
    public final void updateViews() {
        ClockSettings settings = item.settings;
        String nextStr = null;
        View view = this.itemView;
        if (item.selected) {
            view.setBackgroundResource(2131099713);
        } else {
            view.setBackground(null);
        }

        TextView offsetView = this.offsetView;
        if (settings.showOffset) {
            ClockItem item = this.item;
            // offsetAt takes the settings' offsetIndex, and formatOffset receives the result with
            // the GMT label.
            int selectedOffsetMin = item.record.offsetAt(item.settings.offsetIndex);
            offsetView.setText(TimeZoneTable.formatOffset("GMT", selectedOffsetMin));
            offsetView.setVisibility(View.VISIBLE);
        } else {
            offsetView.setVisibility(View.GONE);
        }

        ClockItem clockItem = this.item;
        ClockSettings clockSettings = clockItem.settings;
        ClockRecord homeRecord = clockItem.homeRecord;

        // The relative offset appears only for a clock other than the home record. With a record
        // offset of 60 and a home offset of -300 at the same index, diffMins = 60 - (-300) = 360,
        // labelled with the home title.
        if (homeRecord != null) {
            ClockRecord record = clockItem.record;
            if (homeRecord.id != record.id) {
                String homeTitle = homeRecord.title;
                int offsetIndex = clockSettings.offsetIndex;
                int diffMins = record.offsetAt(offsetIndex) - homeRecord.offsetAt(offsetIndex);
                nextStr = TimeZoneTable.formatOffset(homeTitle, diffMins);
            }
        }

        TextView dayOffsetView = this.dayOffsetView;
        if (nextStr != null) {
            dayOffsetView.setText(nextStr);
            dayOffsetView.setVisibility(View.VISIBLE);
        } else {
            dayOffsetView.setVisibility(View.GONE);
        }

        TextView zoneNameView = this.zoneNameView;
        if (settings.showZoneName) {
            zoneNameView.setVisibility(View.VISIBLE);
        } else {
            zoneNameView.setVisibility(View.GONE);
        }

        // currentTime is read once, so the date and time text come from the same moment.
        Time currentTime = this.item.currentTime();
        TextView dateView = this.dateView;
        if (settings.showDate) {
            dateView.setVisibility(View.VISIBLE);
            // Only year, month and day are copied. android.text.format.Time months are zero-based
            // like Calendar.MONTH, so no adjustment is needed.
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.YEAR, currentTime.year);
            calendar.set(Calendar.MONTH, currentTime.month);
            calendar.set(Calendar.DAY_OF_MONTH, currentTime.monthDay);
            Date date = calendar.getTime();
            DateFormat dateFormat = this.dateFormat;
            String formatted;
            // If the locale's date pattern already has a weekday field (E), it is used as is;
            // otherwise a short weekday and a comma go in front.
            if (dateFormat instanceof SimpleDateFormat && ((SimpleDateFormat) dateFormat).toPattern().indexOf('E') >= 0) {
                formatted = dateFormat.format(date);
            } else {
                formatted = android.text.format.DateFormat.format("E, ", date) + dateFormat.format(date);
            }
            dateView.setText(formatted);
        } else {
            dateView.setVisibility(View.GONE);
        }

        String timeStr;
        TextView timeView = this.timeView;
        // Seconds show only when the item asks for them and the settings allow them.
        boolean showSeconds = this.item.showSeconds && settings.secondsEnabled;
        boolean use24Hour = settings.use24Hour;

        if (showSeconds) {
            if (!use24Hour) {
                timeStr = currentTime.format("%I:%M:%S %p");
                if (timeStr.startsWith("0") && !timeStr.startsWith("0:")) {
                    timeStr = timeStr.substring(1);
                }
            } else {
                timeStr = currentTime.format("%H:%M:%S");
            }
            timeView.setText(timeStr);
        } else {
            if (!use24Hour) {
                timeStr = currentTime.format("%I:%M %p");
                // Same leading-zero trim as above, without seconds: 09:05 PM becomes 9:05 PM.
                if (timeStr.startsWith("0") && !timeStr.startsWith("0:")) {
                    timeStr = timeStr.substring(1);
                }
            } else {
                timeStr = currentTime.format("%H:%M");
            }
            timeView.setText(timeStr);
        }

        if (tickEnabled) {
            Handler handler = this.handler;
            ClockTicker task = this.ticker;
            // Removing first keeps at most one pending tick per holder, however often the row is
            // rebound.
            handler.removeCallbacks(task);
            // The delay reaches the next whole second: at a millisecond remainder of 250 it waits
            // 750 ms.
            handler.postDelayed(task, 1000L - (System.currentTimeMillis() % 1000L));
        }
    }

    @Override
    public void onClick(View view) {
        // Taps before binding, while item or adapter is still null, are ignored.
        ClockItem clockItem = this.item;
        if (clockItem == null) {
            return;
        }
        ClockAdapter adapter = this.adapter;
        if (adapter == null) {
            return;
        }
        adapter.onClockSelected(clockItem);
    }
}

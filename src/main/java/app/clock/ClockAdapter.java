/*
 * Backs a RecyclerView of world clocks. The constructor wraps each stored ClockRecord in a
 * ClockItem, onCreateViewHolder builds ClockViewHolder rows, and onBindViewHolder hands each row
 * its item and this adapter before asking it to redraw. Row taps come back through onClockSelected
 * and go on to the optional listener. The lookup and selection helpers walk the clocks list in
 * order and change item flags only, so views show a change once the row is rebound.
 */
package app.clock;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.TimeZone;

public final class ClockAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements app.clock.ClockSelectionListener {
    /**
     * Items in display order; the drag, delete and lookup code index into this list directly, so
     * its order is the on-screen order.
     */
    public final ArrayList<ClockItem> clocks;
    /**
     * Set from outside after construction; while it is null, selections are dropped.
     */
    public ClockSelectionListener listener;
    public final ItemTouchHelper dragHelper;
    public final boolean handleEnabled;
    public final boolean tickEnabled;

    public ClockAdapter(ArrayList itemList, ClockSettings settings, boolean useHandle, ItemTouchHelper dragHelper, boolean tickEnabled) {
        // Finds the record whose id equals the saved selection. The loop does not stop at a match,
        // so with duplicate ids the last one wins; with no match it stays null.
        ClockRecord selectedRecord = null;
        Iterator iter = itemList.iterator();
        while (iter.hasNext()) {
            ClockRecord record = (ClockRecord) iter.next();
            if (record.id == settings.selectedId) {
                selectedRecord = record;
            }
        }

        this.clocks = new ArrayList();
        int i = 0;
        while (i < itemList.size()) {
            // Every item receives the same selected record (possibly null) next to its own record
            // and the shared settings.
            this.clocks.add(new ClockItem((ClockRecord) itemList.get(i), selectedRecord, settings));
            i++;
        }

        this.dragHelper = dragHelper;
        this.handleEnabled = useHandle;
        this.tickEnabled = tickEnabled;
    }

    @Override
    public final void onClockSelected(ClockItem clockItem) {
        ClockSelectionListener listener = this.listener;
        if (listener != null) {
            listener.onClockSelected(clockItem);
        }
    }

    @Override
    public final int getItemCount() {
        ArrayList list = this.clocks;
        return list == null ? 0 : list.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int index) {
        ClockViewHolder clockHolder = (ClockViewHolder) holder;
        ClockItem clockItem = this.clocks.get(index);
        // Item and adapter are stored before updateViews, which reads the item;
        // ClockViewHolder.onClick needs both. The cast assumes every holder comes from
        // onCreateViewHolder.
        clockHolder.item = clockItem;
        ClockRecord record = clockItem.record;

        String title = record.title;
        clockHolder.titleView.setText(title);

        String description = record.description;
        clockHolder.subtitleView.setText(description);

        // TimeZone.getTimeZone falls back to GMT for an unknown id, so a bad stored id shows the
        // GMT name instead of failing.
        String zoneName = TimeZone.getTimeZone(record.timeZoneId).getDisplayName();
        clockHolder.zoneNameView.setText(zoneName);

        clockHolder.adapter = this;
        clockHolder.updateViews();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView attaches the row itself.
        View itemView = inflater.inflate(2131492923, parent, /* attachToRoot= */ false);

        boolean tickEnabled = this.tickEnabled;
        boolean handleEnabled = this.handleEnabled;
        ItemTouchHelper dragHelper = this.dragHelper;

        return new ClockViewHolder(itemView, handleEnabled, dragHelper, tickEnabled);
    }

    /**
     * Linear search that returns the first item whose record id matches, or null when none does.
     */
    public final ClockItem findClockById(int id) {
        int i = 0;
        while (true) {
            ArrayList list = this.clocks;
            if (i >= list.size()) {
                return null;
            }

            int recordId = ((ClockItem) list.get(i)).record.id;
            if (recordId == id) {
                return this.clocks.get(i);
            }
            i++;
        }
    }

    /**
     * Returns the first item flagged selected, or null when none is.
     */
    public final ClockItem findSelectedClock() {
        int i = 0;
        while (true) {
            ArrayList list = this.clocks;
            if (i >= list.size()) {
                return null;
            }
            if (((ClockItem) list.get(i)).selected) {
                return this.clocks.get(i);
            }
            i++;
        }
    }

    /**
     * Marks each item selected exactly when its record id equals id, so an unknown id clears every
     * selection; no adapter notification is sent here.
     */
    public final void selectClock(int id) {
        int i = 0;
        while (true) {
            ArrayList list = this.clocks;
            if (i >= list.size()) {
                return;
            }
            if (((ClockItem) list.get(i)).record.id == id) {
                this.clocks.get(i).selected = true;
            } else {
                this.clocks.get(i).selected = false;
            }
            i++;
        }
    }

    /**
     * Turns off the per-item seconds flag on all items; ClockViewHolder shows seconds only while
     * this flag and the seconds setting are both true.
     */
    public final void clearHighlights() {
        int i = 0;
        while (true) {
            ArrayList list = this.clocks;
            if (i >= list.size()) {
                return;
            }
            this.clocks.get(i).showSeconds = false;
            i++;
        }
    }
}

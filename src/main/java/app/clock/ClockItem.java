package app.clock;

import android.text.format.Time;

/** One row of the clock list. */
public final class ClockItem {
    public final ClockRecord record;
    /** The home clock, or null. */
    public final ClockRecord homeRecord;
    public final ClockSettings settings;
    public boolean selected;
    public boolean showSeconds = true;
    /** Converter shift in minutes, kept in memory only. */
    public int offset;

    public ClockItem(ClockRecord record, ClockRecord homeRecord, ClockSettings settings) {
        this.record = record;
        this.homeRecord = homeRecord;
        this.settings = settings;
    }

    /** The time in the clock's zone, shifted by the global, the clock's manual and the converter offsets. */
    public Time currentTime() {
        return record.getTime(settings.offsetIndex + offset);
    }
}

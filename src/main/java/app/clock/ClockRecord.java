package app.clock;

import android.text.format.Time;

import java.util.TimeZone;

/** One row of table Clocks. */
public final class ClockRecord {
    public int id;
    public String timeZoneId;
    public String title;
    public String description;
    public int displayPriority;
    public boolean displayInWidget;
    public int manualOffsetMinutes;

    public ClockRecord(int id, String timeZoneId, String title, String description, int displayPriority, boolean displayInWidget, int manualOffsetMinutes) {
        this.id = id;
        this.timeZoneId = timeZoneId;
        this.title = title;
        this.description = description;
        this.displayPriority = displayPriority;
        this.displayInWidget = displayInWidget;
        this.manualOffsetMinutes = manualOffsetMinutes;
    }

    /** The zone's UTC offset in minutes at now plus the global offset, plus this clock's manual offset. */
    public int offsetAt(int globalOffsetMinutes) {
        long at = System.currentTimeMillis() + globalOffsetMinutes * 60000L;
        return TimeZone.getTimeZone(timeZoneId).getOffset(at) / 60000 + manualOffsetMinutes;
    }

    /** The time in this clock's zone at now plus the given offset and this clock's manual offset. */
    public Time getTime(int offsetMinutes) {
        Time time = new Time(timeZoneId);
        time.set(System.currentTimeMillis() + (offsetMinutes + manualOffsetMinutes) * 60000L);
        return time;
    }
}

package timezone;

import java.util.TimeZone;

/** A zone id with its current UTC offset, taken once so that sorting by zone stays consistent. */
public final class TimeZoneWrapper {
    public final String id;
    public final int offsetMillis;

    public TimeZoneWrapper(String id) {
        this.id = id;
        this.offsetMillis = TimeZone.getTimeZone(id).getOffset(System.currentTimeMillis());
    }

    public String getID() {
        return id;
    }

    public int order() {
        return offsetMillis;
    }
}

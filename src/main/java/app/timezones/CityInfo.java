package app.timezones;

import timezone.TimeZoneWrapper;

/** A place the user can pick: its name, its region text (the sort key) and its time zone. */
public final class CityInfo {
    public final String name;
    public final String sortKey;
    public final TimeZoneWrapper type;
    public String lowerCaseName;

    public CityInfo(String name, String region, TimeZoneWrapper type) {
        this.name = name;
        this.sortKey = region;
        this.type = type;
    }
}

/*
 * Saves the city picked from the time-zone list of SelectTimeZoneActivity as a new clock. The
 * record gets the city's name as title, its time-zone ID and its sort key. The code then calls
 * ClockDatabase.notifyWidgets with the database's context.
 */
package tm.app.worldClock;

import data.ClockDatabase;

import app.clock.ClockRecord;

import com.garvorix.clockBase.SelectTimeZoneActivity;

import app.timezones.CityInfo;

import app.work.IoUtils;

public class AddClockActivity extends SelectTimeZoneActivity {
    @Override
    public final void onCityClick(CityInfo cityInfo) {
        String displayName = cityInfo.name;
        String timeZoneId = cityInfo.type.getID();
        String cityName = cityInfo.sortKey;
        ClockDatabase database = null;
        try {
            database = new ClockDatabase(this, 6);
            ClockDatabase.insert(database.db, new ClockRecord(0, timeZoneId, displayName, cityName, 99, true, 0));
            ClockDatabase.notifyWidgets(database.context);
        } finally {
            // Runs in finally, so the database is closed even when insert or notifyWidgets throws.
            IoUtils.closeQuietly(database);
        }
    }
}

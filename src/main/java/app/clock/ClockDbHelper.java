/*
 * Creates the SQLite Clocks table and seeds it with one clock for the device's default time zone,
 * all inside one transaction. An upgrade drops the table and builds it again, discarding every
 * stored clock.
 */
package app.clock;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import data.ClockDatabase;

import java.util.TimeZone;

public final class ClockDbHelper extends SQLiteOpenHelper {
    @Override
    public final void onCreate(SQLiteDatabase database) {
        database.beginTransaction();
        try {
            database.execSQL("CREATE TABLE Clocks (id INTEGER PRIMARY KEY, timeZoneId TEXT, title TEXT, description TEXT, displayPriority INTEGER, displayInWidget INTEGER, manualOffsetMinutes INTEGER)");
            TimeZone defaultTz = TimeZone.getDefault();
            // The title comes from the zone id: underscores become spaces and only the text after
            // the last slash is kept, so America/New_York gives New York. An id with no slash, or
            // one ending in a slash, is kept whole.
            String id = defaultTz.getID().replace('_', ' ');
            int slash = id.lastIndexOf('/');
            if (slash >= 0 && slash < id.length() - 1) {
                id = id.substring(slash + 1);
            }
            ClockDatabase.insert(database, new ClockRecord(0, defaultTz.getID(), id, "", 1, true, 0));
            database.setTransactionSuccessful();
        } catch (Exception dbEx) {
            // On failure the transaction is never marked successful, so endTransaction rolls back
            // the table creation as well; the error is only logged.
            dbEx.printStackTrace();
            Log.e("DataHelper", dbEx.toString());
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public final void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        database.execSQL("DROP TABLE IF EXISTS Clocks");
        onCreate(database);
    }

    public ClockDbHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }
}

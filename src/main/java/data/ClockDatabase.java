/*
 * Wraps one writable handle from ClockDbHelper over clocks.db for the instance methods, while the
 * static helpers take any handle so callers that already hold one can reuse them. Every read goes
 * through query, which maps rows to ClockRecord in a fixed column order sorted by displayPriority,
 * then id. loadClocks opens, reads and closes in one call; changes reach the widgets only when
 * notifyWidgets is called.
 */
package data;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.clock.ClockDbHelper;
import app.clock.ClockRecord;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.List;

/** Opens the clock database (table Clocks) and reads and writes its rows. */
public final class ClockDatabase implements Closeable {
    public final Context context;
    public final SQLiteDatabase db;
    private final ClockDbHelper helper;

    public ClockDatabase(Context context, int version) {
        this.context = context;
        helper = new ClockDbHelper(context, "clocks.db", null, version);
        db = helper.getWritableDatabase();
    }

    @Override
    public void close() {
        // db must not be used after this.
        helper.close();
    }

    /**
     * id is left out, so insert lets SQLite assign it and update never changes it; displayInWidget
     * is stored as 1 or 0.
     */
    private static ContentValues values(ClockRecord r) {
        ContentValues v = new ContentValues();
        v.put("timeZoneId", r.timeZoneId);
        v.put("title", r.title);
        v.put("description", r.description);
        v.put("displayPriority", r.displayPriority);
        v.put("displayInWidget", r.displayInWidget ? 1 : 0);
        v.put("manualOffsetMinutes", r.manualOffsetMinutes);
        return v;
    }

    /** Adds the record as a new row; SQLite gives the id, which is stored back in the record. */
    public static void insert(SQLiteDatabase db, ClockRecord r) {
        // SQLiteDatabase.insert returns -1 when the row cannot be added, and that value then
        // becomes the record's id.
        r.id = (int) db.insert("Clocks", null, values(r));
    }

    public ClockRecord getClock(int id) {
        // An id with no row yields an empty list and so null.
        ArrayList<ClockRecord> list = query(db, "id=?", new String[] {Integer.toString(id)});
        return list.isEmpty() ? null : list.get(0);
    }

    public void update(ClockRecord r) {
        // Matched by r.id; an id that matches no row changes nothing.
        db.update("Clocks", values(r), "id=?", new String[] {Integer.toString(r.id)});
    }

    public void delete(int id) {
        db.delete("Clocks", "id=?", new String[] {Integer.toString(id)});
    }

    private static ArrayList<ClockRecord> query(SQLiteDatabase db, String where, String[] args) {
        ArrayList<ClockRecord> list = new ArrayList<>();
        // The column order must match the indexes read below; id as the second sort key keeps ties
        // stable, e.g. two clocks with priority 99 always come back in id order.
        Cursor c = db.query("Clocks", new String[] {"id", "timeZoneId", "title", "description", "displayPriority", "displayInWidget", "manualOffsetMinutes"},
                where, args, null, null, "displayPriority, id");
        try {
            while (c.moveToNext()) {
                // Column 5 counts as true for any non-zero value.
                list.add(new ClockRecord(c.getInt(0), c.getString(1), c.getString(2), c.getString(3), c.getInt(4), c.getInt(5) != 0, c.getInt(6)));
            }
        } finally {
            // Closed in finally, so a failing row read still releases the cursor.
            c.close();
        }
        return list;
    }

    /** All clocks, ordered by displayPriority. */
    public static ArrayList<ClockRecord> queryAll(SQLiteDatabase db) {
        return query(db, null, null);
    }

    public static ArrayList<ClockRecord> loadClocks(Context context) {
        // A fresh connection on each call; the returned list holds only ClockRecord objects and
        // stays usable after close.
        ClockDatabase database = new ClockDatabase(context, 6);
        try {
            return queryAll(database.db);
        } finally {
            database.close();
        }
    }

    /** True when there are clocks but none of them is shown in widgets. */
    public static boolean isAllHidden(Context context, List clocks, SharedPreferences prefs) {
        // Any clock with displayInWidget returns false at once; e.g. two clocks both false give
        // true, and an empty list gives false.
        for (Object o : clocks) {
            if (((ClockRecord) o).displayInWidget) {
                return false;
            }
        }
        return !clocks.isEmpty();
    }

    /** Tells the widgets that the clocks changed. */
    public static void notifyWidgets(Context context) {
        report.ErrorReporter.notifyWidgets(context);
    }
}

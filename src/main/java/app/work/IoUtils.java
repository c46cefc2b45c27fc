/*
 * Reads a "key TAB value" asset into a map, writes and reads back lists of ClockRecord as JSON,
 * and deletes a clock before telling the widgets.
 */
package app.work;

import android.content.Context;

import app.clock.ClockRecord;

import data.ClockDatabase;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;

public final class IoUtils {
    /** Reads an asset of "key TAB value" lines; an unreadable asset gives what was read so far. */
    public static HashMap<String, String> loadMap(Context context, String asset) {
        HashMap<String, String> map = new HashMap<>();
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new InputStreamReader(context.getAssets().open(asset), StandardCharsets.UTF_8));
            String line;
            while ((line = reader.readLine()) != null) {
                int tab = line.indexOf('\t');
                // tab > 0 skips lines with no tab and lines starting with one (an empty key). The
                // value keeps any later tabs, and a repeated key keeps its last value.
                if (tab > 0) {
                    map.put(line.substring(0, tab), line.substring(tab + 1));
                }
            }
        } catch (IOException e) {
            // an unreadable asset leaves the map as read so far
        } finally {
            // This runs after a failure too, and the reader is still null if opening the asset
            // failed.
            closeQuietly(reader);
        }
        return map;
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (Exception ignored) {
        }
    }

    /** Reads the clocks that serializeClocks wrote (a JSON array of objects); ids are left 0 for the database to give. */
    public static ArrayList<ClockRecord> parseClocks(String text) throws JSONException {
        JSONArray array = new JSONArray(text);
        ArrayList<ClockRecord> clocks = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            JSONObject o = array.getJSONObject(i);
            // Only timeZoneId is required, and without it getString throws JSONException. Missing
            // fields default to an empty title and description, priority 99, shown in widgets and
            // no offset.
            clocks.add(new ClockRecord(0, o.getString("timeZoneId"), o.optString("title"), o.optString("description"),
                    o.optInt("displayPriority", 99), o.optBoolean("displayInWidget", true), o.optInt("manualOffsetMinutes")));
        }
        return clocks;
    }

    public static String serializeClocks(ArrayList<ClockRecord> clocks) throws JSONException {
        JSONArray array = new JSONArray();
        for (ClockRecord c : clocks) {
            // A null title or description leaves its key out, which parseClocks reads back as an
            // empty string.
            array.put(new JSONObject().put("timeZoneId", c.timeZoneId).put("title", c.title).put("description", c.description)
                    .put("displayPriority", c.displayPriority).put("displayInWidget", c.displayInWidget)
                    .put("manualOffsetMinutes", c.manualOffsetMinutes));
        }
        // The array is written with two-space indentation.
        return array.toString(2);
    }

    /** Deletes the clock with this id and tells the widgets. */
    public static void deleteClock(Context context, int id) {
        ClockDatabase database = new ClockDatabase(context, 6);
        try {
            database.delete(id);
        } finally {
            database.close();
        }
        ClockDatabase.notifyWidgets(context);
    }
}

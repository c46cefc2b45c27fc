/*
 * Connects the preferences screen to clock import and export. Preference clicks launch system file
 * intents through the activity's two launchers, and their results return here in onActivityResult.
 * An import reads the chosen file as UTF-8 text, parses it into clock records and inserts each
 * one. An export serializes every stored clock and writes the text to the document the user
 * created. Failures are shown as long toasts, and most are also passed to the error reporter.
 */
package app.clock;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.preference.Preference;

import app.work.IoUtils;

import data.ClockDatabase;

import reporting.ErrorReporter;

import androidx.preference.Preference.OnPreferenceChangeListener;
import androidx.preference.Preference.OnPreferenceClickListener;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONException;

import tm.app.worldClock.NotificationClock;
import tm.app.worldClock.WorldClockPreferencesActivity;

/**
 * Mode selects the action. For results, mode 0 imports and any other value exports. For clicks,
 * mode 2 picks a file and any other value creates one. Mode 4 is the notification check boxes' change
 * listener and mode 5 the settings fragment's ready callback.
 */
public final class PreferenceActionHandler implements ActivityResultCallback, OnPreferenceClickListener, OnPreferenceChangeListener, Runnable {
    public final int mode;
    public final WorldClockPreferencesActivity activity;

    public PreferenceActionHandler(WorldClockPreferencesActivity worldClockPreferencesActivity, int mode) {
        this.mode = mode;
        this.activity = worldClockPreferencesActivity;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        WorldClockPreferencesActivity worldClockPreferencesActivity = this.activity;
        switch (this.mode) {
            case 2:
                // getClass() throws NullPointerException if the activity is null, so it fails fast
                // before the launch.
                worldClockPreferencesActivity.getClass();
                // Any MIME type can be picked; whether the content is valid is decided later by
                // the parser.
                Intent intent = new Intent("android.intent.action.GET_CONTENT");
                intent.setType("*/*");
                worldClockPreferencesActivity.importLauncher.launch(intent);
                return true;
            default:
                worldClockPreferencesActivity.getClass();
                // CREATE_DOCUMENT with the OPENABLE category gives back a URI that can be opened
                // as a stream. The title is only a suggested name, which the user may change.
                Intent intent2 = new Intent("android.intent.action.CREATE_DOCUMENT");
                intent2.addCategory("android.intent.category.OPENABLE");
                intent2.setType("text/plain");
                intent2.putExtra("android.intent.extra.TITLE", "exported_clocks.txt");
                worldClockPreferencesActivity.exportLauncher.launch(intent2);
                return true;
        }
    }

    @Override
    public final boolean onPreferenceChange(Preference preference, Object newValue) {
        WorldClockPreferencesActivity worldClockPreferencesActivity = this.activity;
        worldClockPreferencesActivity.getClass();
        // The new value must be a Boolean for this cast to succeed. Permission is requested only
        // when a box is turned on, while turning one off still triggers the posted refresh.
        if (((Boolean) newValue).booleanValue()) {
            NotificationClock.requestNotificationPermission(worldClockPreferencesActivity, true);
        }
        // The new value is stored only after this returns true, so the refresh is posted to run after that.
        new Handler(Looper.getMainLooper()).post(() -> NotificationClock.updateNotifications(worldClockPreferencesActivity.getApplicationContext()));
        return true;
    }

    @Override
    public final void run() {
        // The fragment has loaded its preferences.
        this.activity.initPreferences();
    }

    @Override
    public final void onActivityResult(Object obj) {
        Uri data;
        final int mode = this.mode;
        Context appContext = this.activity;
        // The launcher delivers an ActivityResult, which carries the result code and the returned
        // intent.
        final ActivityResult result = (ActivityResult) obj;
        switch (mode) {
            case 0:
                appContext.getClass();
                // A cancelled pick does nothing.
                if (result.getResultCode() == Activity.RESULT_OK) {
                    String json = null;
                    Intent intent = result.getData();
                    // A missing intent or URI skips reading entirely, so json stays null.
                    if (!(intent == null || (data = intent.getData()) == null)) {
                        try {
                            // The content resolver can return null instead of throwing, which is
                            // handled explicitly just below.
                            InputStream openInputStream = appContext.getContentResolver().openInputStream(data);
                            String text;
                            try {
                                if (openInputStream == null) {
                                    throw new RuntimeException("Failed to open input stream (NULL)");
                                }
                                // The stream is read to its end, since available() may report
                                // fewer bytes than the file holds, or none.
                                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                                byte[] buffer = new byte[8192];
                                int read;
                                while ((read = openInputStream.read(buffer)) != -1) {
                                    bytes.write(buffer, 0, read);
                                }
                                text = new String(bytes.toByteArray(), StandardCharsets.UTF_8);
                            } catch (Throwable readFailure) {
                                if (openInputStream != null) {
                                    try {
                                        openInputStream.close();
                                    } catch (Throwable closeFailure) {
                                        readFailure.addSuppressed(closeFailure);
                                    }
                                }
                                throw readFailure;
                            }
                            // If this close throws, json is never assigned and the import stops
                            // after the toast.
                            openInputStream.close();
                            json = text;
                        } catch (Throwable failure) {
                            // getMessage() may be null, so toString() is used instead to keep the
                            // toast from being empty.
                            String message = failure.getMessage();
                            if (message == null) {
                                message = failure.toString();
                            }
                            Toast.makeText(appContext, message, Toast.LENGTH_LONG).show();
                            ErrorReporter.report(failure);
                        }
                    }
                    // json stays null when there was no URI or reading failed, and then nothing is
                    // imported.
                    if (json != null) {
                        ArrayList clocks;
                        try {
                            // A parse error is shown and the method returns before the database is
                            // opened, so nothing is inserted.
                            clocks = IoUtils.parseClocks(json);
                        } catch (JSONException e) {
                            Toast.makeText(appContext, e.getMessage(), Toast.LENGTH_LONG).show();
                            return;
                        }
                        ClockDatabase clockDatabase = new ClockDatabase(appContext, 6);
                        Iterator it = clocks.iterator();
                        while (it.hasNext()) {
                            ClockRecord clock = (ClockRecord) it.next();
                            // Widgets are notified after every insert, so importing three clocks
                            // sends three notifications.
                            ClockDatabase.insert(clockDatabase.db, clock);
                            ClockDatabase.notifyWidgets(clockDatabase.context);
                        }
                        clockDatabase.close();
                        // The toast shows only the number of imported clocks, for example "3".
                        Toast.makeText(appContext, "" + clocks.size(), Toast.LENGTH_LONG).show();
                        return;
                    }
                    return;
                }
                return;
            default:
                appContext.getClass();
                // A cancelled document creation does nothing.
                if (result.getResultCode() == Activity.RESULT_OK) {
                    ClockDatabase clockDatabase2 = null;
                    try {
                        clockDatabase2 = new ClockDatabase(appContext, 6);
                        // All rows are read and serialized before the target URI is checked.
                        String serializeClocks = IoUtils.serializeClocks(ClockDatabase.queryAll(clockDatabase2.db));
                        Intent intent2 = result.getData();
                        if (intent2 != null) {
                            Uri data2 = intent2.getData();
                            if (data2 != null) {
                                try {
                                    OutputStream openOutputStream = appContext.getContentResolver().openOutputStream(data2);
                                    if (openOutputStream != null) {
                                        try {
                                            // The no-argument getBytes() uses the platform
                                            // charset, which on Android is UTF-8, matching the
                                            // import's decoding.
                                            openOutputStream.write(serializeClocks.getBytes());
                                        } finally {
                                            // The stream is closed even if the write throws.
                                            openOutputStream.close();
                                        }
                                    } else {
                                        // This is not an IOException, so it skips the inner catch
                                        // and reaches the outer handler, which shows a toast and
                                        // reports it.
                                        throw new RuntimeException("Failed to open output stream");
                                    }
                                } catch (IOException e2) {
                                    // Write errors are shown but not reported. Execution then
                                    // continues to the close after the try.
                                    Toast.makeText(appContext, e2.getMessage(), Toast.LENGTH_LONG).show();
                                }
                            }
                        }
                    } catch (Throwable failure) {
                        // The finally closes the database on the failure path, and the return
                        // below keeps the later close from running a second time.
                        try {
                            String message = failure.getMessage();
                            if (message == null) {
                                message = failure.toString();
                            }
                            Toast.makeText(appContext, message, Toast.LENGTH_LONG).show();
                            ErrorReporter.report(failure);
                        } finally {
                            // The database is null when its constructor itself threw.
                            if (clockDatabase2 != null) {
                                clockDatabase2.close();
                            }
                        }
                        return;
                    }
                    clockDatabase2.close();
                    return;
                }
                return;
        }
    }
}

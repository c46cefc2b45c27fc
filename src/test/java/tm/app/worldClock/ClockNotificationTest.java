/*
 * Drives MyApplication's start, the system boot, time and zone broadcasts, and NotificationClock
 * directly, then checks the ongoing notifications by inflating their RemoteViews and reading the
 * visible texts. Helpers add a Paris clock to the database, flip preferences synchronously and
 * drain the main looper, so queued receivers and posts have run before each assertion. Titles read
 * back from the database give the expected row order. The start test also checks that the widget
 * revival job stays a single enqueued unique work item across repeated starts.
 */
package tm.app.worldClock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextClock;
import android.widget.TextView;
import androidx.preference.PreferenceManager;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import app.clock.ClockRecord;
import data.ClockDatabase;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** App start, the digital (2001) and analog (2002) clock notifications. */
@RunWith(RobolectricTestRunner.class)
public class ClockNotificationTest {
	/**
	 * These are resource ids; set() turns them into the preference key strings with getString.
	 */
	private static final int DIGITAL = R.string.key_notification_digital, ANALOG = R.string.key_notification_analog;
	private final Application app = RuntimeEnvironment.getApplication();
	private final NotificationManager nm = app.getSystemService(NotificationManager.class);

	/**
	 * Opens the database at version 6, inserts Paris with priority 1 and widget display on, then
	 * closes it so loadClocks sees the row. The size check of 2 relies on a new database already
	 * holding the device-zone clock, so the list is that clock plus Paris.
	 */
	private List<String> addParis() {
		ClockDatabase db = new ClockDatabase(app, 6);
		ClockDatabase.insert(db.db, new ClockRecord(0, "Europe/Paris", "Paris", "", 1, true, 0));
		db.close();
		List<String> titles = new ArrayList<>();
		for (ClockRecord r : ClockDatabase.loadClocks(app)) titles.add(r.title);
		assertEquals(2, titles.size());
		return titles;
	}

	private void set(int key, boolean on) {
		// commit() writes synchronously, so code that reads the preference right after this call
		// sees the new value.
		PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean(app.getString(key), on).commit();
	}

	private static void idle() {
		// Runs every task queued on the paused main looper, such as broadcast receivers and
		// handler posts, up to the current fake time.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The notification's content view as the shade shows it. */
	private View shown(int id) {
		Notification n = shadowOf(nm).getNotification(id);
		assertNotNull("notification " + id, n);
		// Applying the RemoteViews into a throwaway FrameLayout inflates the real layout, so
		// visibility and texts can be read from ordinary views.
		return n.contentView.apply(app, new FrameLayout(app));
	}

	/** Texts of the visible city/message views, in layout order. */
	private static List<String> texts(View v, List<String> out) {
		// A view that is not visible prunes its whole subtree, as the shade would not show it.
		if (v.getVisibility() != View.VISIBLE) return out;
		// TextClocks are skipped because their text is the ticking time, and empty TextViews so
		// unused slots add no "" entries; a visible "Paris" label, a TextClock and an empty label
		// give ["Paris"].
		if (v instanceof TextView && !(v instanceof TextClock) && ((TextView) v).length() > 0) out.add(((TextView) v).getText().toString());
		if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
		return out;
	}

	/**
	 * Collects ids of unique revival work that is not finished and carries the ReviveWidgetsWorker
	 * class name as a tag, so only live enqueues count.
	 */
	private List<UUID> pendingRevival(WorkManager wm) throws Exception {
		List<UUID> ids = new ArrayList<>();
		for (WorkInfo info : wm.getWorkInfosForUniqueWork(MyApplication.REVIVE_WIDGETS_WORK).get()) {
			if (!info.getState().isFinished() && info.getTags().contains(ReviveWidgetsWorker.class.getName())) ids.add(info.getId());
		}
		return ids;
	}

	@Test
	public void startMakesChannelsPostsDigitalClocksAndSchedulesOneRevival() throws Exception {
		List<String> titles = addParis();
		set(DIGITAL, true);
		WorkManager wm = WorkManager.getInstance(app);
		// WorkManager outlives one test's application: drop what an earlier start enqueued.
		wm.cancelUniqueWork(MyApplication.REVIVE_WIDGETS_WORK).getResult().get();
		// Calling onCreate directly reruns the application start on the existing Robolectric
		// application.
		app.onCreate();
		idle();
		assertNotNull(nm.getNotificationChannel("Digital Clock"));
		assertNotNull(nm.getNotificationChannel("Analog Clock"));
		assertEquals("Digital Clock", shadowOf(nm).getNotification(2001).getChannelId());
		assertEquals(titles, texts(shown(2001), new ArrayList<>()));
		List<UUID> work = pendingRevival(wm);
		assertEquals(1, work.size());
		// A second start must leave the same work id pending, so the revival job is neither
		// duplicated nor replaced.
		app.onCreate();
		assertEquals(work, pendingRevival(wm));
	}

	@Test
	public void digitalSettingPostsOrCancelsOnBootAndTimeChange() {
		List<String> titles = addParis();
		set(DIGITAL, true);
		app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
		idle();
		assertEquals(titles, texts(shown(2001), new ArrayList<>()));
		set(DIGITAL, false);
		app.sendBroadcast(new Intent(Intent.ACTION_TIME_CHANGED));
		idle();
		assertNull(shadowOf(nm).getNotification(2001));
	}

	@Test
	public void digitalRowsFollowZoneAndHourSettingAndOpenTheClocks() {
		addParis();
		set(DIGITAL, true);
		set(R.string.key_24_hour_format, false);
		// No idle follows this call, so the notification is posted within updateNotifications
		// itself.
		NotificationClock.updateNotifications(app);
		View view = shown(2001);
		TextClock paris = view.findViewById(R.id.text_clock_1);
		assertEquals("Europe/Paris", paris.getTimeZone());
		// With the 24-hour preference off, the row's TextClock gets the 12-hour pattern even as
		// its 24-hour format, so the system clock setting cannot switch it.
		assertEquals("h:mm a", paris.getFormat24Hour().toString());
		assertEquals(View.GONE, ((View) view.findViewById(R.id.text_clock_2)).getVisibility());
		((View) view.findViewById(R.id.city_1)).performClick();
		// Clicking a city cell fires its PendingIntent; idling lets the start reach the shadow
		// application.
		idle();
		assertEquals(WorldClockActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void hiddenOrNoClocksShowAMessageInsteadOfRows() {
		set(DIGITAL, true);
		ClockDatabase db = new ClockDatabase(app, 6);
		ClockRecord only = ClockDatabase.queryAll(db.db).get(0);
		// Hiding the only stored clock, the device-zone one, from widgets makes the notification
		// show the all-hidden message instead of rows; notifyWidgets is what triggers the redraw.
		only.displayInWidget = false;
		db.update(only);
		ClockDatabase.notifyWidgets(app);
		idle();
		assertEquals(Arrays.asList(app.getString(R.string.all_clocks_hidden)), texts(shown(2001), new ArrayList<>()));
		// Deleting that clock leaves the database empty, which switches the message to the
		// no-clocks text.
		db.delete(only.id);
		db.close();
		ClockDatabase.notifyWidgets(app);
		idle();
		assertEquals(Arrays.asList(app.getString(R.string.no_clocks)), texts(shown(2001), new ArrayList<>()));
	}

	@Test
	public void zoneChangeRedrawsTheAnalogNotificationAlone() {
		List<String> titles = addParis();
		set(ANALOG, true);
		app.sendBroadcast(new Intent(Intent.ACTION_TIMEZONE_CHANGED));
		idle();
		assertEquals("Analog Clock", shadowOf(nm).getNotification(2002).getChannelId());
		assertEquals(titles, texts(shown(2002), new ArrayList<>()));
		// Only the analog setting is on, so the zone change must not post the digital
		// notification.
		assertNull(shadowOf(nm).getNotification(2001));
	}

	@Test
	public void startTurnsAStoredColourNameIntoItsColour() {
		String key = app.getString(R.string.key_widget_background);
		PreferenceManager.getDefaultSharedPreferences(app).edit().putString(key, "Red").commit();
		app.onCreate();
		// Start must replace the stored colour name under the same key with an int value; the
		// expected number is checked as given.
		assertEquals(-1862336512, PreferenceManager.getDefaultSharedPreferences(app).getInt(key, 0));
	}
}

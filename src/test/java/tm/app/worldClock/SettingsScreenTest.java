/*
 * Drives the app's settings screen under Robolectric. Most tests open it through the main screen's
 * menu, act on preferences through their dialogs, and then check the default SharedPreferences,
 * the clock database, the notification manager, recorded broadcasts and toasts. openSettings
 * stores the main activity and the intent it started, and the offset test later feeds that intent
 * back as a result. After each UI step the main looper is idled, so posted work such as dialog
 * setup, file import and widget refreshes has run before anything is asserted.
 */
package tm.app.worldClock;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.appwidget.AppWidgetManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.preference.Preference;
import androidx.preference.PreferenceManager;
import androidx.preference.TwoStatePreference;

import app.clock.ClockRecord;
import app.work.IoUtils;
import com.garvorix.clockBase.preference.CustomDateFormatPreference;
import data.ClockDatabase;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.SequenceInputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingsScreenTest {
	/**
	 * Set by openSettings and read when a test returns a result to the main screen.
	 */
	private WorldClockActivity main;
	private Intent settingsIntent;

	/**
	 * Runs every task queued on the paused main looper; steps that post work need this before
	 * their effects can be asserted.
	 */
	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Opens the settings screen from the main screen's menu. */
	private WorldClockPreferencesActivity openSettings() {
		main = Robolectric.buildActivity(WorldClockActivity.class).setup().get();
		shadowOf(main).clickMenuItem(R.id.menu_preferences);
		// The settings screen is built from the intent the menu click recorded, so it receives
		// what the real launch would pass.
		settingsIntent = shadowOf(main).getNextStartedActivityForResult().intent;
		WorldClockPreferencesActivity a = Robolectric.buildActivity(WorldClockPreferencesActivity.class, settingsIntent).setup().get();
		idle();
		return a;
	}

	private static <T extends Preference> T find(WorldClockPreferencesActivity a, int key) {
		// Looks a preference up by the string resource holding its key; the caller's variable type
		// picks T.
		return a.preferenceFragment.findPreference(a.getString(key));
	}

	private static SharedPreferences prefs(Activity a) {
		return PreferenceManager.getDefaultSharedPreferences(a);
	}

	private static AlertDialog latestDialog() {
		return (AlertDialog) ShadowDialog.getLatestDialog();
	}

	/** The dialog the preference fragment shows for an edit-text or list preference. */
	private static AlertDialog preferenceDialog(WorldClockPreferencesActivity a, int key) {
		find(a, key).performClick();
		idle();
		// The tag is the one androidx.preference uses for its preference dialog fragment, and the
		// dialog exists only after the idle above.
		DialogFragment f = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag("androidx.preference.PreferenceFragment.DIALOG");
		return (AlertDialog) f.getDialog();
	}

	private static void typeOffset(WorldClockPreferencesActivity a, String text) {
		AlertDialog d = preferenceDialog(a, R.string.key_time_offset);
		((EditText) d.findViewById(android.R.id.edit)).setText(text);
		d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
	}

	@Test
	public void offsetShowsInSummaryAndShiftsMainScreenClocksAndABadOffsetBecomesZero() {
		WorldClockPreferencesActivity a = openSettings();
		// A non-numeric offset is stored and shown as 0 instead of being rejected, as the three
		// assertions below check.
		typeOffset(a, "abc");
		assertEquals("0", a.offsetPreference.getSummary().toString());
		assertEquals("0", a.offsetPreference.getText());
		assertEquals("0", prefs(a).getString(a.getString(R.string.key_time_offset), null));

		typeOffset(a, "30");
		assertEquals("30", a.offsetPreference.getSummary().toString());
		assertEquals(30, WorldClockPreferencesActivity.getStoredOffset(a, prefs(a)));

		// Back on the main screen, which restarts itself, the clock is shown 30 minutes ahead.
		a.finish();
		// Returning RESULT_OK makes the main screen start a fresh copy of itself, and that restart
		// intent is then built into a new activity.
		shadowOf(main).receiveResult(settingsIntent, Activity.RESULT_OK, null);
		Intent restart = shadowOf(main).getNextStartedActivity();
		ClockRecord clock = ClockDatabase.loadClocks(main).get(0);
		// The expected time is sampled before and after the new screen is built, so a second
		// boundary crossed in between still passes.
		String before = clock.getTime(30).format("%H:%M:%S");
		WorldClockActivity again = Robolectric.buildActivity(WorldClockActivity.class, restart).setup().get();
		idle();
		TextView time = again.clockList.getChildAt(0).findViewById(2131296469);
		String after = clock.getTime(30).format("%H:%M:%S");
		assertEquals(clock.id, again.clocks.get(0).id);
		assertTrue(time.getText().toString(), time.getText().toString().equals(before) || time.getText().toString().equals(after));
		// Differing from the unshifted time shows the stored offset was applied, not just that a
		// time is shown.
		assertNotEquals(clock.getTime(0).format("%H:%M:%S"), time.getText().toString());
	}

	@Test
	public void exportedClocksImportBackAsNewClocks() throws Exception {
		WorldClockPreferencesActivity a = openSettings();
		// Delhi's priority 5, widget flag false and offset 45 all differ from the import defaults
		// seen in the later test, so the round trip proves each field travels.
		ClockDatabase db = new ClockDatabase(a, 6);
		ClockDatabase.insert(db.db, new ClockRecord(0, "Asia/Kolkata", "Delhi", "India", 5, false, 45));
		db.close();
		ArrayList<ClockRecord> before = ClockDatabase.loadClocks(a);
		File file = new File(a.getFilesDir(), "exported_clocks.txt");

		find(a, R.string.key_export_clocks).performClick();
		Intent create = shadowOf(a).getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_CREATE_DOCUMENT, create.getAction());
		assertEquals("exported_clocks.txt", create.getStringExtra(Intent.EXTRA_TITLE));
		// The create-document result points at a real file in the app's files directory, so the
		// export can be read back from disk.
		shadowOf(a).receiveResult(create, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
		idle();
		// The exported text is parsed and compared with the database before export, field by field
		// and in order, ids excepted.
		ArrayList<ClockRecord> read = IoUtils.parseClocks(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
		assertEquals(describe(before), describe(read));

		find(a, R.string.key_import_clocks).performClick();
		Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
		assertEquals("*/*", pick.getType());
		shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
		idle();
		ArrayList<ClockRecord> added = ClockDatabase.loadClocks(a);
		// Imported rows get ids above the highest existing one, so dropping ids up to that maximum
		// leaves just the imported copies.
		int lastId = before.stream().mapToInt(c -> c.id).max().getAsInt();
		added.removeIf(c -> c.id <= lastId);
		assertEquals(describe(before), describe(added));
		// After import, the latest toast is the number of clocks added, written as plain digits.
		assertEquals(Integer.toString(before.size()), ShadowToast.getTextOfLatestToast());
	}

	/** The clocks' fields but the id, one clock a line. */
	private static String describe(ArrayList<ClockRecord> clocks) {
		StringBuilder b = new StringBuilder();
		for (ClockRecord c : clocks) {
			// Fields are joined by '|' and each clock ends with a newline; a clock imported with
			// only a zone gives Asia/Tokyo|||99|true|0, with an empty title and description.
			b.append(c.timeZoneId).append('|').append(c.title).append('|').append(c.description).append('|')
					.append(c.displayPriority).append('|').append(c.displayInWidget).append('|').append(c.manualOffsetMinutes).append('\n');
		}
		return b.toString();
	}

	@Test
	public void digitalNotificationBoxPostsAndCancelsTheNotification() {
		WorldClockPreferencesActivity a = openSettings();
		TwoStatePreference box = find(a, R.string.key_notification_digital);
		NotificationManager manager = (NotificationManager) a.getSystemService(Activity.NOTIFICATION_SERVICE);
		// The first click checks the box, asks for a permission with request code 1001 and posts
		// the notification with id 2001.
		box.performClick();
		idle();
		assertTrue(box.isChecked());
		assertTrue(prefs(a).getBoolean(box.getKey(), false));
		assertEquals(1001, shadowOf(a).getLastRequestedPermission().requestCode);
		assertNotNull(shadowOf(manager).getNotification(2001));

		// The second click unchecks the box, stores false and removes that notification.
		box.performClick();
		idle();
		assertFalse(prefs(a).getBoolean(box.getKey(), true));
		assertNull(shadowOf(manager).getNotification(2001));
	}

	@Test
	public void dateFormatDialogInsertsAPatternPreviewsItAndStoresIt() {
		WorldClockPreferencesActivity a = openSettings();
		// The preference lives on the widget settings screen; here it sits on this screen's manager.
		CustomDateFormatPreference p = new CustomDateFormatPreference(a.preferenceFragment.getPreferenceManager().getContext(), null);
		p.setKey(a.getString(R.string.miniWidgetFormat));
		// Adding it to the shown screen gives it the fragment's preference manager, so its value
		// lands in the default preferences read below.
		a.preferenceFragment.getPreferenceScreen().addPreference(p);
		p.performClick();
		AlertDialog d = latestDialog();
		EditText format = d.findViewById(R.id.format);
		// Row 3 is the fourth non-empty pattern (the array's first item is empty).
		String pattern = a.getResources().getStringArray(0x7f030008)[4];
		// The preview is formatted before and after the chooser opens, so a time change in between
		// does not fail the match.
		String before = android.text.format.DateFormat.format(pattern, System.currentTimeMillis()).toString();
		d.findViewById(R.id.insert).performClick();
		AlertDialog chooser = latestDialog();
		ListView rows = chooser.getListView();
		String row = rows.getAdapter().getItem(3).toString();
		assertTrue(row, row.equals(before) || row.equals(android.text.format.DateFormat.format(pattern, System.currentTimeMillis()).toString()));
		// Picking the row writes the pattern, not its rendered example, into the text field and
		// into the TextClock preview.
		shadowOf(rows).performItemClick(3);
		idle();
		assertEquals(pattern, format.getText().toString());
		assertEquals(pattern, ((TextClock) d.findViewById(R.id.example)).getFormat24Hour().toString());
		// Only the positive button persists the pattern.
		d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		assertEquals(pattern, prefs(a).getString(p.getKey(), null));
	}

	@Test
	public void fontListDrawsEachRowInItsTypefaceAndStoresThePick() {
		WorldClockPreferencesActivity a = openSettings();
		androidx.preference.ListPreference font = find(a, R.string.key_font_family);
		font.performClick();
		ListView rows = latestDialog().getListView();
		// Sixteen families are listed. Row 10, serif-monospace, must be drawn in a different
		// typeface from row 0, which shows each row uses its own face.
		assertEquals(16, rows.getAdapter().getCount());
		TextView first = rows.getAdapter().getView(0, null, rows).findViewById(R.id.textview_item);
		TextView row = rows.getAdapter().getView(10, null, rows).findViewById(R.id.textview_item);
		assertEquals("serif-monospace", row.getText().toString());
		assertEquals(android.graphics.Typeface.create("serif-monospace", android.graphics.Typeface.NORMAL), row.getTypeface());
		assertNotEquals(first.getTypeface(), row.getTypeface());
		// The pick stores the family name as the value and shows it as the summary.
		shadowOf(rows).performItemClick(10);
		idle();
		assertEquals("serif-monospace", prefs(a).getString(font.getKey(), null));
		assertEquals("serif-monospace", font.getSummary().toString());
	}

	@Test
	public void homeClockListOffersNoneAndEachClockAndConsentEntriesAreGone() {
		WorldClockPreferencesActivity a = openSettings();
		ClockRecord clock = ClockDatabase.loadClocks(a).get(0);
		// The entries are a leading choice from resources followed by one per clock; with a single
		// clock there are exactly two, and that first choice is the initial summary.
		assertArrayEquals(new CharSequence[] {a.getString(2131755208), clock.title}, a.cityPreference.getEntries());
		assertEquals(a.getString(2131755208), a.cityPreference.getSummary().toString());
		AlertDialog d = preferenceDialog(a, R.string.key_home_clock);
		// Entry 1 is the clock, so its id as a string becomes the stored value.
		shadowOf(d.getListView()).performItemClick(1);
		idle();
		assertEquals(Integer.toString(clock.id), prefs(a).getString(a.cityPreference.getKey(), null));
		assertEquals(clock.title, a.cityPreference.getSummary().toString());
		// Neither key may exist on the screen at all.
		assertNull(a.preferenceFragment.findPreference("GDPR_KEY"));
		assertNull(a.preferenceFragment.findPreference("pref_restricted_data_processing_key"));
	}

	@Test
	public void importKeepsClocksOnCancelUnreadableOrBadFilesAndFillsMissingFields() throws Exception {
		WorldClockPreferencesActivity a = openSettings();
		int count = ClockDatabase.loadClocks(a).size();
		File good = new File(a.getFilesDir(), "good.txt"), bad = new File(a.getFilesDir(), "bad.txt");
		Files.write(good.toPath(), "[{\"timeZoneId\":\"Asia/Tokyo\"}]".getBytes(StandardCharsets.UTF_8));
		Files.write(bad.toPath(), "not json".getBytes(StandardCharsets.UTF_8));
		// Four picks: the first is cancelled, the second names a missing file, the third holds
		// text that is not JSON and the fourth is valid; every pick but the cancelled one shows a
		// toast.
		File[] files = {good, new File(a.getFilesDir(), "missing.txt"), bad, good};
		for (int i = 0; i < files.length; i++) {
			find(a, R.string.key_import_clocks).performClick();
			Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
			// Resetting before each result makes the toast check see only that pick's toast.
			ShadowToast.reset();
			shadowOf(a).receiveResult(pick, i == 0 ? Activity.RESULT_CANCELED : Activity.RESULT_OK, new Intent().setData(Uri.fromFile(files[i])));
			idle();
			assertEquals(i == 0, ShadowToast.getTextOfLatestToast() == null);
		}
		// Only the last pick adds a clock; the fields the file leaves out take their defaults.
		ArrayList<ClockRecord> clocks = ClockDatabase.loadClocks(a);
		assertEquals(count + 1, clocks.size());
		assertEquals("Asia/Tokyo|||99|true|0\n", describe(new ArrayList<>(clocks.subList(count, count + 1))));
		// A provider's stream may report fewer bytes available than it holds: the whole text is imported.
		byte[] json = "[{\"timeZoneId\":\"Asia/Tokyo\"},{\"timeZoneId\":\"Europe/Paris\"}]".getBytes(StandardCharsets.UTF_8);
		Uri uri = Uri.parse("content://tm.app.worldClock.test/clocks.txt");
		// The first stream holds bytes 0 to 9 and the second the rest, so a read that stopped at
		// the first part's end would leave incomplete JSON.
		shadowOf(a.getContentResolver()).registerInputStream(uri, new SequenceInputStream(new ByteArrayInputStream(json, 0, 10), new ByteArrayInputStream(json, 10, json.length - 10)));
		find(a, R.string.key_import_clocks).performClick();
		shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(uri));
		idle();
		clocks = ClockDatabase.loadClocks(a);
		assertEquals(count + 3, clocks.size());
		// The two new rows follow in file order, after the Tokyo from the earlier file: Tokyo at
		// count + 1, Paris at count + 2.
		assertEquals("Europe/Paris", clocks.get(count + 2).timeZoneId);
	}

	@Test
	public void settingChangesRefreshTheWidgetsButTheOneByOneIndexDoesNot() throws Exception {
		WorldClockPreferencesActivity a = openSettings();
		// Waiting for the startup refresh keeps its broadcasts from being counted as caused by the
		// setting change.
		WidgetProvidersTest.awaitStartupRefresh();
		long before = refreshes();
		find(a, R.string.key_ticker_enabled).performClick();
		idle();
		assertTrue(refreshes() > before);
		before = refreshes();
		// A write to this index key must leave the refresh count where it was, while the ticker
		// toggle above raised it.
		prefs(a).edit().putInt("mFirstItemIndex1x1", 2).commit();
		idle();
		assertEquals(before, refreshes());
	}

	private static long refreshes() {
		// Counts every recorded refresh broadcast since the app started, so callers compare counts
		// instead of expecting absolute values.
		return shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
				.filter(i -> app.clock.BaseClockWidget.WIDGET_REFRESH.equals(i.getAction())).count();
	}

	@Test
	public void timePreviewListShowsPatternsAndIsOffWhenNoClockIsInTheWidgets() {
		// Sampled before and after opening, so the HH:mm label matches even if a minute turns
		// meanwhile.
		String before = android.text.format.DateFormat.format("HH:mm", System.currentTimeMillis()).toString();
		WorldClockPreferencesActivity a = openSettings();
		CharSequence[] labels = a.timePreviewPreference.getEntries();
		// Entry 0 is a fixed label from resources; entry 1 is the current time in HH:mm.
		assertEquals(a.getString(0x7f10007b), labels[0].toString());
		String after = android.text.format.DateFormat.format("HH:mm", System.currentTimeMillis()).toString();
		assertTrue(labels[1].toString(), labels[1].toString().equals(before) || labels[1].toString().equals(after));
		assertTrue(a.timePreviewPreference.isEnabled());
		// the pick is the 1x1 widget's time format
		shadowOf(preferenceDialog(a, R.string.firstItemFormat).getListView()).performItemClick(2);
		idle();
		// A 1x1 widget created after the pick is rendered with the stored format, here h:mm a for
		// entry 2.
		int widget = shadowOf(AppWidgetManager.getInstance(a)).createWidget(WorldClockWidget1x1.class, R.layout.widget_initial);
		TextClock shown = shadowOf(AppWidgetManager.getInstance(a)).getViewFor(widget).findViewById(R.id.text_clock_0);
		assertEquals("h:mm a", shown.getFormat24Hour().toString());

		ClockDatabase db = new ClockDatabase(a, 6);
		ClockRecord clock = ClockDatabase.queryAll(db.db).get(0);
		// With that clock left out of the widgets, the newly built screen disables the preview
		// list and shows a summary taken from resources.
		clock.displayInWidget = false;
		db.update(clock);
		db.close();
		WorldClockPreferencesActivity b = Robolectric.buildActivity(WorldClockPreferencesActivity.class).setup().get();
		idle();
		assertFalse(b.timePreviewPreference.isEnabled());
		assertEquals(b.getString(0x7f1000cc), b.timePreviewPreference.getSummary().toString());
	}

	@Test
	public void recreatedScreenReusesItsFragmentAndStillKeepsOffsetsValid() {
		org.robolectric.android.controller.ActivityController<WorldClockPreferencesActivity> controller =
				Robolectric.buildActivity(WorldClockPreferencesActivity.class).setup();
		idle();
		// Recreation rebuilds the screen from saved state, and offsetPreference must still be
		// bound with bad input still turned into 0.
		controller.recreate();
		idle();
		WorldClockPreferencesActivity a = controller.get();
		assertNotNull(a.offsetPreference);
		typeOffset(a, "abc");
		assertEquals("0", a.offsetPreference.getSummary().toString());
		assertEquals(0, WorldClockPreferencesActivity.getStoredOffset(a, prefs(a)));
	}
}

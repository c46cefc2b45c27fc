/*
 * Exercises the clock list, edit, reorder, menu and settings flows through Robolectric. The
 * @Before step seeds Tokyo and London after the device-zone clock, so adapter positions 0, 1 and 2
 * are the device zone, Tokyo and London in every test. Helpers force a layout and draw of a
 * RecyclerView so view holders exist and touch-helper motion is applied, synthesize drag and swipe
 * gestures with fake time, and read titles both from the screen and from the database to check
 * that they agree. Time checks accept any second from the start of a step up to now, because the
 * shown clock ticks while the test runs.
 */
package tm.app.worldClock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.os.PowerManager;
import android.os.SystemClock;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.TextView;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import app.clock.ClockRecord;
import app.clock.ClockViewHolder;
import app.clock.GridMovementCallback;
import data.ClockDatabase;
import java.time.Duration;
import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.TimeZone;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ClockScreensTest {
	Context ctx = RuntimeEnvironment.getApplication();
	/**
	 * Record ids of the two seeded clocks, used as intent extras and as the home clock preference
	 * value.
	 */
	int tokyo, london;

	/** A new database holds the device-zone clock (priority 1); Tokyo and London follow. */
	@Before
	public void threeClocks() {
		// Opening the database creates the device-zone clock; the two inserts then take priorities
		// 2 and 3 behind it.
		ClockDatabase db = new ClockDatabase(ctx, 6);
		ClockRecord t = new ClockRecord(0, "Asia/Tokyo", "Tokyo", "Japan", 2, true, 0);
		ClockRecord l = new ClockRecord(0, "Europe/London", "London", "UK", 3, true, 0);
		ClockDatabase.insert(db.db, t);
		ClockDatabase.insert(db.db, l);
		db.close();
		// insert fills in the generated id on the record object, which is read back here after
		// closing.
		tokyo = t.id;
		london = l.id;
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Row i after a layout and a draw (a drag or swipe moves rows while drawing). */
	static ClockViewHolder row(RecyclerView rv, int i) {
		// Exact 1000 by 2000 specs let the list lay out without a window, tall enough for the
		// three rows these tests use.
		rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
		rv.layout(0, 0, 1000, 2000);
		// Drawing is needed as well, because ItemTouchHelper applies drag and swipe movement while
		// the list is drawn.
		rv.draw(new Canvas(Bitmap.createBitmap(1000, 2000, Bitmap.Config.ARGB_8888)));
		// Returns null when row i is not laid out.
		return (ClockViewHolder) rv.findViewHolderForAdapterPosition(i);
	}

	static String titles(RecyclerView rv) {
		String s = "";
		// Calls row() for each adapter position so every holder exists, then joins titles with
		// spaces, for example "Tokyo London Paris".
		for (int i = 0; i < rv.getAdapter().getItemCount(); i++) s += " " + row(rv, i).titleView.getText();
		return s.trim();
	}

	static String stored() {
		String s = "";
		for (ClockRecord r : ClockDatabase.loadClocks(RuntimeEnvironment.getApplication())) s += " " + r.title;
		return s.trim();
	}

	static AlertDialog dialog() {
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	static void click(int button) {
		dialog().getButton(button).performClick();
		idle();
	}

	/** A finger put down at (x, y), moved by (dx, dy) in ten steps, then lifted. */
	static void gesture(RecyclerView rv, float x, float y, float dx, float dy) {
		// Twelve events: i = 0 is a down at (x, y), 1 to 10 are moves at i/10 of the distance, and
		// 11 is an up at the full distance; with dy = 250 the moves go 25, 50, up to 250 and the
		// up lands at 250.
		for (int i = 0; i <= 11; i++) {
			long t = SystemClock.uptimeMillis();
			float f = Math.min(i, 10) / 10f;
			// Actions 0, 1 and 2 are MotionEvent's down, up and move.
			rv.dispatchTouchEvent(MotionEvent.obtain(t, t, i == 0 ? 0 : i == 11 ? 1 : 2, x + f * dx, y + f * dy, 0));
			// Advancing 20 ms of fake time per event makes the touch helper see motion over time;
			// row() then redraws so the movement is applied.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
			row(rv, 0);
		}
		// A further second of fake time lets the release animation and any follow-up, such as the
		// swipe dialog, run.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
	}

	/** Whether a shown "HH:mm:ss" is the zone's time at a second from since to now. */
	static boolean shownSince(CharSequence shown, String zone, long since) {
		DateTimeFormatter f = DateTimeFormatter.ofPattern("HH:mm:ss").withZone(ZoneId.of(zone));
		// Starts from since rounded down to a whole second; since = 12345 tries 12000, 13000 and
		// so on until the current time.
		for (long t = since - since % 1000; t <= System.currentTimeMillis(); t += 1000) {
			if (f.format(Instant.ofEpochMilli(t)).contentEquals(shown)) return true;
		}
		return false;
	}

	/**
	 * Types text into the offset field and presses the button these tests use to save, then idles
	 * so the result is handled.
	 */
	static void setOffset(EditClockActivity e, String text) {
		((EditText) e.findViewById(2131296543)).setText(text);
		e.findViewById(2131296558).performClick();
		idle();
	}

	@Test
	public void listShowsEachClockWithItsTimeAndTicks() {
		long since = System.currentTimeMillis();
		WorldClockActivity a = Robolectric.buildActivity(WorldClockActivity.class).setup().get();
		assertEquals(3, a.clockList.getAdapter().getItemCount());
		ClockViewHolder h = row(a.clockList, 1);
		// Row 1 is Tokyo, shown with its subtitle and its zone offset.
		assertEquals("Tokyo Japan GMT+9:00", h.titleView.getText() + " " + h.subtitleView.getText() + " " + h.offsetView.getText());
		assertTrue(h.timeView.getText().toString(), shownSince(h.timeView.getText(), "Asia/Tokyo", since));
		assertTrue(shownSince(row(a.clockList, 2).timeView.getText(), "Europe/London", since));
		assertTrue(h.dateView.getText().length() > 0);
		// Clearing the time and advancing 1.1 s of fake time proves the ticker rewrites it at
		// least once a second.
		h.timeView.setText("");
		since = System.currentTimeMillis();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
		assertTrue(shownSince(h.timeView.getText(), "Asia/Tokyo", since));
		// With the ticker preference off, the rows are not redrawn every second.
		PreferenceManager.getDefaultSharedPreferences(ctx).edit().putBoolean(ctx.getString(R.string.key_ticker_enabled), false).commit();
		// A new activity is built because the ticker preference is read when the screen is
		// created.
		h = row(Robolectric.buildActivity(WorldClockActivity.class).setup().get().clockList, 1);
		h.timeView.setText("");
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
		assertEquals("", h.timeView.getText().toString());
	}

	@Test
	public void tapEditSavesTheClockAndABadOffsetGivesTheErrorDialog() {
		ActivityController<WorldClockActivity> main = Robolectric.buildActivity(WorldClockActivity.class).setup();
		WorldClockActivity a = main.get();
		row(a.clockList, 1).itemView.performClick();
		idle();
		// Tapping a row opens a list dialog; its first entry starts the edit screen for a result.
		shadowOf(dialog()).clickOnItem(0);
		idle();
		Intent edit = shadowOf(a).getNextStartedActivityForResult().intent;
		assertEquals(EditClockActivity.class.getName(), edit.getComponent().getClassName());
		assertEquals(tokyo, edit.getIntExtra("EXTRA_EDIT_CLOCK_ID", -1));

		EditClockActivity e = Robolectric.buildActivity(EditClockActivity.class, edit).setup().get();
		EditText title = e.findViewById(2131296649);
		assertEquals("Tokyo 0", title.getText() + " " + ((EditText) e.findViewById(2131296543)).getText());
		title.setText("Tokio");
		((EditText) e.findViewById(2131296371)).setText("Nippon");
		((CheckBox) e.findViewById(2131296374)).setChecked(false);
		// -570 minutes is minus 9 h 30; added to Tokyo's +9:00 it gives the GMT-0:30 checked after
		// the list reloads.
		setOffset(e, "-570");
		assertTrue(e.isFinishing());
		ClockRecord r = ClockDatabase.loadClocks(ctx).get(1);
		// The priority stays 2, so saving an edit keeps the clock's place in the order.
		assertEquals("Tokio Nippon false -570 2", r.title + " " + r.description + " " + r.displayInWidget + " " + r.manualOffsetMinutes + " " + r.displayPriority);
		// Pausing, delivering RESULT_OK and resuming mimics coming back from the edit screen,
		// which makes the list reload.
		main.pause();
		shadowOf(a).receiveResult(edit, Activity.RESULT_OK, null);
		main.resume();
		assertEquals("Tokio GMT-0:30", row(a.clockList, 1).titleView.getText() + " " + row(a.clockList, 1).offsetView.getText());

		// the offset field shows the manual offset; one that is not a whole number is refused
		e = Robolectric.buildActivity(EditClockActivity.class, edit).setup().get();
		assertEquals("-570", ((EditText) e.findViewById(2131296543)).getText().toString());
		// Neither "1.5" nor "abc" is a whole number: the screen stays open, shows the error
		// dialog, and the stored offset keeps -570.
		for (String bad : new String[] {"1.5", "abc"}) {
			setOffset(e, bad);
			assertFalse(e.isFinishing());
			assertEquals(e.getString(2131755199), shadowOf(dialog()).getMessage().toString());
			click(AlertDialog.BUTTON_POSITIVE);
			assertFalse(dialog().isShowing());
		}
		assertEquals(-570, ClockDatabase.loadClocks(ctx).get(1).manualOffsetMinutes);
	}

	@Test
	public void editScreenCancelsDeletesAndTakesAnEmptyOrLoneMinusOffsetAsZero() {
		Intent edit = new Intent(ctx, EditClockActivity.class).putExtra("EXTRA_EDIT_CLOCK_ID", london);
		EditClockActivity e = Robolectric.buildActivity(EditClockActivity.class, edit).setup().get();
		((EditText) e.findViewById(2131296649)).setText("changed");
		// This button closes without saving, so the changed title never reaches the database.
		e.findViewById(2131296343).performClick();
		assertTrue(e.isFinishing());
		// The inputs alternate with 7, so each of the empty and lone-minus cases is seen turning a
		// non-zero offset back to 0.
		for (String zero : new String[] {"7", "", "7", "-"}) {
			setOffset(Robolectric.buildActivity(EditClockActivity.class, edit).setup().get(), zero);
			assertEquals(zero.equals("7") ? 7 : 0, ClockDatabase.loadClocks(ctx).get(2).manualOffsetMinutes);
		}
		assertEquals("London", ClockDatabase.loadClocks(ctx).get(2).title);

		e = Robolectric.buildActivity(EditClockActivity.class, edit).setup().get();
		// This button deletes London, leaving two clocks.
		e.findViewById(2131296370).performClick();
		assertTrue(e.isFinishing());
		assertEquals(2, ClockDatabase.loadClocks(ctx).size());
		// a clock that no longer exists closes the screen at once
		assertTrue(Robolectric.buildActivity(EditClockActivity.class, edit).setup().get().isFinishing());
	}

	@Test
	public void dragByTheHandleOnTheReorderScreenKeepsTheNewOrder() {
		WorldClockActivity main = Robolectric.buildActivity(WorldClockActivity.class).setup().get();
		// The reorder menu entry starts ReorderClocksActivity for a result; its intent is reused
		// to build that screen.
		shadowOf(main).clickMenuItem(R.id.menu_reorder);
		Intent intent = shadowOf(main).getNextStartedActivityForResult().intent;
		ReorderClocksActivity a = Robolectric.buildActivity(ReorderClocksActivity.class, intent).setup().get();
		ClockViewHolder first = row(a.clockList, 0);
		View handle = first.itemView.findViewById(2131296398);
		assertEquals(View.VISIBLE, handle.getVisibility());
		// Presses 5 px inside the handle of row 0 and drags it down 2.5 row heights, past Tokyo
		// and London.
		gesture(a.clockList, handle.getLeft() + 5, first.itemView.getTop() + handle.getTop() + 5, 0, 2.5f * first.itemView.getHeight());
		// The holder keeps the moved clock, so its title gives the expected last entry, for
		// example "Tokyo London Paris".
		String order = "Tokyo London " + first.titleView.getText();
		assertEquals(order, stored());
		// Fresh reorder and main screens reload from the database and must show the same order.
		assertEquals(order, titles(Robolectric.buildActivity(ReorderClocksActivity.class).setup().get().clockList));
		assertEquals(order, titles(Robolectric.buildActivity(WorldClockActivity.class).setup().get().clockList));
	}

	@Test
	public void swipeAsksFirstThenDeletes() {
		WorldClockActivity a = Robolectric.buildActivity(WorldClockActivity.class).setup().get();
		String before = stored();
		// The touch lands 20 px below the top of the Tokyo row.
		int y = row(a.clockList, 1).itemView.getTop() + 20;
		// A left swipe of 800 px from x = 900 leaves the row moved out by about its 1000 px width
		// while the dialog asks.
		gesture(a.clockList, 900, y, -800, 0);
		assertEquals(-1000f, row(a.clockList, 1).itemView.getTranslationX(), 1f);
		assertEquals(ctx.getString(R.string.delete_clock_question), shadowOf(dialog()).getMessage().toString());
		// The negative answer keeps the clock and brings the row back to translation 0.
		click(AlertDialog.BUTTON_NEGATIVE);
		assertFalse(dialog().isShowing());
		assertEquals(before, stored());
		assertEquals(before, titles(a.clockList));
		assertEquals(0f, row(a.clockList, 1).itemView.getTranslationX(), 0f);

		// A right swipe answered positively deletes Tokyo; " Tokyo" is removed with its leading
		// space because Tokyo is never the first title.
		gesture(a.clockList, 100, y, 800, 0);
		click(AlertDialog.BUTTON_POSITIVE);
		assertEquals(before.replace(" Tokyo", ""), stored());
		assertEquals(before.replace(" Tokyo", ""), titles(a.clockList));
	}

	@Test
	public void menuOpensInstructionsBatterySettingsAndTheOtherScreens() throws Exception {
		WorldClockActivity a = Robolectric.buildActivity(WorldClockActivity.class).setup().get();
		idle();
		Menu menu = shadowOf(a).getOptionsMenu();
		// The expected text is the Instructions.txt asset read as UTF-8 and trimmed, matched
		// against the dialog message.
		String text = new String(ctx.getAssets().open("Instructions.txt").readAllBytes(), "UTF-8").trim();
		menu.performIdentifierAction(R.id.menu_instructions, 0);
		assertEquals(text, shadowOf(dialog()).getMessage().toString().trim());

		// the same menu as a context menu, from the tap dialog's second entry
		row(a.clockList, 0).itemView.performClick();
		idle();
		shadowOf(dialog()).clickOnItem(1);
		idle();
		ListAdapter items = dialog().getListView().getAdapter();
		for (int i = 0; i < items.getCount(); i++)
			if (((MenuItem) items.getItem(i)).getItemId() == R.id.menu_instructions) shadowOf(dialog()).clickOnItem(i);
		idle();
		assertEquals(text, shadowOf(dialog()).getMessage().toString().trim());

		assertTrue(menu.findItem(R.id.menu_ignore_battery_optimizations).isVisible());
		menu.performIdentifierAction(R.id.menu_ignore_battery_optimizations, 0);
		// The negative answer closes the dialog without starting anything.
		click(AlertDialog.BUTTON_NEGATIVE);
		assertFalse(dialog().isShowing());
		assertNull(shadowOf(a).getNextStartedActivity());
		menu.performIdentifierAction(R.id.menu_ignore_battery_optimizations, 0);
		// The positive answer opens the app's details settings with a package: URI and request
		// code 4.
		click(AlertDialog.BUTTON_POSITIVE);
		IntentForResult settings = shadowOf(a).getNextStartedActivityForResult();
		assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS package:" + a.getPackageName() + " 4",
				settings.intent.getAction() + " " + settings.intent.getDataString() + " " + settings.requestCode);
		// Once the power manager reports the app as ignoring optimizations, the returned result
		// must hide the menu item.
		shadowOf((PowerManager) a.getSystemService(Context.POWER_SERVICE)).setIgnoringBatteryOptimizations(a.getPackageName(), true);
		shadowOf(a).receiveResult(settings.intent, Activity.RESULT_CANCELED, null);
		assertFalse(menu.findItem(R.id.menu_ignore_battery_optimizations).isVisible());

		// Each menu id is paired by index with the screen it must start.
		int[] ids = {R.id.menu_add, R.id.menu_reorder, R.id.menu_preferences, R.id.menu_time_converter};
		Class<?>[] screens = {AddClockActivity.class, ReorderClocksActivity.class, WorldClockPreferencesActivity.class, TimeZoneConverterActivity.class};
		for (int i = 0; i < ids.length; i++) {
			menu.performIdentifierAction(ids[i], 0);
			assertEquals(screens[i].getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
		}
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE) // texts take their real widths
	public void rowsFollowTheHomeClockTwelveHourAndColumnSettings() {
		// Sets Tokyo as the home clock, 12-hour time and three list columns.
		PreferenceManager.getDefaultSharedPreferences(ctx).edit().putString(ctx.getString(R.string.key_home_clock), "" + tokyo)
				.putBoolean(ctx.getString(R.string.key_24_hour_format), false).putString(ctx.getString(R.string.key_clock_list_columns), "3").commit();
		// London relative to Tokyo in whole hours: a London offset of 0 gives "Tokyo-9:00", an
		// offset of 3600000 ms gives "Tokyo-8:00". Computing it before and after the activity is
		// built covers a summer-time switch in between.
		String before = "Tokyo-" + (9 - TimeZone.getTimeZone("Europe/London").getOffset(System.currentTimeMillis()) / 3600000) + ":00";
		WorldClockActivity a = Robolectric.buildActivity(WorldClockActivity.class).setup().get();
		ClockViewHolder home = row(a.clockList, 1), other = row(a.clockList, 2);
		// The home clock's own row hides its day offset.
		assertEquals(View.GONE, home.dayOffsetView.getVisibility());
		String after = "Tokyo-" + (9 - TimeZone.getTimeZone("Europe/London").getOffset(System.currentTimeMillis()) / 3600000) + ":00";
		String shown = other.dayOffsetView.getText().toString();
		assertTrue(shown, shown.equals(before) || shown.equals(after));
		// Accepts 12-hour time with seconds, such as "9:05:07 PM".
		assertTrue(other.timeView.getText().toString(), other.timeView.getText().toString().matches("(1[0-2]|[1-9]):[0-5]\\d:[0-5]\\d (AM|PM)"));

		// three columns: rows may also be dragged sideways
		assertEquals(3, ((GridLayoutManager) a.clockList.getLayoutManager()).getSpanCount());
		// In a grid, rows can be dragged in all four directions and swiped left or right.
		int drag = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.START | ItemTouchHelper.END;
		assertEquals(ItemTouchHelper.Callback.makeMovementFlags(drag, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT),
				new GridMovementCallback().getMovementFlags(a.clockList, home));

		// on a 320dp wide screen no text of a row is drawn over another
		a.clockList.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
		a.clockList.layout(0, 0, 320, 2000);
		for (int i = 0; i < 3; i++) {
			ClockViewHolder h = (ClockViewHolder) a.clockList.findViewHolderForAdapterPosition(i);
			ArrayList<Rect> drawn = new ArrayList<>();
			// Each visible, non-empty text's box is mapped into the row's coordinates and must not
			// intersect any box found before it in the same row.
			for (TextView t : new TextView[] {h.titleView, h.subtitleView, h.zoneNameView, h.offsetView, h.timeView, h.dateView, h.dayOffsetView}) {
				if (t.getVisibility() != View.VISIBLE || t.getText().length() == 0) continue;
				Rect r = new Rect(0, 0, t.getWidth(), t.getHeight());
				((ViewGroup) h.itemView).offsetDescendantRectToMyCoords(t, r);
				for (Rect seen : drawn) assertFalse(t.getText() + " " + r + " " + seen, Rect.intersects(r, seen));
				drawn.add(r);
			}
		}
	}
}

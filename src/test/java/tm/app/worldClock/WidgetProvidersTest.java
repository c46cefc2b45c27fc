/*
 * Robolectric tests of the app's home-screen clock widgets, run against a database reset to three
 * clocks before each test. Setup clears static widget state, refills the Clocks table and waits
 * out the startup refresh that the app's periodic work sends. After that, only the broadcasts a
 * test sends, each followed by a main-looper idle, change what the widgets show. Each test creates
 * widgets through the shadow AppWidgetManager, then reads back the view the provider last set, to
 * check city names, time zones, visibility, layout and typeface.
 */
package tm.app.worldClock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Looper;
import android.view.View;
import android.view.LayoutInflater;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.preference.PreferenceManager;
import androidx.work.WorkInfo;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.model.WorkSpecDao;

import app.clock.BaseClockWidget;
import app.clock.ClockRecord;
import app.clock.FontEntry;
import data.ClockDatabase;
import settings.SettingsChangeNotifier;
import widget.WidgetScheduler;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.FutureTask;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowTypeface;

@RunWith(RobolectricTestRunner.class)
public class WidgetProvidersTest {
	private Context ctx;
	private ClockDatabase db;
	private ShadowAppWidgetManager widgets;

	@Before
	public void threeClocks() throws Exception {
		ctx = RuntimeEnvironment.getApplication();
		// cachedCities is static and each provider's item index is reset too, so no test inherits
		// a city list or a rotation position from an earlier one in the same JVM.
		BaseClockWidget.cachedCities = null;
		for (BaseClockWidget provider : WidgetScheduler.providers()) provider.resetItemIndex();
		db = new ClockDatabase(ctx, 6);
		// Empties the table, so the three rows added below are the only clocks.
		db.db.delete("Clocks", null, null);
		// Priorities 1 to 3 give the order the tests expect: Paris, Tokyo, New York. A lower
		// number sorts first, as Delhi at 0 and Sydney at 4 show in later tests.
		add("Europe/Paris", "Paris", 1, 0);
		add("Asia/Tokyo", "Tokyo", 2, 0);
		add("America/New_York", "New York", 3, 0);
		widgets = shadowOf(AppWidgetManager.getInstance(ctx));
		awaitStartupRefresh();
	}

	/**
	 * The app enqueues its periodic ReviveWidgetsWorker at start. WorkManager runs it once in a test JVM, through its
	 * serial task executor, the main looper (a step left on an earlier test's looper is dropped with it) and its worker
	 * pool, and the worker sends WIDGET_REFRESH to each provider. This takes that run to its end, wherever it stands, so
	 * that no such refresh comes later in the calling test; the next run is due 15 minutes on.
	 */
	static void awaitStartupRefresh() throws Exception {
		WorkManagerImpl wm = WorkManagerImpl.getInstance(RuntimeEnvironment.getApplication());
		WorkSpecDao specs = wm.getWorkDatabase().workSpecDao();
		// True once any spec under the revive work name has left ENQUEUED or has a period start
		// time, that is once WorkManager has begun a run; an empty list gives false.
		Callable<Boolean> started = () -> specs.getWorkSpecIdAndStatesForName(MyApplication.REVIVE_WIDGETS_WORK).stream()
				.map(w -> specs.getWorkSpec(w.id)).anyMatch(w -> w.state != WorkInfo.State.ENQUEUED || w.periodStartTime > 0);
		// Each pass runs the query as one more task on the serial executor and blocks for its
		// answer. The 100 passes bound the wait, and the loop simply falls through when they run
		// out.
		for (int step = 0; step < 100 && !onTaskExecutor(wm, started); step++) {
			// a task on the serial executor runs after the steps queued before it, and each step queues the next
		}
		idle(); // the worker is handed to the pool from the main looper
		ThreadPoolExecutor pool = (ThreadPoolExecutor) wm.getConfiguration().getExecutor();
		// One latch slot per thread the pool may have. For example, a pool of four gets four
		// tasks, and the count reaches zero only when four threads run them at the same time.
		CountDownLatch all = new CountDownLatch(pool.getMaximumPoolSize());
		for (long n = all.getCount(); n > 0; n--) {
			// Each task holds its thread until all have counted down, so the latch opens only when
			// no thread is still busy with the worker.
			pool.execute(() -> {
				all.countDown();
				try {
					all.await();
				} catch (InterruptedException e) {
					// Restores the interrupt flag so the pool thread still sees it.
					Thread.currentThread().interrupt();
				}
			});
		}
		assertTrue(all.await(60, TimeUnit.SECONDS)); // every thread of the pool is free: the worker is over
		onTaskExecutor(wm, () -> true); // its result is booked
		idle(); // and what it sent is delivered
	}

	/**
	 * Runs query on WorkManager's serial background executor and blocks on get, so the answer
	 * comes only after every task queued before it. An exception thrown by query comes back
	 * wrapped in an ExecutionException.
	 */
	private static boolean onTaskExecutor(WorkManagerImpl wm, Callable<Boolean> query) throws Exception {
		FutureTask<Boolean> task = new FutureTask<>(query);
		wm.getWorkTaskExecutor().getBackgroundExecutor().execute(task);
		return task.get();
	}

	@After
	public void close() {
		// Closes the database that setup opened; each test opens its own.
		db.close();
	}

	private void add(String zone, String name, int priority, int offset) {
		// The offset is in minutes, as Delhi's 90 against a shift of 90 × 60000 ms shows. The true
		// flag is what the widgets need to list a clock.
		ClockDatabase.insert(db.db, new ClockRecord(0, zone, name, "", priority, true, offset));
	}

	private static void idle() {
		// Runs every task queued on the main looper, which is where sent broadcasts reach the
		// providers, so assertions after a send depend on it.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	private static String zone(View root, int id) {
		return ((TextClock) root.findViewById(id)).getTimeZone();
	}

	@Test
	public void oneByOneShowsOneClockAndStepsToTheNextOnWidgetNext() {
		// Creating the widget runs the provider's update, which replaces widget_initial; the view
		// read back is the one the provider set.
		int id = widgets.createWidget(WorldClockWidget1x1.class, R.layout.widget_initial);
		View v = widgets.getViewFor(id);
		assertEquals("Paris", text(v, R.id.city_0));
		assertEquals("Europe/Paris", zone(v, R.id.text_clock_0));
		// From index 0 the next clock is index 1, Tokyo.
		ctx.sendBroadcast(new Intent("WIDGET_NEXT").setClass(ctx, WorldClockWidget1x1.class));
		idle();
		v = widgets.getViewFor(id);
		assertEquals("Tokyo", text(v, R.id.city_0));
		assertEquals("Asia/Tokyo", zone(v, R.id.text_clock_0));
		assertEquals(View.VISIBLE, v.findViewById(R.id.text_clock_0).getVisibility());
	}

	@Test
	public void severalClockWidgetsShowTheClocksTakeTheFontAndRedrawWithANewClock() {
		int small = widgets.createWidget(WorldClockWidget.class, R.layout.widget_initial);
		int wide = widgets.createWidget(WorldClockWidget2x1.class, R.layout.widget_initial);
		View v = widgets.getViewFor(small);
		assertEquals("Paris", text(v, R.id.city_0));
		assertEquals("Tokyo", text(v, R.id.city_1));
		assertEquals("Asia/Tokyo", zone(v, R.id.text_clock_1));
		v = widgets.getViewFor(wide);
		assertEquals("New York", text(v, R.id.city_2));
		assertEquals("America/New_York", zone(v, R.id.text_clock_2));
		// With only three clocks, the fourth slot of the wide layout is hidden.
		assertEquals(View.GONE, v.findViewById(R.id.city_3).getVisibility());

		add("Australia/Sydney", "Sydney", 4, 0);
		// Priority 0 would put this row ahead of Paris. Paris staying in city_0 below shows that
		// the false flag keeps it off the widgets.
		ClockDatabase.insert(db.db, new ClockRecord(0, "Europe/Berlin", "Hidden", "", 0, false, 0));
		// The preference keys are read by resource id; the value "serif-monospace" picks the
		// layout checked below.
		prefs().edit().putString(ctx.getString(2131755345), "serif-monospace").putBoolean(ctx.getString(2131755330), false)
				.putBoolean(ctx.getString(2131755341), true).commit();
		ClockDatabase.notifyWidgets(ctx);
		idle();
		v = widgets.getViewFor(wide);
		assertEquals("Sydney", text(v, R.id.city_3));
		assertEquals("Australia/Sydney", zone(v, R.id.text_clock_3));
		assertEquals("Paris", text(v, R.id.city_0));
		assertEquals("h:mm a", ((TextClock) v.findViewById(R.id.text_clock_0)).getFormat24Hour().toString());
		// The layout name is the family, then the font name with '_' for '-', then _bold. This is
		// the same rule the font table test checks.
		assertEquals(R.layout.world_clock_widget_2x1_serif_monospace_bold, v.getSourceLayoutResId());
		Typeface face = ((TextView) v.findViewById(R.id.city_0)).getTypeface();
		assertEquals(Typeface.BOLD, face.getStyle());
		assertEquals("serif-monospace", ((ShadowTypeface) Shadow.extract(face)).getFontDescription().getFamilyName());
	}

	@Test
	public void resizableWidgetsShowTheClocksInOneTwoAndThreeColumns() {
		Class<?>[] providers = {WorldClockWidgetResizable.class, WorldClockWidgetResizable2Col.class, WorldClockWidgetResizable3Col.class};
		int[] layouts = {R.layout.world_clock_widget_resizable_sans_serif, R.layout.world_clock_widget_resizable_2col_sans_serif,
				R.layout.world_clock_widget_resizable_3col_sans_serif};
		for (int i = 0; i < 3; i++) {
			@SuppressWarnings("unchecked")
			int id = widgets.createWidget((Class<? extends AppWidgetProvider>) providers[i], R.layout.widget_initial);
			View v = widgets.getViewFor(id);
			assertEquals(layouts[i], v.getSourceLayoutResId());
			assertEquals("Tokyo", text(v, R.id.firstAnalogClock2));
			assertEquals("New York", text(v, R.id.firstAnalogClock3));
			assertEquals("America/New_York", zone(v, R.id.thirdAnalogClock3));
			// Three clocks fill slots one to three for every column count, and the fourth stays
			// hidden.
			assertEquals(View.GONE, v.findViewById(R.id.firstAnalogClock4).getVisibility());
		}
	}

	private void send(Class<?> provider, String action) {
		ctx.sendBroadcast(new Intent(action).setClass(ctx, provider));
		idle();
	}

	@Test
	public void oneByOneStepsBackWrappingAndStepsOnlyByHandWithRotationOff() {
		int id = widgets.createWidget(WorldClockWidget1x1.class, R.layout.widget_initial);
		send(WorldClockWidget1x1.class, "WIDGET_PREV");
		// From index 0, stepping back wraps to the last of three clocks, index 2.
		assertEquals("New York", text(widgets.getViewFor(id), R.id.city_0));
		prefs().edit().putBoolean(ctx.getString(2131755269), false).commit();
		// the first redraw shows the clock the last rotating one queued; after it the widget stays
		send(WorldClockWidget1x1.class, BaseClockWidget.WIDGET_REFRESH);
		send(WorldClockWidget1x1.class, BaseClockWidget.WIDGET_REFRESH);
		assertEquals("Paris", text(widgets.getViewFor(id), R.id.city_0));
		send(WorldClockWidget1x1.class, "WIDGET_NEXT");
		assertEquals("Tokyo", text(widgets.getViewFor(id), R.id.city_0));
		send(WorldClockWidget1x1.class, "WIDGET_PREV");
		assertEquals("Paris", text(widgets.getViewFor(id), R.id.city_0));
	}

	@Test
	public void offsetClocksShowTheirShiftedTimeAndNoClocksShowsTheEmptyText() {
		// Priority 0 puts Delhi first. Its offset of 90 minutes is matched by adding 90 × 60000 ms
		// to the current time.
		add("Asia/Kolkata", "Delhi", 0, 90);
		SimpleDateFormat hhmm = new SimpleDateFormat("HH:mm", Locale.US);
		hhmm.setTimeZone(TimeZone.getTimeZone("Asia/Kolkata"));
		// Taking the time both before and after creation lets the check pass if the minute turns
		// in between, for example 14:29 before and 14:30 after.
		String before = hhmm.format(new Date(System.currentTimeMillis() + 90 * 60000L));
		int one = widgets.createWidget(WorldClockWidget1x1.class, R.layout.widget_initial);
		int wide = widgets.createWidget(WorldClockWidget2x1.class, R.layout.widget_initial);
		String after = hhmm.format(new Date(System.currentTimeMillis() + 90 * 60000L));
		for (int id : new int[] {one, wide}) {
			View v = widgets.getViewFor(id);
			assertEquals("Delhi", text(v, R.id.city_0));
			assertTrue(text(v, R.id.time_0).equals(before) || text(v, R.id.time_0).equals(after));
			assertEquals(View.VISIBLE, v.findViewById(R.id.time_0).getVisibility());
			// An offset clock shows as fixed text in time_0, with its TextClock hidden.
			assertEquals(View.GONE, v.findViewById(R.id.text_clock_0).getVisibility());
		}
		db.db.delete("Clocks", null, null);
		ClockDatabase.notifyWidgets(ctx);
		idle();
		for (int id : new int[] {one, wide}) {
			View v = widgets.getViewFor(id);
			// With no rows left, city_0 carries the string read by resource id, and the clock is
			// hidden.
			assertEquals(ctx.getString(2131755208), text(v, R.id.city_0));
			assertEquals(View.GONE, v.findViewById(R.id.text_clock_0).getVisibility());
		}
	}

	@Test
	public void updateAlarmTimeZoneChangeAndRefreshEachMoveTheRotatingPage() throws Exception {
		new WorldClockWidget().setUpdatePending(false);
		long before = System.currentTimeMillis();
		int id = widgets.createWidget(WorldClockWidget.class, R.layout.widget_initial);
		long after = System.currentTimeMillis();
		assertEquals("Paris", text(widgets.getViewFor(id), R.id.city_0));
		ShadowAlarmManager.ScheduledAlarm alarm = null;
		// Keeps the last scheduled alarm whose PendingIntent carries WorldClockWidget's UPDATE
		// action.
		for (ShadowAlarmManager.ScheduledAlarm a : shadowOf(ctx.getSystemService(AlarmManager.class)).getScheduledAlarms()) {
			if (a.operation != null && "tm.app.worldClock.WorldClockWidget.UPDATE".equals(shadowOf(a.operation).getSavedIntent().getAction())) alarm = a;
		}
		// For example, setting the alarm at 10:00:30.500 gives 10:01:00.000, a multiple of 60000
		// ms that is above before and within a minute of after.
		assertEquals(0, alarm.getTriggerAtMs() % 60000);
		// the next whole minute after the moment it was set
		assertTrue(alarm.getTriggerAtMs() > before && alarm.getTriggerAtMs() <= after + 60000);
		// The expected names fit a start that moves two clocks per event and wraps at three. The
		// alarm takes it from 0 to 2 (New York, Paris), and the time zone change takes it to 4 mod
		// 3 = 1 (Tokyo).
		alarm.operation.send();
		idle();
		assertEquals("New York", text(widgets.getViewFor(id), R.id.city_0));
		assertEquals("Paris", text(widgets.getViewFor(id), R.id.city_1));
		ctx.sendBroadcast(new Intent(Intent.ACTION_TIMEZONE_CHANGED));
		idle();
		assertEquals("Tokyo", text(widgets.getViewFor(id), R.id.city_0));
		// From start 1, one more step of two gives 3 mod 3 = 0, so Paris then Tokyo; the second
		// notify must leave the page there.
		prefs().edit().putBoolean(ctx.getString(2131755269), false).commit();
		SettingsChangeNotifier.notifyChanged(ctx);
		SettingsChangeNotifier.notifyChanged(ctx);
		idle();
		assertEquals("Paris", text(widgets.getViewFor(id), R.id.city_0));
		assertEquals("Tokyo", text(widgets.getViewFor(id), R.id.city_1));
	}

	private SharedPreferences prefs() {
		return PreferenceManager.getDefaultSharedPreferences(ctx);
	}

	@Test
	public void everyFontTableEntryNamesItsFamilyLayoutInThatFont() {
		android.widget.FrameLayout parent = new android.widget.FrameLayout(ctx);
		for (FontEntry e : FontEntry.ALL_FONTS) {
			// For example, family world_clock_widget_2x1 with serif-monospace in bold gives
			// world_clock_widget_2x1_serif_monospace_bold, the layout the several-widgets test
			// expects.
			String name = ctx.getResources().getResourceEntryName(e.familyRes) + "_" + e.fontName.replace('-', '_')
					+ (e.bold ? "_bold" : "") + (e.italic ? "_italic" : "");
			assertEquals(name, ctx.getResources().getResourceEntryName(e.resourceId));
			if (e.familyRes != R.layout.world_clock_widget_2x1) continue; // one family's 64 fonts, to stay quick
			Typeface face = ((TextView) LayoutInflater.from(ctx).inflate(e.resourceId, parent, false).findViewById(R.id.city_0)).getTypeface();
			// The style bits add up: bold and italic give BOLD | ITALIC, which is 3.
			assertEquals(name, (e.bold ? Typeface.BOLD : 0) | (e.italic ? Typeface.ITALIC : 0), face.getStyle());
			// Family names are compared only for fonts whose name doesn't start with "source".
			if (!e.fontName.startsWith("source")) {
				assertEquals(name, e.fontName, ((ShadowTypeface) Shadow.extract(face)).getFontDescription().getFamilyName());
			}
		}
	}
}

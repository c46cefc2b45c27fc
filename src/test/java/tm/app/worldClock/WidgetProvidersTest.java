package tm.app.worldClock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Looper;
import android.view.View;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.preference.PreferenceManager;

import app.clock.BaseClockWidget;
import app.clock.ClockRecord;
import data.ClockDatabase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowTypeface;

@RunWith(RobolectricTestRunner.class)
public class WidgetProvidersTest {
	private Context ctx;
	private ClockDatabase db;
	private ShadowAppWidgetManager widgets;

	@Before
	public void threeClocks() {
		ctx = RuntimeEnvironment.getApplication();
		BaseClockWidget.cachedCities = null;
		new WorldClockWidget().resetItemIndex();
		new WorldClockWidget2x1().resetItemIndex();
		new WorldClockWidgetResizable().resetItemIndex();
		new WorldClockWidgetResizable2Col().resetItemIndex();
		new WorldClockWidgetResizable3Col().resetItemIndex();
		db = new ClockDatabase(ctx, 6);
		db.db.delete("Clocks", null, null);
		add("Europe/Paris", "Paris", 1, 0);
		add("Asia/Tokyo", "Tokyo", 2, 0);
		add("America/New_York", "New York", 3, 0);
		widgets = shadowOf(AppWidgetManager.getInstance(ctx));
	}

	@After
	public void close() {
		db.close();
	}

	private void add(String zone, String name, int priority, int offset) {
		ClockDatabase.insert(db.db, new ClockRecord(0, zone, name, "", priority, true, offset));
	}

	private static void idle() {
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
		int id = widgets.createWidget(WorldClockWidget1x1.class, R.layout.widget_initial);
		View v = widgets.getViewFor(id);
		assertEquals("Paris", text(v, R.id.city_0));
		assertEquals("Europe/Paris", zone(v, R.id.text_clock_0));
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
		assertEquals(View.GONE, v.findViewById(R.id.city_3).getVisibility());

		add("Australia/Sydney", "Sydney", 4, 0);
		PreferenceManager.getDefaultSharedPreferences(ctx).edit().putString(ctx.getString(2131755345), "serif-monospace")
				.putBoolean(ctx.getString(2131755341), true).commit();
		ClockDatabase.notifyWidgets(ctx);
		idle();
		v = widgets.getViewFor(wide);
		assertEquals("Sydney", text(v, R.id.city_3));
		assertEquals("Australia/Sydney", zone(v, R.id.text_clock_3));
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
			assertEquals("Paris", text(v, R.id.firstAnalogClock1));
			assertEquals("Tokyo", text(v, R.id.firstAnalogClock2));
			assertEquals("New York", text(v, R.id.firstAnalogClock3));
			assertEquals("America/New_York", zone(v, R.id.thirdAnalogClock3));
			assertEquals(View.GONE, v.findViewById(R.id.firstAnalogClock4).getVisibility());
		}
	}
}

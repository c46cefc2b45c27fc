/*
 * Tests the widget configuration screen against three clocks, Paris, Tokyo and New York, in
 * priority order. configure registers a widget of the given provider with Robolectric's widget
 * manager and attaches provider info for it. It then launches the screen with a configure intent
 * that carries the widget id. Tests read the preview inflated into the placeholder and the
 * preference fragment, whose visible options differ by provider. They check that changes reach the
 * preview and, once the screen pauses, the widget on the home screen.
 */
package tm.app.worldClock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.preference.ListPreference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.SeekBarPreference;

import app.clock.BaseClockWidget;
import app.clock.ClockRecord;
import data.ClockDatabase;
import widget.WidgetScheduler;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAppWidgetManager;

@RunWith(RobolectricTestRunner.class)
public class WidgetConfigurationTest {
	private Context ctx;
	private ShadowAppWidgetManager widgets;
	private int id;

	@Before
	public void threeClocks() throws Exception {
		ctx = RuntimeEnvironment.getApplication();
		// Clearing the static city cache and every provider's item index keeps state from an
		// earlier test in the same process out of the preview.
		BaseClockWidget.cachedCities = null;
		for (BaseClockWidget provider : WidgetScheduler.providers()) provider.resetItemIndex();
		ClockDatabase db = new ClockDatabase(ctx, 6);
		// Deleting all rows leaves city_0 to city_2 as exactly the three clocks inserted here.
		db.db.delete("Clocks", null, null);
		ClockDatabase.insert(db.db, new ClockRecord(0, "Europe/Paris", "Paris", "", 1, true, 0));
		ClockDatabase.insert(db.db, new ClockRecord(0, "Asia/Tokyo", "Tokyo", "", 2, true, 0));
		ClockDatabase.insert(db.db, new ClockRecord(0, "America/New_York", "New York", "", 3, true, 0));
		db.close();
		widgets = shadowOf(AppWidgetManager.getInstance(ctx));
		// Waiting for the startup refresh keeps its work from mixing with what each test triggers.
		WidgetProvidersTest.awaitStartupRefresh();
	}

	private ActivityController<WorldClockWidgetConfigurationActivity> configure(Class<? extends AppWidgetProvider> provider) {
		// The id is kept so tests can compare it with the result and fetch the widget's view
		// later.
		id = widgets.createWidget(provider, R.layout.widget_initial);
		AppWidgetProviderInfo info = new AppWidgetProviderInfo();
		info.provider = new ComponentName(ctx, provider);
		widgets.putWidgetInfo(id, info);
		Intent intent = new Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id)
				.setClass(ctx, WorldClockWidgetConfigurationActivity.class);
		ActivityController<WorldClockWidgetConfigurationActivity> c = Robolectric.buildActivity(WorldClockWidgetConfigurationActivity.class, intent).setup();
		// Idling lets posted preview and preference setup finish before the controller is
		// returned.
		shadowOf(Looper.getMainLooper()).idle();
		return c;
	}

	private static View preview(Activity a) {
		return ((ViewGroup) a.findViewById(R.id.widgetPlaceHolder)).getChildAt(0);
	}

	private static PreferenceFragmentCompat settings(WorldClockWidgetConfigurationActivity a) {
		return (PreferenceFragmentCompat) a.getSupportFragmentManager().findFragmentById(R.id.settingsFragmentContainer);
	}

	@Test
	public void opensForAWidgetShowsItsPreviewAndReturnsTheWidgetId() {
		ActivityController<WorldClockWidgetConfigurationActivity> c = configure(WorldClockWidget2x1.class);
		WorldClockWidgetConfigurationActivity a = c.get();
		assertEquals("Paris", ((TextView) preview(a).findViewById(R.id.city_0)).getText().toString());
		assertEquals("New York", ((TextView) preview(a).findViewById(R.id.city_2)).getText().toString());
		// The OK result carrying the widget id is already set right after setup, before any button
		// is pressed.
		assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
		assertEquals(id, shadowOf(a).getResultIntent().getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0));
		a.findViewById(R.id.exitButton).performClick();
		assertTrue(a.isFinishing());
	}

	@Test
	public void withoutAWidgetIdItFinishesWithoutAResult() {
		// Only create is run: with no widget id the screen finishes and leaves RESULT_CANCELED, an
		// Activity's default result.
		WorldClockWidgetConfigurationActivity a = Robolectric.buildActivity(WorldClockWidgetConfigurationActivity.class).create().get();
		assertTrue(a.isFinishing());
		assertEquals(Activity.RESULT_CANCELED, shadowOf(a).getResultCode());
	}

	@Test
	public void oneByOneOffersItsTimeFormatAndThePreviewTakesIt() {
		WorldClockWidgetConfigurationActivity a = configure(WorldClockWidget1x1.class).get();
		PreferenceFragmentCompat f = settings(a);
		ListPreference format = f.findPreference(a.getString(R.string.firstItemFormat));
		// For the 1x1 provider only the item format list is visible; the mini widget format and
		// the transparency bar stay hidden.
		assertTrue(format.isVisible());
		assertFalse(f.findPreference(a.getString(R.string.miniWidgetFormat)).isVisible());
		assertFalse(f.findPreference(a.getString(R.string.firstBackgroundTransparency)).isVisible());
		assertEquals(a.getString(R.string.defaultItemFormat), format.getEntries()[0].toString());
		// Setting the value directly and then idling is enough for the preview's TextClock to take
		// the new pattern.
		format.setValue("HH:mm:ss");
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("HH:mm:ss", ((TextClock) preview(a).findViewById(R.id.text_clock_0)).getFormat24Hour().toString());
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE) // texts take their real heights
	public void resizableOffersTransparencyRedrawsThePreviewAndTheWidgetOnPause() {
		ActivityController<WorldClockWidgetConfigurationActivity> c = configure(WorldClockWidgetResizable3Col.class);
		WorldClockWidgetConfigurationActivity a = c.get();
		TextClock time = preview(a).findViewById(R.id.thirdAnalogClock1);
		// A collapsed time view would have a height below its line height.
		assertTrue(time.getHeight() + " px", time.getHeight() >= time.getLineHeight());
		PreferenceFragmentCompat f = settings(a);
		assertTrue(f.findPreference(a.getString(R.string.miniWidgetFormat)).isVisible());
		assertFalse(f.findPreference(a.getString(R.string.firstItemFormat)).isVisible());
		SeekBarPreference transparency = f.findPreference(a.getString(R.string.firstBackgroundTransparency));
		assertTrue(transparency.isVisible());
		// Transparency 50 must repaint the preview background with the colour asserted below, and
		// the same colour must later reach the widget.
		transparency.setValue(50);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(0x480000FF, ((ColorDrawable) preview(a).findViewById(android.R.id.background).getBackground()).getColor());
		ClockDatabase db = new ClockDatabase(ctx, 6);
		// Sydney is added only after setup, so finding it in the fourth analog slot shows the
		// widget was rebuilt from the database when the screen paused.
		ClockDatabase.insert(db.db, new ClockRecord(0, "Australia/Sydney", "Sydney", "", 4, true, 0));
		db.close();
		c.pause();
		shadowOf(Looper.getMainLooper()).idle();
		View home = widgets.getViewFor(id);
		assertEquals("Sydney", ((TextView) home.findViewById(R.id.firstAnalogClock4)).getText().toString());
		assertEquals(0x480000FF, ((ColorDrawable) home.findViewById(android.R.id.background).getBackground()).getColor());
	}
}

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
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.preference.PreferenceFragmentCompat;

import app.clock.BaseClockWidget;
import app.clock.ClockRecord;
import data.ClockDatabase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAppWidgetManager;

@RunWith(RobolectricTestRunner.class)
public class WidgetConfigurationTest {
	private Context ctx;
	private ShadowAppWidgetManager widgets;

	@Before
	public void threeClocks() {
		ctx = RuntimeEnvironment.getApplication();
		BaseClockWidget.cachedCities = null;
		new WorldClockWidget2x1().resetItemIndex();
		new WorldClockWidgetResizable3Col().resetItemIndex();
		ClockDatabase db = new ClockDatabase(ctx, 6);
		db.db.delete("Clocks", null, null);
		ClockDatabase.insert(db.db, new ClockRecord(0, "Europe/Paris", "Paris", "", 1, true, 0));
		ClockDatabase.insert(db.db, new ClockRecord(0, "Asia/Tokyo", "Tokyo", "", 2, true, 0));
		ClockDatabase.insert(db.db, new ClockRecord(0, "America/New_York", "New York", "", 3, true, 0));
		db.close();
		widgets = shadowOf(AppWidgetManager.getInstance(ctx));
	}

	private ActivityController<WorldClockWidgetConfigurationActivity> configure(Class<? extends AppWidgetProvider> provider) {
		int id = widgets.createWidget(provider, R.layout.widget_initial);
		AppWidgetProviderInfo info = new AppWidgetProviderInfo();
		info.provider = new ComponentName(ctx, provider);
		widgets.putWidgetInfo(id, info);
		Intent intent = new Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id)
				.setClass(ctx, WorldClockWidgetConfigurationActivity.class);
		ActivityController<WorldClockWidgetConfigurationActivity> c = Robolectric.buildActivity(WorldClockWidgetConfigurationActivity.class, intent).setup();
		shadowOf(Looper.getMainLooper()).idle();
		return c;
	}

	private static String previewText(Activity a, int id) {
		return ((TextView) ((ViewGroup) a.findViewById(R.id.widgetPlaceHolder)).getChildAt(0).findViewById(id)).getText().toString();
	}

	@Test
	public void opensForAWidgetShowsItsPreviewAndReturnsTheWidgetId() {
		ActivityController<WorldClockWidgetConfigurationActivity> c = configure(WorldClockWidget2x1.class);
		WorldClockWidgetConfigurationActivity a = c.get();
		int id = a.getIntent().getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0);
		assertEquals(1, ((ViewGroup) a.findViewById(R.id.widgetPlaceHolder)).getChildCount());
		assertEquals("Paris", previewText(a, R.id.city_0));
		assertEquals("New York", previewText(a, R.id.city_2));
		assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
		assertEquals(id, shadowOf(a).getResultIntent().getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0));
		a.findViewById(R.id.exitButton).performClick();
		assertTrue(a.isFinishing());
	}
}

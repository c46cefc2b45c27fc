/*
 * Covers the first-start licence flow and the onboarding pager. LicenseActivity shows a dialog
 * until "pref_license_accepted" is stored in the default preferences file; accepting stores it and
 * opens OnboardingActivity, while declining or cancelling closes with nothing stored or started,
 * and a later start goes straight to WorldClockActivity. The onboarding test walks three pages
 * with the next button and with a widget pin request, checking page indicator dots, the widget
 * page's text after a resume, the logged analytics events, and that nothing starts after the
 * screen is destroyed.
 */
package tm.app.worldClock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import com.google.firebase.analytics.FirebaseAnalytics;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class LicenseOnboardingTest {
	static SharedPreferences prefs(LicenseActivity a) {
		// "<package>_preferences" in mode 0 is the file that PreferenceManager's default shared
		// preferences use.
		return a.getSharedPreferences(a.getPackageName() + "_preferences", 0);
	}

	static AlertDialog firstStartDialog(LicenseActivity a) {
		AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
		assertTrue(d.isShowing());
		// Also asserts nothing is accepted yet, so this helper is only valid on a start showing
		// the licence dialog.
		assertFalse(prefs(a).contains("pref_license_accepted"));
		return d;
	}

	static String started(android.app.Activity a) {
		Intent next = shadowOf(a).getNextStartedActivity();
		// Returns null when the activity started nothing, so tests can assert that nothing opened.
		return next == null ? null : next.getComponent().getClassName();
	}

	@Test
	public void acceptStoresItAndOpensOnboardingAndASecondStartGoesStraightToTheMainScreen() {
		LicenseActivity a = Robolectric.buildActivity(LicenseActivity.class).setup().get();
		firstStartDialog(a).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(OnboardingActivity.class.getName(), started(a));
		assertTrue(a.isFinishing());
		assertTrue(prefs(a).getBoolean("pref_license_accepted", false));
		// Accepting also writes a second key, named by a string resource id.
		assertTrue(prefs(a).contains(a.getString(2131755330)));

		AlertDialog shownBefore = (AlertDialog) ShadowDialog.getLatestDialog();
		LicenseActivity b = Robolectric.buildActivity(LicenseActivity.class).setup().get();
		// The latest dialog is still the earlier one, so a start after acceptance shows no dialog.
		assertSame(shownBefore, ShadowDialog.getLatestDialog());
		assertEquals(WorldClockActivity.class.getName(), started(b));
		assertTrue(b.isFinishing());
	}

	@Test
	public void declineOrCancelClosesWithoutAcceptingOrStartingAnything() {
		LicenseActivity a = Robolectric.buildActivity(LicenseActivity.class).setup().get();
		firstStartDialog(a).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(a.isFinishing());
		assertNull(started(a));
		assertFalse(prefs(a).getBoolean("pref_license_accepted", false));

		LicenseActivity b = Robolectric.buildActivity(LicenseActivity.class).setup().get();
		// Cancelling, as with the back key, closes like declining and leaves the key absent
		// altogether.
		firstStartDialog(b).cancel();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(b.isFinishing());
		assertNull(started(b));
		assertFalse(prefs(b).contains("pref_license_accepted"));
	}

	@Test
	public void nextAndAPinnedWidgetWalkThePagesThenTheLastNextOpensTheMainScreen() {
		LicenseActivity l = Robolectric.buildActivity(LicenseActivity.class).setup().get();
		firstStartDialog(l).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		AppWidgetManager widgets = AppWidgetManager.getInstance(l);
		// The widget manager is set to report pin support before the onboarding screen is built.
		shadowOf(widgets).setRequestPinAppWidgetSupported(true);
		ActivityController<OnboardingActivity> c =
				Robolectric.buildActivity(OnboardingActivity.class, shadowOf(l).getNextStartedActivity()).setup();
		OnboardingActivity o = c.get();
		FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(o);
		ViewPager2 pager = o.findViewById(R.id.view_pager_viewpager);
		assertEquals(3, pager.getAdapter().getItemCount());
		assertEquals(0, pager.getCurrentItem());
		assertDots(o, 0);

		o.findViewById(R.id.button_next).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, pager.getCurrentItem());
		assertDots(o, 1);
		// the widget page asks the launcher to pin a widget; the launcher's answer moves on
		View page = ((RecyclerView) pager.getChildAt(0)).findViewHolderForAdapterPosition(1).itemView;
		assertEquals(o.getString(R.string.onboarding_widget_text), text(page));
		// The page button requests a pinned 1x1 widget; the granted pin adds one widget id and
		// advances the pager to the last page.
		page.findViewById(R.id.onboarding_page_button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, widgets.getAppWidgetIds(new ComponentName(o, WorldClockWidget1x1.class)).length);
		assertEquals(2, pager.getCurrentItem());
		assertDots(o, 2);
		// back on the widget page after a resume, it tells that a widget is placed
		c.pause().resume();
		pager.setCurrentItem(1, false);
		shadowOf(Looper.getMainLooper()).idle();
		page = ((RecyclerView) pager.getChildAt(0)).findViewHolderForAdapterPosition(1).itemView;
		assertEquals(o.getString(R.string.onboarding_widget_added), text(page));
		assertEquals(View.GONE, page.findViewById(R.id.onboarding_page_button).getVisibility());
		o.findViewById(R.id.button_next).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(2, pager.getCurrentItem());

		o.findViewById(R.id.button_next).performClick();
		// Next on the last page finishes onboarding and opens the main screen; the analytics
		// instance has logged exactly the begin and complete events.
		assertTrue(o.isFinishing());
		assertEquals(WorldClockActivity.class.getName(), started(o));
		assertEquals(Arrays.asList("tutorial_begin", "tutorial_complete"), analytics.loggedEvents);
		// After destroy, a pin broadcast must start nothing, so the pin result receiver no longer
		// acts.
		c.destroy();
		o.sendBroadcast(new Intent("WidgetHelper.pinWidget").setPackage(o.getPackageName()));
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(started(o));
	}

	static String text(View page) {
		return ((TextView) page.findViewById(R.id.onboarding_page_text)).getText().toString();
	}

	static void assertDots(OnboardingActivity o, int active) {
		assertEquals(3, o.dots.length);
		for (int i = 0; i < 3; i++) {
			int want = i == active ? R.drawable.ic_dot_active : R.drawable.ic_dot_inactive;
			// Each dot's drawable is matched by the resource it was created from: the active dot
			// for the current page, inactive for the rest.
			assertEquals(want, shadowOf(((ImageView) o.dots[i]).getDrawable()).getCreatedFromResId());
		}
	}
}

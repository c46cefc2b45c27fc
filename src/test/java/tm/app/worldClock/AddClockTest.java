/*
 * Drives AddClockActivity under Robolectric: from the main screen's add menu, through search and
 * sorting, to picking a city, then checks what the main screen stores and shows. Searches run on
 * the activity's executor, so every step that changes the search or the sort is followed by
 * settle. The helpers read the list straight from the TimeZoneAdapter.
 */
package tm.app.worldClock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.clock.BaseClockWidget;
import app.clock.ClockAdapter;
import app.clock.ClockRecord;
import app.timezones.CityInfo;
import app.timezones.TimeZoneAdapter;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class AddClockTest {
	// Searches run on the activity's executor and post their result to the main looper.
	static void settle(AddClockActivity a) throws Exception {
		// get() on an empty task waits until the executor reaches it, and idle runs what was
		// posted to the main looper; the second round covers work queued by the first.
		for (int i = 0; i < 2; i++) {
			a.executor.submit(() -> {}).get();
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	static ArrayList<CityInfo> shown(AddClockActivity a) {
		return ((TimeZoneAdapter) a.recyclerView.getAdapter()).cities;
	}

	static void type(AddClockActivity a, String text) throws Exception {
		((EditText) a.findViewById(R.id.select_time_zone_search)).setText(text);
		settle(a);
	}

	static void sortBy(AddClockActivity a, int item) throws Exception {
		// The sort dialog's items 0, 1 and 2 give sortOrder 1, 2 and 3, as the third test checks.
		shadowOf(a).clickMenuItem(R.id.action_settings);
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
		settle(a);
	}

	@Test
	public void addFromTheMainScreenStoresThePickedCityAndShowsIt() throws Exception {
		ActivityController<WorldClockActivity> main = Robolectric.buildActivity(WorldClockActivity.class).setup();
		int before = main.get().clocks.size();
		shadowOf(main.get()).clickMenuItem(R.id.menu_add);
		// The same intent builds AddClockActivity and later carries the result back.
		Intent add = shadowOf(main.get()).getNextStartedActivity();
		AddClockActivity a = Robolectric.buildActivity(AddClockActivity.class, add).setup().get();
		type(a, "par");
		sortBy(a, 1);
		RecyclerView list = a.recyclerView;
		// Laid out in a 1000x4000 area so that every row becomes a child view, which the next
		// assert checks.
		list.measure(0, 0);
		list.layout(0, 0, 1000, 4000);
		assertEquals(shown(a).size(), list.getChildCount());
		// The click on the Parma row must finish the activity with RESULT_OK.
		for (int i = 0; i < list.getChildCount(); i++)
			if ("Parma".equals(((TextView) list.getChildAt(i).findViewById(android.R.id.text1)).getText().toString()))
				list.getChildAt(i).performClick();
		assertTrue(a.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
		boolean told = false;
		// Any broadcast with DATABASE_UPDATE counts; ErrorReporter sends one to the notification
		// clock and one per widget provider.
		for (Intent i : shadowOf(a.getApplication()).getBroadcastIntents()) told |= BaseClockWidget.DATABASE_UPDATE.equals(i.getAction());
		assertTrue(told);

		// Pause, result, resume is the order the main screen goes through when it gets a result.
		main.pause();
		shadowOf(main.get()).receiveResult(add, Activity.RESULT_OK, null);
		main.resume();
		List<ClockRecord> clocks = main.get().clocks;
		assertEquals(before + 1, clocks.size());
		// Sorted by displayPriority, then id, the new clock with priority 99 is expected last.
		ClockRecord c = clocks.get(clocks.size() - 1);
		assertEquals("Europe/Rome|Parma|99|true|0", c.timeZoneId + "|" + c.title + "|" + c.displayPriority + "|" + c.displayInWidget + "|" + c.manualOffsetMinutes);
		assertEquals("Emilia-Romagna, Italy", c.description);
		ClockAdapter shown = (ClockAdapter) main.get().clockList.getAdapter();
		assertEquals("Parma", shown.clocks.get(shown.getItemCount() - 1).record.title);
	}

	@Test
	public void searchMatchesAnyPartOfTheNameInEverySourceAndCancelClearsIt() throws Exception {
		AddClockActivity a = Robolectric.buildActivity(AddClockActivity.class).setup().get();
		// Settled first, so all is the size of the unfiltered list.
		settle(a);
		int all = shown(a).size();
		// Case and surrounding spaces are ignored: "  PAR " must match as "par".
		type(a, "  PAR ");
		ArrayList<CityInfo> hits = shown(a);
		StringBuilder found = new StringBuilder();
		for (CityInfo c : hits) {
			assertTrue(c.name, c.name.toLowerCase().contains("par"));
			found.append(c.name).append('/').append(c.type.getID()).append(' ');
		}
		// a zone name, cities of the cities asset (two named Paris), a place of ManualLocations.txt
		String f = found.toString();
		assertTrue(f, f.contains("Paris/Europe/Paris") && f.contains("Paris/America/Chicago")
				&& f.contains("Parma/Europe/Rome") && f.contains("Paramaribo/America/Paramaribo"));
		// a zone id gives its last part as the name and the others, reversed, as the region
		type(a, "buenos");
		ArrayList<String> rows = new ArrayList<>();
		// sortKey holds the region text, e.g. "Argentina, America" for the zone id itself.
		for (CityInfo c : shown(a)) rows.add(c.name + "|" + c.sortKey + "|" + c.type.getID());
		assertTrue(rows.toString(), rows.contains("Buenos Aires|Argentina, America|America/Argentina/Buenos_Aires")
				&& rows.contains("Buenos Aires|Buenos Aires, Argentina|America/Argentina/Buenos_Aires"));
		// while a search runs the progress bar shows instead of the list
		shadowOf(Looper.getMainLooper()).idle();
		((EditText) a.findViewById(R.id.select_time_zone_search)).setText("space station");
		a.executor.submit(() -> {}).get();
		// Only one main-looper task runs, which catches the screen while the list is still hidden.
		shadowOf(Looper.getMainLooper()).runOneTask();
		// 0 is VISIBLE and 4 INVISIBLE.
		assertEquals(0, a.progressBar.getVisibility());
		assertEquals(4, a.recyclerView.getVisibility());
		settle(a);
		assertEquals("International Space Station", shown(a).get(0).name);
		assertEquals(4, a.progressBar.getVisibility());
		assertEquals(0, a.recyclerView.getVisibility());

		type(a, "zzzqqq");
		// A search with no match empties the list instead of keeping the earlier hits.
		assertEquals(0, shown(a).size());
		a.findViewById(R.id.select_time_zone_cancel).performClick();
		settle(a);
		assertEquals("", ((EditText) a.findViewById(R.id.select_time_zone_search)).getText().toString());
		assertEquals(all, shown(a).size());
		// Over 300 rows shows that cancelling restored the full list.
		assertTrue(all > 300);
	}

	@Test
	public void eachSortOrderOrdersTheListAndSurvivesRecreation() throws Exception {
		// Taken before any search, so an offset change during the run cannot fail the offset
		// order.
		long since = System.currentTimeMillis();
		ActivityController<AddClockActivity> c = Robolectric.buildActivity(AddClockActivity.class).setup();
		AddClockActivity a = c.get();
		type(a, "a");
		// The default order is 1, by name.
		assertEquals(1, a.sortOrder);
		assertSorted(shown(a), 1, since);
		sortBy(a, 1);
		assertEquals(2, a.sortOrder);
		assertSorted(shown(a), 2, since);
		sortBy(a, 2);
		assertEquals(3, a.sortOrder);
		assertSorted(shown(a), 3, since);
		sortBy(a, 0);
		assertSorted(shown(a), 1, since);

		sortBy(a, 2);
		// The rebuilt activity must keep sortOrder 3 and show its list in that order.
		a = c.recreate().get();
		assertEquals(3, a.sortOrder);
		settle(a);
		assertSorted(shown(a), 3, since);
	}

	// 1 by name; 2 by region, then name; 3 by UTC offset (at a moment from since to now), then name
	static void assertSorted(ArrayList<CityInfo> l, int order, long since) {
		// More than 20 rows, so a short list cannot pass trivially.
		assertTrue(l.size() > 20);
		String before = unsorted(l, order, since);
		// Passes if the list is in order at since or at now; an offset change between them can
		// spoil only one of the two moments.
		assertTrue(before, before == null || unsorted(l, order, System.currentTimeMillis()) == null);
	}

	/** The first pair out of order, or null. */
	static String unsorted(ArrayList<CityInfo> l, int order, long at) {
		for (int i = 1; i < l.size(); i++) {
			CityInfo p = l.get(i - 1), q = l.get(i);
			// For order 1 k stays 0, so only names decide; order 3 compares the offsets at the
			// given moment.
			int k = order == 2 ? p.sortKey.compareTo(q.sortKey) : order == 3 ? Integer.compare(
					java.util.TimeZone.getTimeZone(p.type.getID()).getOffset(at),
					java.util.TimeZone.getTimeZone(q.type.getID()).getOffset(at)) : 0;
			// A pair is in order when the key rises, or ties and the names do not fall, e.g. the
			// same sortKey with "Paris" before "Parma" passes.
			if (!(k < 0 || k == 0 && p.name.compareTo(q.name) <= 0)) return order + ": " + p.name + " before " + q.name;
		}
		return null;
	}
}

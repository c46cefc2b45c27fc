/*
 * Tests the time zone converter screen with two clocks, Tokyo and Kolkata, whose fixed 3:30 gap
 * makes expected times exact. The converter counts its shift from the current time in whole
 * minutes. Assertions therefore accept any value the expected one could have drifted to since
 * start. The helpers lay out the clock list to read the first two rows' times, and advance the
 * main looper in 100 ms slices to watch held buttons repeat.
 */
package tm.app.worldClock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import app.clock.ClockAdapter;
import app.clock.ClockRecord;
import app.clock.ClockViewHolder;
import data.ClockDatabase;
import java.time.Duration;
import java.time.Instant;
import java.time.LocalTime;
import java.time.ZoneId;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TimeZoneConverterTest {
	Context ctx = RuntimeEnvironment.getApplication();
	int kolkata;

	/** Tokyo and Kolkata (no summer time, 3:30 apart) replace the device-zone clock. */
	@Before
	public void twoZones() {
		ClockDatabase db = new ClockDatabase(ctx, 6);
		// Deleting every row first leaves only these two clocks in the list.
		for (ClockRecord r : ClockDatabase.queryAll(db.db)) db.delete(r.id);
		ClockDatabase.insert(db.db, new ClockRecord(0, "Asia/Tokyo", "Tokyo", "", 1, true, 0));
		ClockRecord k = new ClockRecord(0, "Asia/Kolkata", "Kolkata", "", 2, true, 0);
		ClockDatabase.insert(db.db, k);
		db.close();
		// The id is read from k after the insert and later compared with the selected clock.
		kolkata = k.id;
	}

	static String times(RecyclerView rv) {
		// Measuring and laying out at 1000x2000 makes the RecyclerView bind its first rows;
		// without a layout, findViewHolderForAdapterPosition finds no holder.
		rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
		rv.layout(0, 0, 1000, 2000);
		return ((ClockViewHolder) rv.findViewHolderForAdapterPosition(0)).timeView.getText() + " "
				+ ((ClockViewHolder) rv.findViewHolderForAdapterPosition(1)).timeView.getText();
	}

	static TimeZoneConverterActivity open(Intent intent) {
		TimeZoneConverterActivity a = Robolectric.buildActivity(TimeZoneConverterActivity.class, intent).setup().get();
		times(a.clockList);
		return a;
	}

	@Test
	public void sliderShiftsEveryClockAndTappingSelectsAnother() throws Exception {
		WorldClockActivity main = Robolectric.buildActivity(WorldClockActivity.class).setup().get();
		shadowOf(main).clickMenuItem(R.id.menu_time_converter);
		start = System.currentTimeMillis();
		TimeZoneConverterActivity a = open(shadowOf(main).getNextStartedActivity());
		// The from slider starts at Tokyo's current minute of the day, e.g. 13:05 in Tokyo gives
		// 785.
		assertMinute(Instant.ofEpochMilli(start).atZone(ZoneId.of("Asia/Tokyo")).toLocalTime().toSecondOfDay() / 60, a.fromSlider);

		// 780 is 13:00 in Tokyo, and Kolkata, 3:30 behind, shows 09:30; the to slider moves to the
		// same progress.
		a.fromSlider.seekBar.setProgress(780);
		assertTimes("13:00 09:30", a);
		assertEquals(780, a.toSlider.getSeekBarProgress());
		a.fromSlider.plusButton.performClick();
		assertTimes("13:01 09:31", a);
		// Two minus steps on the to slider take 13:01 back to 12:59, and the from slider follows
		// to 779.
		a.toSlider.minusButton.performClick();
		a.toSlider.minusButton.performClick();
		assertTimes("12:59 09:29", a);
		assertEquals(779, a.fromSlider.getSeekBarProgress());

		((ClockViewHolder) a.clockList.findViewHolderForAdapterPosition(1)).itemView.performClick();
		shadowOf(Looper.getMainLooper()).idle();
		ClockAdapter adapter = (ClockAdapter) a.clockList.getAdapter();
		assertEquals(kolkata, adapter.findSelectedClock().record.id);
		assertMinute(569, a.fromSlider);
		assertEquals(a.fromSlider.getSeekBarProgress(), a.toSlider.getSeekBarProgress());
		assertTimes("12:59 09:29", a);
		// 600 is 10:00 in Kolkata, which puts Tokyo at 13:30.
		a.fromSlider.seekBar.setProgress(600);
		assertTimes("13:30 10:00", a);
	}

	/** When the screen opened: the converter takes its shift in whole minutes from now. */
	long start;

	/** Minutes that began since start; each may move what the screen shows on by one. */
	int minutesSinceStart() {
		return (int) (System.currentTimeMillis() / 60000 - start / 60000);
	}

	void assertMinute(int expected, TimeZoneConverterSliderView slider) {
		// moved is how far the shown minute is ahead of expected, wrapping at 1440: expected 1439
		// and shown 0 give (0 − 1439 + 1440) % 1440 = 1.
		int shown = slider.getSeekBarProgress(), moved = (shown - expected + 1440) % 1440;
		assertTrue(expected + " " + shown, moved <= minutesSinceStart());
	}

	void assertTimes(String expected, TimeZoneConverterActivity a) {
		String shown = times(a.clockList);
		String[] hm = expected.split(" ");
		// Tries the expected pair shifted by 0 up to the minutes elapsed; the assertEquals below
		// runs only when none matches, to give a readable failure.
		for (int k = 0, n = minutesSinceStart(); k <= n; k++) {
			if (shown.equals(LocalTime.parse(hm[0]).plusMinutes(k) + " " + LocalTime.parse(hm[1]).plusMinutes(k))) return;
		}
		assertEquals(expected, shown);
	}

	/** The progress now and after each of n further 100 ms. */
	static String steps(TimeZoneConverterSliderView s, int n) {
		String seen = "" + s.getSeekBarProgress();
		for (int i = 0; i < n; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			seen += " " + s.getSeekBarProgress();
		}
		return seen;
	}

	@Test
	public void holdingPlusOrMinusRepeatsEvery100msWithStepsOf1_10Or60() {
		TimeZoneConverterActivity a = open(null);
		TimeZoneConverterSliderView s = a.fromSlider;
		// The long click itself steps once to 1348, and each 100 ms then adds 1 up to 1350, 10 up
		// to 1380 and 60 once, reaching 1440.
		s.seekBar.setProgress(1347);
		s.plusButton.setPressed(true);
		s.plusButton.performLongClick();
		assertEquals("1348 1349 1350 1360 1370 1380 1440", steps(s, 6));
		s.plusButton.setPressed(false);
		s.minusButton.setPressed(true);
		s.minusButton.performLongClick();
		// Holding minus at once steps by 60: 1440 goes to 1380, then to 1320.
		assertEquals("1380 1320", steps(s, 1));
		s.seekBar.setProgress(22);
		// After the progress is set to 22, the step is 1 again.
		assertEquals("22 21", steps(s, 1));
		s.minusButton.setPressed(false);
		// Once released, the repeat stops at 21, and the to slider holds the same value.
		assertEquals("21 21 21", steps(s, 2));
		assertEquals(21, a.toSlider.getSeekBarProgress());
	}
}

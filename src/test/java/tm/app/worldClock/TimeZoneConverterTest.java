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
		for (ClockRecord r : ClockDatabase.queryAll(db.db)) db.delete(r.id);
		ClockDatabase.insert(db.db, new ClockRecord(0, "Asia/Tokyo", "Tokyo", "", 1, true, 0));
		ClockRecord k = new ClockRecord(0, "Asia/Kolkata", "Kolkata", "", 2, true, 0);
		ClockDatabase.insert(db.db, k);
		db.close();
		kolkata = k.id;
	}

	static String times(RecyclerView rv) {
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
		TimeZoneConverterActivity a = open(shadowOf(main).getNextStartedActivity());
		int now = LocalTime.now(ZoneId.of("Asia/Tokyo")).toSecondOfDay() / 60;
		assertTrue(Math.abs(a.fromSlider.getSeekBarProgress() - now) <= 1 || now == 0);

		// the shift is in whole minutes from now, so keep clear of a minute's end
		while (LocalTime.now().getSecond() > 50) Thread.sleep(200);
		a.fromSlider.seekBar.setProgress(780);
		assertEquals("13:00 09:30", times(a.clockList));
		assertEquals(780, a.toSlider.getSeekBarProgress());
		a.fromSlider.plusButton.performClick();
		assertEquals("13:01 09:31", times(a.clockList));
		a.toSlider.minusButton.performClick();
		a.toSlider.minusButton.performClick();
		assertEquals("12:59 09:29", times(a.clockList));
		assertEquals(779, a.fromSlider.getSeekBarProgress());

		((ClockViewHolder) a.clockList.findViewHolderForAdapterPosition(1)).itemView.performClick();
		shadowOf(Looper.getMainLooper()).idle();
		ClockAdapter adapter = (ClockAdapter) a.clockList.getAdapter();
		assertEquals(kolkata, adapter.findSelectedClock().record.id);
		assertEquals(569, a.fromSlider.getSeekBarProgress());
		assertEquals(569, a.toSlider.getSeekBarProgress());
		assertEquals("12:59 09:29", times(a.clockList));
		a.fromSlider.seekBar.setProgress(600);
		assertEquals("13:30 10:00", times(a.clockList));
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
		s.seekBar.setProgress(1347);
		s.plusButton.setPressed(true);
		s.plusButton.performLongClick();
		assertEquals("1348 1349 1350 1360 1370 1380 1440", steps(s, 6));
		s.plusButton.setPressed(false);
		s.minusButton.setPressed(true);
		s.minusButton.performLongClick();
		assertEquals("1380 1320", steps(s, 1));
		s.seekBar.setProgress(22);
		assertEquals("22 21", steps(s, 1));
		s.minusButton.setPressed(false);
		assertEquals("21 21 21", steps(s, 2));
		assertEquals(21, a.toSlider.getSeekBarProgress());
	}
}

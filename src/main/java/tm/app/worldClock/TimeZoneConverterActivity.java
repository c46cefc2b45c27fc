package tm.app.worldClock;

import app.clock.ClockRecord;
import app.clock.ClockAdapter;
import app.clock.ClockItem;
import app.clock.SeekBarListener;

import controls.ClockTapListener;

import android.content.Intent;
import android.os.Bundle;
import android.text.format.Time;

import androidx.recyclerview.widget.RecyclerView;

import base.BaseActivity;

import java.util.ArrayList;

import data.ClockDatabase;

/**
 * The TimeZoneConverterActivity shows the clock list at a time chosen with the sliders,
 * measured in minutes of the day in the selected clock's time zone.
 */
public class TimeZoneConverterActivity extends BaseActivity {
	public RecyclerView clockList;
	public TimeZoneConverterSliderView fromSlider;
	public TimeZoneConverterSliderView toSlider;

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.timezone_converter_activity);

		fromSlider = findViewById(R.id.slider_from);
		toSlider = findViewById(R.id.slider_to);

		Intent intent = getIntent();

		// The clock which should be initially selected has possibly been passed by the activity
		// which calls TimeZoneConverterActivity.
		int clockId = intent.getIntExtra("EXTRA_EDIT_CLOCK_ID", -1);
		ArrayList<ClockRecord> clocks = ClockDatabase.loadClocks(this);

		clockList = findViewById(R.id.list_clocks);
		WorldClockActivity.setupClockList(TimeZoneConverterActivity.this, clockList,
				clocks, false, null, false);

		final ClockAdapter clockAdapter = (ClockAdapter) clockList.getAdapter();
		clockAdapter.clearHighlights();
		clockAdapter.listener = new ClockTapListener(this, 3);

		// With no clocks, nothing is selected and the sliders get no listener.
		if (clocks.size() > 0) {
			// find the row of the requested clock; if it is not in the list, fall back to the
			// first clock
			ClockItem clockRow = clockAdapter.findClockById(clockId);
			if (clockRow == null) {
				clockId = clocks.get(0).id;
				clockRow = clockAdapter.findClockById(clockId);
			}

			clockAdapter.selectClock(clockId);
			clockAdapter.notifyDataSetChanged();

			// set progress without firing those nice ChangeListeners
			SeekBarListener seekBarListener = new SeekBarListener(this, 0);
			// The offset is cleared before reading the time so the sliders start at the zone's
			// real current time.
			clockRow.offset = 0;
			Time timeZoneTime = clockRow.currentTime();
			// This gives minutes past midnight, e.g. 14:30 gives 14 * 60 + 30 = 870.
			int timeZoneMinute = timeZoneTime.hour * 60 + timeZoneTime.minute;
			if (timeZoneMinute > 24 * 60)
				timeZoneMinute = 24 * 60;

			toSlider.setSeekBarProgress(timeZoneMinute);
			toSlider.setOnSeekBarChangeListener(seekBarListener);
			fromSlider.setSeekBarProgress(timeZoneMinute);
			fromSlider.setOnSeekBarChangeListener(seekBarListener);
		}
	}

	/** Recalculates the offset of every clock so that the selected time zone shows
	 * 'setOffset' minutes past midnight.
	 */
	public final void applyOffset(int setOffset) {
		ClockAdapter clockAdapter = (ClockAdapter) clockList.getAdapter();
		ClockItem selectedClock = clockAdapter.findSelectedClock();
		// A selected row is expected here. onCreate selects one whenever the list is not empty.
		if (selectedClock == null) {
			throw new RuntimeException("Could not find current highlight item");
		}
		selectedClock.offset = 0;
		Time timeZoneTime = selectedClock.currentTime();
		int currentOffset = timeZoneTime.hour * 60 + timeZoneTime.minute;
		// Example: the selected zone at 10:00 (600) with setOffset 780 gives 180, so every clock,
		// the selected one included, is shifted by 180 minutes.
		int timeZoneDifference = setOffset - currentOffset;

		for(int i=0; i<clockAdapter.clocks.size(); i++) {
			ClockItem clock = clockAdapter.clocks.get(i);
			clock.offset = timeZoneDifference;
		}
		clockAdapter.notifyDataSetChanged();
	}
}

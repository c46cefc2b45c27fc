package tm.app.worldClock;

import app.clock.ClockRecord;
import app.clock.ClockAdapter;
import app.clock.GridMovementCallback;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import androidx.recyclerview.widget.ItemTouchHelper;

import base.BaseActivity;

import java.util.ArrayList;

import data.ClockDatabase;

/* Changes the order in which clocks are displayed in World Clock. */
public class ReorderClocksActivity extends BaseActivity {
	/** The only widget on this view is the world clock list. */
	public RecyclerView clockList;
	/** Helps me respond to press and hold events on the world clock list. */
	public ItemTouchHelper itemTouchHelper;

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.reorder_clocks_activity);

		clockList = findViewById(R.id.list_clocks);
		final GridMovementCallback gridMovementCallback = new GridMovementCallback();
		itemTouchHelper = new ItemTouchHelper(gridMovementCallback);
		itemTouchHelper.attachToRecyclerView(clockList);
	}

	@Override
	public final void onResume() {
		super.onResume();

		// Clocks are reloaded and a new adapter is built on every resume, so the list shows the
		// stored order each time it appears.
		ArrayList<ClockRecord> clocks = ClockDatabase.loadClocks(this);
		boolean tickerEnabled = true;

		WorldClockActivity.setupClockList(ReorderClocksActivity.this, clockList,
				clocks, true, itemTouchHelper, tickerEnabled);

		ClockAdapter clockAdapter = (ClockAdapter) clockList.getAdapter();
		// The cast relies on setupClockList having just installed a ClockAdapter.
		clockAdapter.clearHighlights();
	}
}

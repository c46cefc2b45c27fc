/*
 * Screen for editing one stored clock. It reads the clock id from the EXTRA_EDIT_CLOCK_ID intent
 * extra, which defaults to -1 when absent, and loads that record from ClockDatabase. It then fills
 * the title, description, manual offset and widget checkbox. Three buttons share
 * EditClockClickListener, told apart by the modes 0, 1 and 2.
 */
package tm.app.worldClock;

import data.ClockDatabase;

import app.clock.ClockRecord;
import app.clock.EditClockClickListener;

import android.os.Bundle;
import android.text.method.DigitsKeyListener;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import base.BaseActivity;

public class EditClockActivity extends BaseActivity {
    public static final int DEFAULT_ID = 0;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(2131492893);
        int intExtra = getIntent().getIntExtra("EXTRA_EDIT_CLOCK_ID", -1);
        ClockDatabase clockDatabase = new ClockDatabase(this, 6);
        ClockRecord clock = clockDatabase.getClock(intExtra);
        // The database is closed right after the single lookup, so no connection stays open while
        // the screen is shown.
        clockDatabase.close();
        // When the lookup returns null, the activity finishes before any view is filled, so the
        // listeners are never attached for a missing clock.
        if (clock == null) {
            finish();
            return;
        }
        ((EditText) findViewById(2131296649)).setText(clock.title);
        ((EditText) findViewById(2131296371)).setText(clock.description);
        EditText editText = (EditText) findViewById(2131296543);
        editText.setText(Integer.toString(clock.manualOffsetMinutes));
        // DigitsKeyListener(true, false) allows a leading minus sign but no decimal point, so the
        // offset is entered as whole minutes that may be negative, such as -30.
        editText.setKeyListener(new DigitsKeyListener(true, false));
        ((CheckBox) findViewById(2131296374)).setChecked(clock.displayInWidget);
        ((Button) findViewById(2131296343)).setOnClickListener(new EditClockClickListener(this, 0));
        ((Button) findViewById(2131296370)).setOnClickListener(new EditClockClickListener(this, 1));
        ((Button) findViewById(2131296558)).setOnClickListener(new EditClockClickListener(this, 2));
    }
}

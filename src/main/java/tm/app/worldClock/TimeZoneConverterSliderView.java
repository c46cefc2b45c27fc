package tm.app.worldClock;

import app.clock.RepeatLongClickListener;
import app.clock.RepeatStepRunnable;
import app.clock.StepClickListener;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SeekBar;

/**
 * A slider with plus and minus buttons used to pick the time shown by the time zone converter.
 */
public class TimeZoneConverterSliderView extends LinearLayout {
	/**
	 * The handler is bound to the looper of the thread that constructs the view, which is the main
	 * thread when inflated from a layout.
	 */
	public final Handler handler = new Handler();
	// repeater for moving slider forward
	public final RepeatStepRunnable plusRepeater = new RepeatStepRunnable(this, 0);
	// repeater for moving slider backward
	public final RepeatStepRunnable minusRepeater = new RepeatStepRunnable(this, 1);
	public final SeekBar seekBar;
	public final Button plusButton;
	public final Button minusButton;

	public TimeZoneConverterSliderView(Context context, AttributeSet attributeSet) {
		super(context, attributeSet);
		// This must run before the findViewById calls below, which look up the inflated children.
		inflate(getContext(), R.layout.timezone_converter_slider_view, this);

		// add listener to context button hold down
		plusButton = findViewById(R.id.button_plus);
		plusButton.setLongClickable(true);
		plusButton.setOnClickListener(new StepClickListener(this, 0));
		plusButton.setOnLongClickListener(new RepeatLongClickListener(this, 0));

		// add listener to context button hold down
		minusButton = findViewById(R.id.button_minus);
		minusButton.setLongClickable(true);
		minusButton.setOnClickListener(new StepClickListener(this, 1));
		minusButton.setOnLongClickListener(new RepeatLongClickListener(this, 1));

		seekBar = findViewById(R.id.slider_seek_bar);
	}

	/** Returns the minutes that are represented by the slider. */
	public int getSeekBarProgress() {
		return seekBar.getProgress();
	}

	public void setSeekBarProgress(int progress) {
		if (seekBar.getProgress() != progress) {
			seekBar.setProgress(progress);
		}
	}

	public void setOnSeekBarChangeListener(SeekBar.OnSeekBarChangeListener listener) {
		seekBar.setOnSeekBarChangeListener(listener);
	}
}

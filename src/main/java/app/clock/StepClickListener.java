/*
 * A single tap on a slider button moves the seek bar by exactly one: up for direction 0, down
 * otherwise. Unlike a held button, a tap never jumps by 10 or 60. SeekBar clamps the result at
 * either end of its range.
 */
package app.clock;

import android.view.View;

import tm.app.worldClock.TimeZoneConverterSliderView;

public final class StepClickListener implements View.OnClickListener {
    public final int direction;
    public final TimeZoneConverterSliderView slider;

    public StepClickListener(TimeZoneConverterSliderView timeZoneConverterSliderView, int i) {
        this.direction = i;
        this.slider = timeZoneConverterSliderView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.direction) {
            case 0:
                TimeZoneConverterSliderView timeZoneConverterSliderView = this.slider;
                timeZoneConverterSliderView.seekBar.setProgress(timeZoneConverterSliderView.seekBar.getProgress() + 1);
                return;
            default:
                TimeZoneConverterSliderView timeZoneConverterSliderView2 = this.slider;
                timeZoneConverterSliderView2.seekBar.setProgress(timeZoneConverterSliderView2.seekBar.getProgress() - 1);
                return;
        }
    }
}

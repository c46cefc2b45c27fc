/*
 * Starts the slider's repeating step on a long press, using the plus repeater for direction 0 and
 * the minus repeater otherwise. Returning true consumes the long press, so Android does not also
 * fire a click on release.
 */
package app.clock;

import android.view.View;

import tm.app.worldClock.TimeZoneConverterSliderView;

public final class RepeatLongClickListener implements View.OnLongClickListener {
    public final int direction;
    public final TimeZoneConverterSliderView slider;

    public RepeatLongClickListener(TimeZoneConverterSliderView timeZoneConverterSliderView, int i) {
        this.direction = i;
        this.slider = timeZoneConverterSliderView;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        switch (this.direction) {
            case 0:
                this.slider.plusRepeater.run();
                return true;
            default:
                this.slider.minusRepeater.run();
                return true;
        }
    }
}

/*
 * Repeats one step of a held slider button. Each run checks whether the button is still pressed;
 * if so, it moves the seek bar and reposts the slider's repeater through its handler after 100 ms.
 * Releasing the button ends the chain at the next run.
 */
package app.clock;

import tm.app.worldClock.TimeZoneConverterSliderView;

public final class RepeatStepRunnable implements Runnable {
    public final int direction;
    public final TimeZoneConverterSliderView slider;

    public RepeatStepRunnable(TimeZoneConverterSliderView timeZoneConverterSliderView, int i) {
        this.direction = i;
        this.slider = timeZoneConverterSliderView;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.direction) {
            case 0:
                TimeZoneConverterSliderView timeZoneConverterSliderView = this.slider;
                if (timeZoneConverterSliderView.plusButton.isPressed()) {
                    int progress = timeZoneConverterSliderView.seekBar.getProgress();
                    // The step size follows the current value: a multiple of 60 steps by 60,
                    // another multiple of 10 by 10, and anything else by 1. For example 120→180,
                    // 130→140 and 133→134; 0 counts as a multiple of 60.
                    timeZoneConverterSliderView.seekBar.setProgress((progress % 60 == 0 ? 60 : progress % 10 == 0 ? 10 : 1) + progress);
                    timeZoneConverterSliderView.handler.postDelayed(timeZoneConverterSliderView.plusRepeater, 100L);
                    return;
                }
                return;

            default:
                TimeZoneConverterSliderView timeZoneConverterSliderView2 = this.slider;
                if (timeZoneConverterSliderView2.minusButton.isPressed()) {
                    int progress2 = timeZoneConverterSliderView2.seekBar.getProgress();
                    // This mirrors the upward step: 120→60, 130→120 and 133→132. SeekBar clamps
                    // values below its minimum.
                    timeZoneConverterSliderView2.seekBar.setProgress(progress2 - (progress2 % 60 == 0 ? 60 : progress2 % 10 == 0 ? 10 : 1));
                    timeZoneConverterSliderView2.handler.postDelayed(timeZoneConverterSliderView2.minusRepeater, 100L);
                    return;
                }
                return;
        }
    }
}

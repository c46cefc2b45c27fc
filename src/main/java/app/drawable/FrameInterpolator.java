/*
 * FrameAnimator sets frameCount, frameDurations and totalDuration before this interpolator is
 * used.
 */
package app.drawable;

import android.animation.TimeInterpolator;

// Maps animation progress onto frames of differing durations.
public final class FrameInterpolator implements TimeInterpolator {

    public int frameCount;
    public int totalDuration;
    public int[] frameDurations;

    @Override
    public final float getInterpolation(float f) {
        float f2 = 0.0f;
        // Progress becomes elapsed milliseconds, and whole frames are then subtracted to find the
        // current frame i3. For durations 100 and 300 at f 0.5: 200 ms, frame 0 consumed, 100
        // left, result 100/400 + 1/2 = 0.75. At f 1 both frames are consumed and the result is
        // 1.0.
        int i = (int) ((f * ((float) this.totalDuration)) + 0.5f);
        int i2 = this.frameCount;
        int[] iArr = this.frameDurations;
        int i3 = 0;
        while (i3 < i2 && i >= iArr[i3]) {
            i -= iArr[i3];
            i3++;
        }
        if (i3 < i2) {
            f2 = ((float) i) / ((float) this.totalDuration);
        }
        return f2 + (((float) i3) / ((float) i2));
    }
}

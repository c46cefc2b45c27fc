/*
 * Plays an AnimationDrawable by animating its currentIndex property with an ObjectAnimator. A
 * FrameInterpolator keeps each frame on screen for that frame's own duration rather than an equal
 * share. The constructor reads the frames once and sets up the interpolator and the animator, and
 * start, stop and reverse then delegate to the animator.
 */
package app.drawable;

import android.animation.ObjectAnimator;
import android.graphics.drawable.AnimationDrawable;

import app.transition.DrawableTransition;

public final class FrameAnimator extends DrawableTransition {

    public final ObjectAnimator animator;
    public final boolean reversed;

    public FrameAnimator(AnimationDrawable drawable, boolean z, boolean z2) {
        int numberOfFrames = drawable.getNumberOfFrames();
        // With z set the index runs from the last frame down to 0; with 4 frames that is 3 to 0.
        int i = z ? numberOfFrames - 1 : 0;
        int i2 = z ? 0 : numberOfFrames - 1;
        FrameInterpolator frameInterpolator = new FrameInterpolator();
        int numberOfFrames2 = drawable.getNumberOfFrames();
        frameInterpolator.frameCount = numberOfFrames2;
        int[] iArr = frameInterpolator.frameDurations;
        if (iArr == null || iArr.length < numberOfFrames2) {
            frameInterpolator.frameDurations = new int[numberOfFrames2];
        }
        int[] iArr2 = frameInterpolator.frameDurations;
        int i3 = 0;
        for (int i4 = 0; i4 < numberOfFrames2; i4++) {
            // Durations are stored in playback order, so when z is set slot 0 holds frame 3's
            // duration for 4 frames, keeping the interpolator aligned with the frames shown.
            iArr2[i4] = drawable.getDuration(z ? (numberOfFrames2 - i4) - 1 : i4);
            i3 += iArr2[i4];
        }
        frameInterpolator.totalDuration = i3;
        this.animator = ObjectAnimator.ofInt(drawable, "currentIndex", i, i2);
        // Auto-cancel makes a later animator on the same target and property cancel this one.
        this.animator.setAutoCancel(true);
        this.animator.setDuration(frameInterpolator.totalDuration);
        this.animator.setInterpolator(frameInterpolator);
        // z2 is what isReversible reports.
        this.reversed = z2;
    }

    @Override
    public final void start() {
        this.animator.start();
    }

    @Override
    public final void stop() {
        this.animator.cancel();
    }

    @Override
    public final void reverse() {
        this.animator.reverse();
    }

    @Override
    public final boolean isReversible() {
        return this.reversed;
    }
}

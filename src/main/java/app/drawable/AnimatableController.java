/*
 * Adapts an Animatable drawable to DrawableTransition by passing start and stop straight through
 * to the drawable. The kind value fixed at construction picks the call path, so start and stop
 * always take matching branches for a given instance.
 */
package app.drawable;

import android.graphics.drawable.Animatable;

import app.transition.DrawableTransition;
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat;

public final class AnimatableController extends DrawableTransition {

    /**
     * 0 drives the drawable through Animatable. Any other value casts it to AnimatedVectorDrawableCompat, so the
     * drawable must be one.
     */
    public final int kind;
    public final Animatable drawable;

    public AnimatableController(Animatable drawable, int kind) {
        this.kind = kind;
        this.drawable = drawable;
    }

    @Override
    public final void start() {
        // Only 0 is tested, so values like 1 and 7 take the same cast branch.
        switch (this.kind) {
            case 0:
                this.drawable.start();
                break;

            default:
            ((AnimatedVectorDrawableCompat) this.drawable).start();
        }
    }

    @Override
    public final void stop() {
        switch (this.kind) {
            case 0:
                this.drawable.stop();
                break;
            default:
                ((AnimatedVectorDrawableCompat) this.drawable).stop();
        }

    }
}

package app.drawable;

import android.graphics.drawable.Animatable;

import app.transition.DrawableTransition;
import app.vector.AnimatedVector;

public final class AnimatableController extends DrawableTransition {

    /**
     * 0 drives the drawable through Animatable. Any other value casts it to AnimatedVector, so the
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
        switch (this.kind) {
            case 0:
                this.drawable.start();
                break;

            // Every nonzero kind takes this branch.
            default:
            ((AnimatedVector) this.drawable).start();
        }
    }

    @Override
    public final void stop() {
        switch (this.kind) {
            case 0:
                this.drawable.stop();
                break;
            default:
                ((AnimatedVector) this.drawable).stop();
        }

    }
}

// Stands in for appcompat's private AnimatedStateListDrawableCompat.Transition.
package app.transition;

public abstract class DrawableTransition {
    public abstract void start();

    public abstract void stop();

    public void reverse() {
    }

    public boolean isReversible() {
        return false;
    }
}

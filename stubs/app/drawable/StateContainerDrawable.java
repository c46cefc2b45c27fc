// Stands in for appcompat's DrawableContainerCompat, whose constant state is DrawableContainerState: draws its first child.
package app.drawable;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

public class StateContainerDrawable extends Drawable implements Drawable.Callback {
    public final DrawableContainerState state;

    public StateContainerDrawable(DrawableContainerState state, Resources resources) {
        this.state = new DrawableContainerState(state, this, resources);
    }

    /**
     * Always draws child 0 here, whereas DrawableContainerCompat draws only the child chosen by
     * selectDrawable, and nothing before one is chosen.
     */
    private Drawable current() {
        return state.drawableCount > 0 ? state.getChild(0) : null;
    }

    @Override
    public void draw(Canvas canvas) {
        Drawable d = current();
        if (d != null) {
            d.setBounds(getBounds());
            d.draw(canvas);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        Drawable d = current();
        if (d != null) {
            d.setAlpha(alpha);
        }
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        Drawable d = current();
        if (d != null) {
            d.setColorFilter(colorFilter);
        }
    }

    @Override
    public int getOpacity() {
        Drawable d = current();
        return d == null ? PixelFormat.TRANSPARENT : d.getOpacity();
    }

    @Override
    public void invalidateDrawable(Drawable who) {
        invalidateSelf();
    }

    @Override
    public void scheduleDrawable(Drawable who, Runnable what, long when) {
        scheduleSelf(what, when);
    }

    @Override
    public void unscheduleDrawable(Drawable who, Runnable what) {
        unscheduleSelf(what);
    }
}

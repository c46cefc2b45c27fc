/*
 * Static wrappers for direction-aware TextView and View calls: relative compound drawables in
 * start, top, end, bottom order, layout and text direction, and the text locale. Most forward to
 * the method of the same name. The two setRelativeDrawablesWithBounds variants instead call
 * setCompoundDrawablesRelativeWithIntrinsicBounds, one with Drawable objects and one with resource
 * IDs, which sizes each drawable to its intrinsic bounds rather than keeping bounds already set.
 */
package compat.view;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import java.util.Locale;

public abstract class TextViewDirection {
    public static Drawable[] getCompoundDrawablesRelative(final TextView textView) {
        return textView.getCompoundDrawablesRelative();
    }

    public static int getLayoutDirection(final View view) {
        return view.getLayoutDirection();
    }

    public static int getTextDirection(final View view) {
        return view.getTextDirection();
    }

    public static Locale getTextLocale(final TextView textView) {
        return textView.getTextLocale();
    }

    public static void setCompoundDrawablesRelative(final TextView textView, final Drawable drawable, final Drawable drawable2, final Drawable drawable3, final Drawable drawable4) {
        textView.setCompoundDrawablesRelative(drawable, drawable2, drawable3, drawable4);
    }

    public static void setRelativeDrawablesWithBounds(final TextView textView, final Drawable drawable, final Drawable drawable2, final Drawable drawable3, final Drawable drawable4) {
        textView.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, drawable2, drawable3, drawable4);
    }

    /**
     * The four ints are drawable resource IDs in start, top, end, bottom order; 0 leaves that side
     * empty.
     */
    public static void setRelativeDrawablesWithBoundsRes(final TextView textView, final int n, final int n2, final int n3, final int n4) {
        textView.setCompoundDrawablesRelativeWithIntrinsicBounds(n, n2, n3, n4);
    }

    public static void setTextDirection(final View view, final int textDirection) {
        view.setTextDirection(textDirection);
    }
}

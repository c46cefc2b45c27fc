/*
 * Static getters reading three TextView layout settings: whether font padding is included, and the
 * maximum and minimum line counts.
 */
package compat.view;

import android.widget.TextView;

public abstract class TextViewMetrics {
    public static boolean getIncludeFontPadding(final TextView textView) {
        return textView.getIncludeFontPadding();
    }

    public static int getMaxLines(final TextView textView) {
        return textView.getMaxLines();
    }

    public static int getMinLines(final TextView textView) {
        return textView.getMinLines();
    }
}

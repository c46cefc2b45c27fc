/*
 * Static wrappers for newer text APIs: the ten digit strings of ICU DecimalFormatSymbols, the
 * PrecomputedText parameters matching a TextView's current text settings, and the first baseline's
 * distance from the view's top.
 */
package compat.view;

import android.icu.text.DecimalFormatSymbols;
import android.text.PrecomputedText;
import android.widget.TextView;

public abstract class TextViewPrecomputed {
    public static String[] getDigitStrings(final DecimalFormatSymbols decimalFormatSymbols) {
        return decimalFormatSymbols.getDigitStrings();
    }

    public static PrecomputedText.Params getTextMetricsParams(final TextView textView) {
        return textView.getTextMetricsParams();
    }

    public static void setFirstBaselineToTopHeight(final TextView textView, final int firstBaselineToTopHeight) {
        textView.setFirstBaselineToTopHeight(firstBaselineToTopHeight);
    }
}

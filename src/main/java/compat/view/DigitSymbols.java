/*
 * Static pass-through returning the ICU DecimalFormatSymbols for a locale, adding no logic of its
 * own.
 */
package compat.view;

import android.icu.text.DecimalFormatSymbols;

import java.util.Locale;

public abstract class DigitSymbols {

    public static DecimalFormatSymbols getInstance(final Locale locale) {
        return DecimalFormatSymbols.getInstance(locale);
    }
}

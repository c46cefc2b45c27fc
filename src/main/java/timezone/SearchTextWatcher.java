/*
 * One class serves two targets, chosen by mode: 0 casts the target to SelectTimeZoneActivity and
 * any other mode casts it to TextClock, so a target of the wrong type throws ClassCastException on
 * the first edit. Only afterTextChanged does anything.
 */
package timezone;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextClock;

import com.garvorix.clockBase.SelectTimeZoneActivity;

/** Mode 0: a changed search text runs the search. Mode 1: the text is the format a TextClock previews. */
public final class SearchTextWatcher implements TextWatcher {
    public final Object target;
    public final int mode;

    public SearchTextWatcher(Object target, int mode) {
        this.target = target;
        this.mode = mode;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {}

    @Override
    public void afterTextChanged(Editable s) {
        if (mode == 0) {
            ((SelectTimeZoneActivity) target).applyFilter();
        } else {
            TextClock clock = (TextClock) target;
            // Both formats are set, so the preview shows the typed pattern whether the clock is in
            // 12- or 24-hour mode.
            clock.setFormat12Hour(s.toString());
            clock.setFormat24Hour(s.toString());
        }
    }
}

/*
 * Acts on any editor action, whatever actionId, and always consumes it.
 */
package timezone;

import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.garvorix.clockBase.SelectTimeZoneActivity;

/** The keyboard's search action hides the keyboard and runs the search. */
public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final SelectTimeZoneActivity activity;

    public SearchEditorActionListener(SelectTimeZoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        // Looked up by its service name; a null manager only skips hiding the keyboard.
        InputMethodManager imm = (InputMethodManager) activity.getSystemService("input_method");
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        activity.applyFilter();
        // True marks the action as handled, so the default editor handling does not also run.
        return true;
    }
}

/*
 * Handles clicks for four owners, chosen by kind. Kinds 0 and 1 finish the house-ad and
 * widget-configuration activities. Kind 2 hides the soft keyboard and then calls onCloseClicked on
 * the time-zone picker. Any other kind opens a dialog for choosing a time format for the EditText
 * target. The dialog lists each non-empty format rendered with the current time, and
 * PrefDialogClickListener gets the raw patterns in the same order, so a chosen row maps back to
 * its pattern.
 */
package app.ads;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import app.clock.DialogButtonListener;

import com.andmediation.adapter.housead.HouseAdWebActivity;
import com.garvorix.clockBase.SelectTimeZoneActivity;

import app.prefs.PrefDialogClickListener;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import time.TimeFormatter;

import tm.app.worldClock.WorldClockWidgetConfigurationActivity;

public final class ClickHandler implements View.OnClickListener {

    /**
     * Selects the action; each branch casts target to its own type, so kind and target must agree.
     */
    public final int kind;
    public final KeyEvent.Callback target;

    public ClickHandler(KeyEvent.Callback v, int kind) {
        this.kind = kind;
        this.target = v;
    }

    @Override
    public void onClick(View view) {

        switch (kind) {
            case 0:
                ((HouseAdWebActivity) target).finish();
                break;
            case 1:
                ((WorldClockWidgetConfigurationActivity) target).finish();
                break;
            case 2: {
                SelectTimeZoneActivity activity = (SelectTimeZoneActivity) target;
                InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService("input_method");
                View currentFocus = activity.getCurrentFocus();
                // hide the keyboard first
                if (currentFocus != null && inputMethodManager != null) {
                    // The window token comes from whichever view holds focus; with no focused view
                    // there is no token, and this step is skipped.
                    inputMethodManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
                }
                activity.onCloseClicked();
                break;
            }
            // pick one of the formats, each previewed with the current date
            default:
                EditText editText = (EditText) target;
                Context context = editText.getContext();
                String[] availableFormats = context.getResources().getStringArray(2130903048);
                // now we need to trim down empty formats
                List<String> trimmedFormats = new ArrayList<>();
                for (String string : availableFormats) {
                    if (string != null && !string.isEmpty()) {
                        trimmedFormats.add(string);
                    }
                }
                // formats and formatted_formats share indices, so row i shows formats[i] applied
                // to now. Dropping the empty strings first keeps the displayed rows and the
                // patterns given to the item listener aligned.
                String[] formats = trimmedFormats.toArray(new String[0]);
                String[] formatted_formats = new String[formats.length];
                // One Date is shared, so every preview shows the same instant.
                Date now = new Date();

                for (int i = 0; i < formatted_formats.length; i++) {
                    formatted_formats[i] = TimeFormatter.format(editText.getContext(), formats[i], now);
                }

                // let's build alert dialog
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
                String title = context.getString(2131755122);
                AlertDialog.Builder params = alertDialog;
                params.setTitle(title);
                DialogButtonListener cancelListener = new DialogButtonListener(6);
                params.setNegativeButton(params.getContext().getText(android.R.string.cancel), cancelListener);
                PrefDialogClickListener itemsListener = new PrefDialogClickListener(editText, formats);
                params.setItems(formatted_formats, itemsListener);

                // Cancel only closes the dialog; picking a row hands its index to itemsListener.
                alertDialog.create().show();

                break;
        }


    }
}

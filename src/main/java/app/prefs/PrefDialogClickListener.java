/*
 * A single dialog click listener covers three actions, and kind chooses between them. data and
 * target hold the objects each action needs, and onClick casts them to the types its branch
 * expects. A wrong pairing of kind and objects fails with a ClassCastException only when the
 * button is clicked.
 */
package app.prefs;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.view.KeyEvent;
import android.widget.EditText;

import com.garvorix.clockBase.preference.CustomDateFormatPreference;

import tm.app.worldClock.LicenseActivity;

public final class PrefDialogClickListener implements DialogInterface.OnClickListener {

    // 0: save custom date format, 1: insert a format into the text field, other: accept the license
    public final int kind;
    public final Object data;
    public final KeyEvent.Callback target;

    /**
     * For kind 0, owner must be a CustomDateFormatPreference and target an EditText; for other
     * values other than 1, they must be SharedPreferences and a LicenseActivity.
     */
    public PrefDialogClickListener(Object owner, KeyEvent.Callback target, int kind) {
        this.kind = kind;
        this.data = owner;
        this.target = target;
    }

    // insert listener
    public PrefDialogClickListener(EditText customValueTextEt, String[] datetimeFormats) {
        this.kind = 1;
        this.target = customValueTextEt;
        this.data = datetimeFormats;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.kind) {
            case 0:
                CustomDateFormatPreference customDateFormatPreference = (CustomDateFormatPreference) this.data;
                String string = ((EditText) this.target).getText().toString();
                // The string is saved and notified before callChangeListener runs, and that call's
                // result is not checked.
                customDateFormatPreference.persistString(string);
                customDateFormatPreference.notifyChanged();
                customDateFormatPreference.callChangeListener(string);
                dialog.dismiss();
                break;
            case 1:
                ((EditText) this.target).setText(((String[]) this.data)[which]);
                dialog.dismiss();
                break;
            // Records the acceptance and moves on without dismissing the dialog here; apply writes
            // the preference in the background.
            default:
                ((SharedPreferences)data).edit().putBoolean("pref_license_accepted", true).apply();
                ((LicenseActivity)target).openNextScreen();
                break;
        }
    }
}

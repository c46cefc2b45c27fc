/*
 * One click listener shared by several dialogs, where mode picks both the action and the type that
 * owner is cast to. Mode 0 opens the system app-details settings screen for this package with
 * request code 4. Mode 1 applies the color picker's selected color. Mode 2 sets the time zone
 * list's sort order from the tapped row and re-filters. Mode 3 stores the tapped font entry's
 * value. Any other mode finishes the license screen. If owner is not the type the mode expects,
 * the cast throws ClassCastException.
 */
package app.clock;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.garvorix.clockBase.SelectTimeZoneActivity;
import com.garvorix.clockBase.preference.FontListPreference;

import picker.ColorDialog;

import tm.app.worldClock.LicenseActivity;
import tm.app.worldClock.WorldClockActivity;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final Object owner;

    public DialogClickListener(Object owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.mode) {
            case 0:
                final WorldClockActivity instance = (WorldClockActivity) this.owner;
                final Intent intent = new Intent();
                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent.setData(Uri.fromParts("package", instance.getPackageName(), null));
                instance.startActivityForResult(intent, 4);
                dialogInterface.dismiss();
                return;

            case 1:
                final ColorDialog colorPickerDialog = (ColorDialog) this.owner;
                colorPickerDialog.applyColor(colorPickerDialog.selectedColor);
                return;

            case 2:
                SelectTimeZoneActivity activity = (SelectTimeZoneActivity) this.owner;
                // Rows 0, 1 and 2 map to sort orders 1, 2 and 3. Any other row keeps the current
                // order, but the dialog is still dismissed and the list re-filtered.
                switch (which) {
                    case 0:
                        activity.sortOrder = 1;
                        break;
                    case 1:
                        activity.sortOrder = 2;
                        break;
                    case 2:
                        activity.sortOrder = 3;
                        break;
                    default:
                        break;
                }
                dialogInterface.dismiss();
                activity.applyFilter();
                return;

            case 3:
                final FontListPreference fontListPreference = (FontListPreference) this.owner;
                // Out-of-range values of which, such as the negative values dialog buttons report,
                // skip the update but still dismiss the dialog.
                if (which >= 0 && which < fontListPreference.getEntryValues().length) {
                    final String value = fontListPreference.getEntryValues()[which].toString();
                    // The value is saved only if the preference's change listener accepts it. A
                    // rejected value leaves the stored one unchanged.
                    if (fontListPreference.callChangeListener(value)) {
                        fontListPreference.setValue(value);
                    }
                    // androidx Preference refuses setSummary while a summary provider is set, so
                    // the summary is written by hand only when there is none.
                    if (fontListPreference.getSummaryProvider() == null) {
                        fontListPreference.setSummary(fontListPreference.getEntry());
                    }
                }
                dialogInterface.dismiss();
                return;

            default:
                final LicenseActivity licenseActivity = (LicenseActivity) this.owner;
                licenseActivity.finish();
                return;
        }
    }
}

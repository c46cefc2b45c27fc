package dialog;

import android.content.DialogInterface;

import tm.app.worldClock.LicenseActivity;

/** A cancelled licence dialog closes the licence screen without accepting. */
public final class CancelDialogListener implements DialogInterface.OnCancelListener {
    public final LicenseActivity activity;

    public CancelDialogListener(LicenseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        activity.finish();
    }
}

/*
 * Dialog button handler whose code picks how the dialog closes: codes 0, 5, 6 and any unlisted
 * value cancel it, and codes 1 to 4 dismiss it.
 */
package app.clock;

import android.content.DialogInterface;

public final class DialogButtonListener implements DialogInterface.OnClickListener {
    public final int code;

    public DialogButtonListener(int code) {
        this.code = code;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // cancel runs the dialog's OnCancelListener before closing and dismiss does not; the
        // swipe-delete dialog relies on this to put the row back.
        switch (this.code) {
            case 0:
                dialog.cancel();
                break;
            case 1:
                dialog.dismiss();
                break;
            case 2:
                dialog.dismiss();
                break;
            case 3:
                dialog.dismiss();
                break;
            case 4:
                dialog.dismiss();
                break;
            case 5:
                dialog.cancel();
                break;
            case 6:
                dialog.cancel();
                break;
            default:
                dialog.cancel();
                break;
        }
    }
}

/*
 * Entry screen that gates the app behind a license agreement. onCreate reads the
 * pref_license_accepted flag into the accepted field. If the flag is false, it shows a
 * non-cancelable dialog whose accept button goes to PrefDialogClickListener and whose decline
 * button goes to DialogClickListener. If the flag is true, it moves on at once. openNextScreen
 * reads the same field: false takes the first-run path, where onboarding may be shown, and true
 * opens WorldClockActivity.
 */
package tm.app.worldClock;

import app.clock.DialogClickListener;

import config.RemoteConfig;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.text.method.LinkMovementMethod;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.prefs.PrefDialogClickListener;

import dialog.CancelDialogListener;

import app.support.DelegateHolder;

public class LicenseActivity extends AppCompatActivity {
    public boolean accepted = false;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The file name of package name plus "_preferences" in mode 0 (MODE_PRIVATE) is the same
        // file PreferenceManager.getDefaultSharedPreferences opens.
        SharedPreferences prefs = getSharedPreferences(getPackageName() + "_preferences", 0);
        if (prefs.getBoolean("pref_license_accepted", false)) {
            this.accepted = true;
        }
        if (!this.accepted) {
            Resources resources = getResources();
            // Converts 10 dp to pixels: densityDpi / 160 is the density scale, so at 480 dpi the
            // padding is 3 × 10 = 30 px, and the int cast drops any fraction.
            int i = (int) ((resources.getDisplayMetrics().densityDpi / 160.0f) * 10.0f);
            TextView textView = new TextView(this);
            textView.setLayoutParams(new ViewGroup.LayoutParams(-2, -2));
            textView.setPadding(i, i, i, i);
            textView.setText(2131755129);
            // LinkMovementMethod makes links in the license text tappable; a failure here is only
            // logged, so the dialog still appears.
            try {
                textView.setMovementMethod(LinkMovementMethod.getInstance());
            } catch (Exception e) {
                e.printStackTrace();
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setView(textView);
            builder.setTitle(2131755188);
            // Back presses and outside touches cannot dismiss the dialog, so the user has to pick
            // one of the two buttons.
            builder.setCancelable(false);
            builder.setPositiveButton(2131755183, new PrefDialogClickListener(prefs, this, 2));
            builder.setNegativeButton(2131755187, new DialogClickListener(this, 4));
            builder.setOnCancelListener(new CancelDialogListener(this));
            builder.show();
        }
        if (this.accepted) {
            openNextScreen();
        }
    }

    public final void openNextScreen() {
        Class<?> nextActivity;
        // A false field means no acceptance was stored when onCreate ran, so the device's current
        // 24-hour setting is saved as the initial time-format preference.
        if (!this.accepted) {
            boolean is24HourFormat = DateFormat.is24HourFormat(this);
            getSharedPreferences(getPackageName() + "_preferences", 0).edit().putBoolean(getString(2131755330), is24HourFormat).apply();
            boolean onboarding = false;
            RemoteConfig config = (RemoteConfig) DelegateHolder.createFromContext(this).target;
            // Without a remote config object, onboarding stays off and the main clock screen
            // opens.
            if (config != null) {
                onboarding = config.getBoolean("ux_display_onboarding");
            }
            if (onboarding) {
                nextActivity = OnboardingActivity.class;
            } else {
                nextActivity = WorldClockActivity.class;
            }
        } else {
            nextActivity = WorldClockActivity.class;
        }
        startActivity(new Intent(this, nextActivity));
        // Finishing removes the license screen from the back stack, so pressing back from the next
        // screen does not return here.
        finish();
    }
}

/*
 * Checks under Robolectric that the package's launcher entry resolves to LicenseActivity, and that
 * starting that activity runs inside MyApplication and shows an alert dialog straight away.
 */
package tm.app.worldClock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.app.AlertDialog;
import android.content.DialogInterface;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
	@Test
	public void launcherIntentStartsTheLicenceScreenInTheAppsApplication() {
		// Limiting the intent to this package keeps resolveActivity from picking another app's
		// launcher activity.
		Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("tm.app.worldClock");
		ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(launcher, 0);
		assertEquals(LicenseActivity.class.getName(), info.activityInfo.name);
		// setup() drives create, start, post-create, resume and visible, so a dialog shown during
		// any of these is already up.
		Activity activity = Robolectric.buildActivity(LicenseActivity.class, launcher).setup().get();
		assertTrue(activity.getApplication() instanceof MyApplication);
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		// The positive button's label is compared with a string resource looked up by its id, not
		// with a fixed text.
		assertEquals(activity.getString(2131755183), dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
	}
}

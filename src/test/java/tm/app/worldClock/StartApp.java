/*
 * Resolves the launcher activity through the package manager, builds it with that intent and idles
 * the main looper so startup work, including any dialog, has run. The activity's decor view, plus
 * the latest dialog's decor view if it is showing, become roots. Texts are printed from each root
 * in tree order, and the roots are drawn one below another on a single bitmap that is saved as a
 * PNG.
 */
package tm.app.worldClock;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app the way its host does (not part of the test run): MyApplication from the manifest, then the
 * activity that answers the MAIN/LAUNCHER intent. Prints the texts on screen and writes target/start-screen.png.
 * Run: mvn -B -ntp test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
	@Test
	public void start() throws Exception {
		Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(RuntimeEnvironment.getApplication().getPackageName());
		ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(launcher, 0);
		// The class is loaded from the resolved name, so no activity is named in the test;
		// asSubclass throws if it is not an Activity.
		Class<? extends Activity> type = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
		Activity activity = Robolectric.buildActivity(type, launcher.setClassName(info.activityInfo.packageName, info.activityInfo.name)).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		List<View> roots = new ArrayList<>();
		roots.add(activity.getWindow().getDecorView());
		Dialog dialog = ShadowDialog.getLatestDialog();
		// Only a dialog that is still showing is captured.
		if (dialog != null && dialog.isShowing()) roots.add(dialog.getWindow().getDecorView());
		System.out.println("Started " + activity.getClass().getName() + " in " + activity.getApplication().getClass().getName());
		int width = 0, height = 0;
		for (View root : roots) {
			printTexts(root);
			width = Math.max(width, root.getWidth());
			// The image is as wide as the widest root and as tall as all roots together, e.g. a
			// 1080x1920 window and a 900x600 dialog give 1080x2520.
			height += root.getHeight();
		}
		// Math.max keeps both sides at least 1, since createBitmap throws on a zero size when
		// nothing was laid out.
		Bitmap bitmap = Bitmap.createBitmap(Math.max(width, 1), Math.max(height, 1), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		canvas.drawColor(Color.WHITE);
		for (View root : roots) {
			root.draw(canvas);
			// Translating after each draw puts the next root directly under the previous one.
			canvas.translate(0, root.getHeight());
		}
		File png = new File("target/start-screen.png");
		try (FileOutputStream out = new FileOutputStream(png)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Screenshot: " + png.getAbsolutePath());
	}

	private static void printTexts(View view) {
		// An invisible or gone view is skipped along with its whole subtree.
		if (view.getVisibility() != View.VISIBLE) return;
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			System.out.println("  " + ((TextView) view).getText());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) printTexts(((ViewGroup) view).getChildAt(i));
		}
	}
}

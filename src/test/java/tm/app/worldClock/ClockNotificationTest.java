package tm.app.worldClock;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextClock;
import android.widget.TextView;
import androidx.preference.PreferenceManager;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import app.clock.ClockRecord;
import data.ClockDatabase;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ClockNotificationTest {
	@Test
	public void explore() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		System.out.println("eager " + androidx.startup.AppInitializer.getInstance(app).isEagerlyInitialized(androidx.work.WorkManagerInitializer.class));
		NotificationManager nm = app.getSystemService(NotificationManager.class);
		ClockDatabase db = new ClockDatabase(app, 6);
		ClockDatabase.insert(db.db, new ClockRecord(0, "Europe/Paris", "Paris", "", 1, true, 0));
		db.close();
		PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean(app.getString(2131755293), true).putBoolean(app.getString(2131755291), true).commit();
		app.onCreate();
		shadowOf(Looper.getMainLooper()).idle();
		for (int id : new int[] {2001, 2002}) {
		Notification n = shadowOf(nm).getNotification(id);
		View v = n.contentView.apply(app, new FrameLayout(app));
		dump(v, "");
		}
	}
	static void dump(View v, String ind) {
		String s = v.getClass().getSimpleName() + " " + (v.getId() > 0 ? Integer.toHexString(v.getId()) : "") + " vis=" + v.getVisibility();
		if (v instanceof TextView) s += " '" + ((TextView) v).getText() + "'";
		if (v instanceof TextClock) s += " tz=" + ((TextClock) v).getTimeZone() + " f=" + ((TextClock) v).getFormat24Hour();
		System.out.println(ind + s + " click=" + v.hasOnClickListeners());
		if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), ind + "  ");
	}
}

/*
 * Checks, under Robolectric, that ReviveWidgetsWorker sends the widget refresh action to each
 * receiver in the app that answers the app-widget update intent. The test first collects those
 * receivers from the package manager and clears the recorded broadcasts. It then runs doWork
 * directly and compares the set of explicit refresh targets with the receiver set.
 */
package tm.app.worldClock;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ReviveWidgetsWorkerTest {
	@Test
	public void workerSendsTheRefreshToEveryWidgetProvider() {
		Application app = RuntimeEnvironment.getApplication();
		Set<String> widgets = new HashSet<>();
		for (ResolveInfo info : app.getPackageManager().queryBroadcastReceivers(new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setPackage(app.getPackageName()), 0)) {
			widgets.add(info.activityInfo.name);
		}
		// Six providers are expected, so adding or removing one means changing this count.
		assertEquals(6, widgets.size());
		// Clearing here means broadcasts sent while the app started cannot satisfy the final
		// comparison.
		shadowOf(app).clearBroadcastIntents();
		WorkerParameters params = new WorkerParameters(UUID.randomUUID(), Data.EMPTY, Collections.<String>emptyList(),
				new WorkerParameters.RuntimeExtras(), 0, Runnable::run, null, null, null, null);
		assertEquals(ListenableWorker.Result.success(), new ReviveWidgetsWorker(app, params).doWork());
		Set<String> refreshed = new HashSet<>();
		for (Intent sent : shadowOf(app).getBroadcastIntents()) {
			// Only broadcasts with the refresh action count, keyed by the class of their explicit
			// component, so duplicates to one provider collapse in the set.
			if ("app.worldClock.WIDGET_REFRESH".equals(sent.getAction())) refreshed.add(sent.getComponent().getClassName());
		}
		assertEquals(widgets, refreshed);
	}
}

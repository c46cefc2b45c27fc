/*
 * Runs as a WorkManager job that hands the widget refresh action to ErrorReporter.notifyWidgets
 * using the application context, then finishes.
 */
package tm.app.worldClock;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import report.ErrorReporter;

/**
 * Asks the widgets to refresh themselves.
 */
public class ReviveWidgetsWorker extends Worker {
    public ReviveWidgetsWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @NonNull
    @Override
    public final Result doWork() {
        Context context = getApplicationContext();

        ErrorReporter.notifyWidgets(context, "app.worldClock.WIDGET_REFRESH");

        // Success is reported without any check, so a normal return never asks WorkManager for a
        // retry.
        return Result.success();
    }
}

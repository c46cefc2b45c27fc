/*
 * Runs one of many small, unrelated jobs, chosen by the integer type, with first and second as
 * untyped operands that each case casts to what it needs, so every caller must pair a type with
 * matching objects. The jobs include notifying constraint listeners, linking or cancelling
 * futures, finishing a scheduled job, running a callable into a holder, recording a non-fatal
 * crash event, and building a filtered, sorted time-zone city list. Type 5 builds that list off
 * the UI thread, then posts a new task of type 6 to the UI thread to show it. Anything thrown
 * inside run() leaves it as the same throwable.
 */
package app.constraints;

import android.app.job.JobParameters;
import android.graphics.Typeface;
import android.os.StrictMode;
import android.util.Log;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;
import androidx.work.ListenableWorker;
import androidx.work.impl.ExecutionListener;
import androidx.work.impl.constraints.ConstraintListener;
import androidx.work.impl.utils.futures.SettableFuture;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.garvorix.clockBase.SelectTimeZoneActivity;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.TimeZone;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;

import com.google.common.util.concurrent.ListenableFuture;
import app.calls.CallHolder;
import app.common.StringUtils;
import app.crashevents.CrashEventRecorder;
import app.crashlytics.CrashlyticsController;
import app.crashlytics.CrashlyticsHolder;
import app.crashlytics.Session;
import reporting.ErrorReporter;
import app.listeners.ItemClickListener;
import app.dispatch.ReportQueue;
import app.measurement.MultiComparator;
import work.TimeLimiter;
import app.priority.ThreadPriority;
import app.providers.ProviderCallbacks;
import app.providers.ProviderResult;
import app.provision.ListenableCache;
import app.provision.ProvidableState;
import app.results.ResultWrapper;
import app.services.ServiceTarget;
import app.sorting.SortOrders;
import app.support.ActivityRunnable;
import app.threads.PriorityRunnable;
import app.threads.ResultHolder;
import app.timezones.CityInfo;
import app.timezones.TimeZoneAdapter;
import app.tracking.TrackedWorkState;
import app.tracking.TrackerSet;
import work.WorkToken;
import app.transport.ServiceRegistry;
import app.transport.TransportContext;
import app.work.IoUtils;
import app.worker.ConstraintTrackingWorker;
import app.worker.WorkerWrapper;

public final class BackgroundTask implements Runnable {
    /**
     * Operand whose type depends on type; a wrong pairing fails at the cast inside run() with a
     * ClassCastException.
     */
    public final Object first;
    public final Object second;
    // Selects which of the small tasks run() performs.
    public final int type;

    /**
     * The argument order is second, then type, then first, so BaseConstraintTracker.setState
     * passes (list, 0, this) to put the listener list in second and the tracker in first, as case
     * 0 expects.
     */
    public BackgroundTask(Object second, int type, Object first) {
        this.type = type;
        this.second = second;
        this.first = first;
    }

    /**
     * Fixes type 17, which no case label matches, so run() takes the default branch and delivers
     * the list to the holder's target.
     */
    public BackgroundTask(CallHolder holder, List list) {
        this.type = 17;
        this.first = holder;
        this.second = list;
    }

    /**
     * The state check runs before the lock is taken, and a second call after a result is stored
     * throws. Under the lock the callbacks are detached and the result is stored, and the
     * callbacks are then invoked outside the lock.
     */
    private final void completeProvide() {
        ProvidableState providable = (ProvidableState) this.second;
        ProviderResult result = (ProviderResult) this.first;
        if (providable.state != ProvidableState.INITIAL) {
            throw new IllegalStateException("provide() can be called only once.");
        }
        ProviderCallbacks callbacks;
        synchronized (providable) {
            callbacks = providable.callbacks;
            providable.callbacks = null;
            providable.state = result;
        }
        callbacks.onProviderResult(result);
    }

    /**
     * The null test and the add happen under the cache's monitor. While cache.resolved is still
     * null, the unresolved result is queued in pending. After that, its value is appended
     * directly.
     */
    private final void addWorkerListener() {
        ListenableCache cache = (ListenableCache) this.second;
        ProviderResult result = (ProviderResult) this.first;
        synchronized (cache) {
            if (cache.resolved == null) {
                cache.pending.add(result);
            } else {
                cache.resolved.add(result.get());
            }
        }
    }

    /**
     * Reports the token to every ExecutionListener with false as the second argument, holding
     * trackerSet.lock for the whole loop so other code that takes the same lock cannot change the
     * list mid-iteration.
     */
    private final void notifyConstraintListeners() {
        TrackerSet trackerSet = (TrackerSet) this.second;
        String token = (String) this.first;
        synchronized (trackerSet.lock) {
            for (ExecutionListener listener : (ArrayList<ExecutionListener>) trackerSet.listeners) {
                listener.onExecuted(token, false);
            }
        }
    }

    /**
     * The cast to T is erased at run time, so this throws any Throwable, checked ones included,
     * without declaring it. The RuntimeException return type only lets run() write throw
     * rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    @Override
    public final void run() {
        // Every case runs inside this try, so even a checked exception from callable.call() or I/O
        // leaves run() unchanged through rethrow.
        try {
            switch (this.type) {
            case 0: {
                List list = (List) this.second;
                Objects.requireNonNull(list, "$listenersList");
                BaseConstraintTracker tracker = (BaseConstraintTracker) this.first;
                Objects.requireNonNull(tracker, "this$0");
                // Each listener receives the tracker's current state, not a value captured when
                // the task was created. The list is the snapshot copy made in setState.
                for (ConstraintListener listener : (List<ConstraintListener>) list) {
                    listener.onConstraintChanged(tracker.state);
                }
                return;
            }
            case 1: {
                ReportQueue queue = (ReportQueue) this.second;
                queue.getClass();
                try {
                    // Derives a copy of the queue's transport context at the highest priority and
                    // asks the shared scheduler to schedule it.
                    TransportContext context = ((TransportContext) queue.holder.factory).withPriority(ThreadPriority.HIGHEST);
                    ServiceRegistry.getInstance().scheduler.schedule(context, 1);
                } catch (Exception e) {
                    // failures are ignored; the latch is released either way
                }
                ((CountDownLatch) this.first).countDown();
                return;
            }
            case 2: {
                WorkerWrapper workerWrapper = (WorkerWrapper) this.second;
                SettableFuture future = (SettableFuture) this.first;
                // If the worker's result future was already cancelled, the target future is
                // cancelled as well rather than linked to the foreground-info request.
                if (!workerWrapper.result.isCancelled()) {
                    future.setFuture(workerWrapper.worker.getForegroundInfoAsync());
                } else {
                    future.cancel(true);
                }
                return;
            }
            case 3: {
                ConstraintTrackingWorker worker = (ConstraintTrackingWorker) this.second;
                ListenableFuture inner = (ListenableFuture) this.first;
                Objects.requireNonNull(worker, "this$0");
                // With worker.areConstraintsUnmet set, the future is completed with a retry result;
                // otherwise it follows the inner result.
                synchronized (worker.lock) {
                    if (worker.areConstraintsUnmet) {
                        SettableFuture future2 = worker.future;
                        Objects.requireNonNull(future2, "future");
                        future2.set(ListenableWorker.Result.retry());
                    } else {
                        worker.future.setFuture(inner);
                    }
                }
                return;
            }
            // Tells the job service that this job is finished, passing false so it is not
            // rescheduled.
            case 4: {
                ((JobInfoSchedulerService) this.second).jobFinished((JobParameters) this.first, false);
                return;
            }
            case 5: {
                SelectTimeZoneActivity activity = (SelectTimeZoneActivity) this.second;
                activity.getClass();
                // Queues an ActivityRunnable on the UI thread before the slow list building below
                // runs on the current thread.
                activity.runOnUiThread(new ActivityRunnable(activity, 9));
                ArrayList list = new ArrayList();
                // The city list derived from the time-zone IDs is built once and cached on the
                // activity, and later searches reuse it.
                if (activity.zoneCities == null) {
                    activity.zoneCities = new ArrayList();
                    for (String str : TimeZone.getAvailableIDs()) {
                        // IDs containing a plus or minus sign are skipped, which also drops names
                        // with a hyphen. For an ID that splits into parts [A, B, C], the place is
                        // C and the region is "B, A", joined in reverse order.
                        if (!str.contains("+") && !str.contains("-")) {
                            String[] timeZoneParts = StringUtils.split(str.replace('_', ' '));
                            String place = timeZoneParts[timeZoneParts.length - 1];
                            StringBuilder region = new StringBuilder();
                            for (int index = timeZoneParts.length - 2; index >= 0; index--) {
                                if (region.length() > 0) {
                                    region.append(", ");
                                }
                                region.append(timeZoneParts[index]);
                            }
                            activity.zoneCities.add(new CityInfo(place, region.toString(), activity.getTimeZone(str)));
                        }
                    }
                }
                // The search text filters three sources in turn into the same result list: zone
                // cities, loaded cities, then manual locations.
                String searchText = (String) this.first;
                SelectTimeZoneActivity.filterCities(searchText, activity.zoneCities, list);
                try {
                    // If loading cities runs out of memory, the error is reported, activity.cities
                    // is reset to an empty list, and that source adds nothing this time.
                    SelectTimeZoneActivity.filterCities(searchText, activity.loadCities(), list);
                } catch (OutOfMemoryError e2) {
                    ErrorReporter.report(e2);
                    activity.cities = new ArrayList();
                }
                // Manual locations are parsed from the asset once. They are cached only when the
                // whole file was read without an IOException, so a failed read is retried on the
                // next search.
                ArrayList locations = activity.manualLocations;
                if (locations == null) {
                    locations = new ArrayList();
                    BufferedReader reader2 = null;
                    try {
                        reader2 = new BufferedReader(new InputStreamReader(activity.getAssets().open("ManualLocations.txt")));
                        while (true) {
                            String readLine = reader2.readLine();
                            if (readLine == null) {
                                break;
                            }
                            // Lines starting with # are skipped. Other lines need at least three
                            // tab-separated fields: name, region and time-zone ID. A line
                            // "Name\tRegion\tZone" becomes CityInfo(Name, Region,
                            // getTimeZone(Zone)), extra fields are ignored and shorter lines are
                            // dropped.
                            if (!readLine.startsWith("#")) {
                                String[] cityParts = readLine.split("\t");
                                if (cityParts.length >= 3) {
                                    locations.add(new CityInfo(cityParts[0], cityParts[1], activity.getTimeZone(cityParts[2])));
                                }
                            }
                        }
                        activity.manualLocations = locations;
                    } catch (IOException e3) {
                        // an unreadable asset leaves the manual locations uncached
                    } finally {
                        // The reader is still null if opening the asset threw, so the close has to
                        // tolerate null.
                        IoUtils.closeQuietly(reader2);
                    }
                }
                SelectTimeZoneActivity.filterCities(searchText, locations, list);
                // Only indexes 0 to 2 choose a comparator. Any other index throws, naming the raw
                // sortOrder: 1 is ByName, 2 is ByRegion, 3 is ByTimeZone and anything else is
                // "null".
                switch (SortOrders.indexOf(activity.sortOrder)) {
                case 0:
                    Collections.sort(list, new MultiComparator(3));
                    break;
                case 1:
                    Collections.sort(list, new MultiComparator(2));
                    break;
                case 2:
                    Collections.sort(list, new MultiComparator(4));
                    break;
                default: {
                    String sortName;
                    int sortOrder = activity.sortOrder;
                    if (sortOrder != 1) {
                        sortName = sortOrder != 2 ? sortOrder != 3 ? "null" : "ByTimeZone" : "ByRegion";
                    } else {
                        sortName = "ByName";
                    }
                    throw new RuntimeException("Unhandled sort: ".concat(sortName));
                }
                }
                // Hands the sorted list to the UI thread as type 6, with the activity in second
                // and the list in first.
                activity.runOnUiThread(new BackgroundTask(activity, 6, list));
                return;
            }
            case 6: {
                SelectTimeZoneActivity activity2 = (SelectTimeZoneActivity) this.second;
                activity2.getClass();
                // Runs on the UI thread: it replaces the adapter with one built from the sorted
                // list, then hides the progress bar and shows the list.
                TimeZoneAdapter adapter = new TimeZoneAdapter((ArrayList) this.first);
                adapter.clickListener = new ItemClickListener(activity2, 12);
                activity2.recyclerView.setAdapter(adapter);
                activity2.progressBar.setVisibility(View.INVISIBLE);
                activity2.recyclerView.setVisibility(View.VISIBLE);
                return;
            }
            case 7:
                completeProvide();
                return;
            case 8:
                addWorkerListener();
                return;
            case 9: {
                PriorityRunnable priorityRunnable = (PriorityRunnable) this.second;
                // The priority and the optional StrictMode policy are applied to the thread that
                // runs this task and stay on it after the wrapped runnable returns.
                android.os.Process.setThreadPriority(priorityRunnable.priority);
                StrictMode.ThreadPolicy policy = priorityRunnable.policy;
                if (policy != null) {
                    StrictMode.setThreadPolicy(policy);
                }
                ((Runnable) this.first).run();
                return;
            }
            case 10: {
                Callable callable = (Callable) this.second;
                ResultHolder holder = (ResultHolder) ((ResultWrapper) this.first).holder;
                try {
                    // The callable's value or Exception goes into the holder, so neither escapes
                    // run(). An Error still reaches the outer catch.
                    holder.set(callable.call());
                } catch (Exception exception) {
                    holder.setException(exception);
                }
                return;
            }
            case 11:
                notifyConstraintListeners();
                return;
            case 12: {
                TrackedWorkState trackedWorkState = (TrackedWorkState) this.second;
                SettableFuture future3 = (SettableFuture) this.first;
                // Cancels the target future only when the tracked result was cancelled; otherwise
                // this task does nothing.
                if (trackedWorkState.resultFuture.isCancelled()) {
                    future3.cancel(true);
                }
                return;
            }
            case 13: {
                // Stores false on the controller under the key given in first.
                Boolean bool = Boolean.FALSE;
                ((CrashlyticsController) this.second).setValue((String) this.first, bool);
                return;
            }
            case 14: {
                CrashlyticsController controller = ((CrashlyticsHolder) this.second).controller;
                Thread thread = Thread.currentThread();
                controller.getClass();
                // Whole seconds, e.g. 12345678 ms becomes 12345 s.
                long currentTimeSec = System.currentTimeMillis() / 1000;
                Session session = controller.session;
                // The event is written here only when there is no session or it is not open.
                // Without a current session id, a warning is logged and the throwable is dropped.
                if (session == null || !session.isOpen.get()) {
                    String openSessionId = controller.currentSessionId();
                    if (openSessionId == null) {
                        Log.w("FirebaseCrashlytics", "Tried to write a non-fatal exception while no session was open.", null);
                    } else {
                        CrashEventRecorder crashEventRecorder = controller.eventRecorder;
                        crashEventRecorder.getClass();
                        if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
                            Log.v("FirebaseCrashlytics", "Persisting non-fatal event for session ".concat(openSessionId), null);
                        }
                        // Records the throwable as a non-fatal "error" event for the calling
                        // thread under the open session id.
                        crashEventRecorder.recordException((Throwable) this.first, thread, openSessionId, "error", currentTimeSec, false);
                    }
                }
                return;
            }
            case 15: {
                TimeLimiter limiter = (TimeLimiter) this.second;
                Objects.requireNonNull(limiter, "this$0");
                WorkToken token = (WorkToken) this.first;
                Objects.requireNonNull(token, "$token");
                // Asks the launcher to stop the token's work, passing 3.
                limiter.launcher.stopWork(token, 3);
                return;
            }
            // Delivers the retrieved typeface to the font callback.
            case 16: {
                ((ResourcesCompat.FontCallback) this.second).onFontRetrieved((Typeface) this.first);
                return;
            }
            // Reached by type 17 and by any type not listed above. It hands the list to the
            // holder's target along with the holder's name.
            default: {
                CallHolder holder2 = (CallHolder) this.first;
                ((ServiceTarget) holder2.target).deliver((String) holder2.name, (List) this.second);
                return;
            }
        }
        } catch (Throwable throwable) {
            // Any throwable, checked or not, leaves run() as the same object.
            throw rethrow(throwable);
        }
    }
}

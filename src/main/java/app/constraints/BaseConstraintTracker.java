/*
 * Base for trackers that keep the last seen constraint state and tell registered listeners about
 * changes. Subclasses supply reading, starting and stopping. setState posts a type 0
 * BackgroundTask to the main-thread executor.
 */
package app.constraints;

import android.content.Context;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;

import androidx.work.impl.utils.taskexecutor.TaskExecutor;

public abstract class BaseConstraintTracker {
    public final Context appContext;
    public Object state;
    public final TaskExecutor taskExecutor;
    public final Object lock;
    public final LinkedHashSet listeners;

    public BaseConstraintTracker(Context context, TaskExecutor taskExecutor) {
        Objects.requireNonNull(taskExecutor, "taskExecutor");
        this.taskExecutor = taskExecutor;
        Context applicationContext = context.getApplicationContext();
        Objects.requireNonNull(applicationContext, "context.applicationContext");
        this.appContext = applicationContext;
        this.lock = new Object();
        this.listeners = new LinkedHashSet();
    }

    public abstract Object readState();

    public abstract void startTracking();

    public abstract void stopTracking();

    public final void setState(Object newState) {
        synchronized (this.lock) {
            Object oldState = this.state;
            // A null old state always counts as a change. Otherwise, an equal new value is ignored
            // and no notification is posted.
            if (oldState == null || !oldState.equals(newState)) {
                this.state = newState;
                // Copied under the lock so that listeners added or removed before delivery do not
                // affect this notification.
                List list = new ArrayList(this.listeners);
                this.taskExecutor.getMainThreadExecutor().execute(new BackgroundTask(list, 0, this));
            }
        }
    }
}

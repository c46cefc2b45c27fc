// Stands in for Firebase measurement's delayed task base.
package app.measurement;

public abstract class ScheduledTask {
    public final TaskContext context;

    public ScheduledTask(TaskContext context) {
        this.context = context;
    }

    public abstract void runTask();
}

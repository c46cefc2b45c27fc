/*
 * Runs one of two timeout actions chosen by kind. Kind 0 drains the host's queue, then disconnects
 * and logs at debug level if the host is still connected; any other kind only logs a warning that
 * tasks have been queued for a long time.
 */
package app.measurement;

/** Task that disconnects an inactive service, or warns that tasks have been queued for long. */
public final class ServiceTimeoutTask extends ScheduledTask {
  public final int kind;
  public final MeasurementHost service;

  public ServiceTimeoutTask(MeasurementHost service, TaskContext context, int kind) {
    super(context);
    this.kind = kind;
    this.service = service;
  }

  @Override
  public final void runTask() {
    switch (kind) {
      case 0:
        MeasurementHost service = this.service;
        service.drainQueue();
        if (service.isConnected()) {
          service.getLog().debug.log("Inactivity, disconnecting from the service");
          service.disconnect();
        }
        break;
      default:
        MeasurementHost service2 = this.service;
        service2.getLog().warn.log("Tasks have been queued for a long time");
        break;
    }
  }
}

// Stands in for Play services Tasks' Task.
package app.tasks;

public class PendingTask {
}

// Stands in for Play services Tasks' OnCompleteListener (here: the OSS-licences load).
package app.tasks;

public interface CompletionCallback {
    void loadLicenses(PendingTask task);
}

// Stands in for Play services Tasks' OnCompleteListener (here: the OSS-licences load).
package app.tasks;

import tasks.PendingResult;

public interface CompletionCallback {
    void loadLicenses(PendingResult task);
}

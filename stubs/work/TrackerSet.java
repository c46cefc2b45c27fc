// Stands in for WorkManager's Processor as its 2.8+ start-work call is made.
package work;

import holders.RecordHolder;

public interface TrackerSet {
    boolean startWork(WorkToken token, RecordHolder extras);
}

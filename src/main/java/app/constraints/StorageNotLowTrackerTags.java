/*
 * Builds the storage-not-low tracker log tag with the WorkManager logger's prefix once, when the
 * class loads.
 */
package app.constraints;

import androidx.work.Logger;

import java.util.Objects;

public abstract class StorageNotLowTrackerTags {
    public static final String TAG;

    static {
        String tagWithPrefix = Logger.tagWithPrefix("StorageNotLowTracker");
        Objects.requireNonNull(tagWithPrefix, "tagWithPrefix(\"StorageNotLowTracker\")");
        TAG = tagWithPrefix;
    }
}

/*
 * Builds the constraint tracker log tag with the WorkManager logger's prefix once, when the class
 * loads.
 */
package app.constraints;

import androidx.work.Logger;

import java.util.Objects;

public abstract class ConstraintTrackerTags {
    public static final String TAG;

    static {
        String tagWithPrefix = Logger.tagWithPrefix("ConstraintTracker");
        Objects.requireNonNull(tagWithPrefix, "tagWithPrefix(\"ConstraintTracker\")");
        TAG = tagWithPrefix;
    }
}

package app.constraints;

import app.work.LogTags;

import app.intrinsics.KotlinIntrinsics;

/**
 * The log tag is computed once, when the class is initialised.
 */
public abstract class ConstraintTrackerTags {
    public static final String TAG;

    static {
        String tagWithPrefix = LogTags.tagWithPrefix("ConstraintTracker");
        KotlinIntrinsics.checkNotNullExpressionValue(tagWithPrefix, "tagWithPrefix(\"ConstraintTracker\")");
        TAG = tagWithPrefix;
    }
}

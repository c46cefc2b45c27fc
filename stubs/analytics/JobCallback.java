// Stands in for AppMeasurementJobService's finish callback.
package analytics;

import android.app.job.JobParameters;

public interface JobCallback {
    void finishJob(JobParameters params);
}

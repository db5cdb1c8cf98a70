/*
 * Static helpers that set the battery-not-low and storage-not-low job constraints on a given
 * JobInfo.Builder; both need API 26 or later.
 */
package unnamed;

import android.app.job.JobInfo;

public abstract class JobInfoUtil {
    public static void setBatteryNotLow(JobInfo.Builder builder, boolean required) {
        builder.setRequiresBatteryNotLow(required);
    }

    public static void setStorageNotLow(JobInfo.Builder builder, boolean required) {
        builder.setRequiresStorageNotLow(required);
    }
}

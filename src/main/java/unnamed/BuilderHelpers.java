package unnamed;

import android.app.job.JobInfo;
import android.view.WindowInsets;

import java.util.List;

/**
 * Each method only forwards to the platform builder method of the same name and adds no checks.
 */
public abstract class BuilderHelpers {
    public static void setTraceTag(JobInfo.Builder builder, String str) {
        builder.setTraceTag(str);
    }

    public static void setBoundingRects(WindowInsets.Builder builder, int i, List list) {
        builder.setBoundingRects(i, list);
    }

    public static void setBoundingRectsIgnoringVisibility(WindowInsets.Builder builder, int i, List list) {
        builder.setBoundingRectsIgnoringVisibility(i, list);
    }
}

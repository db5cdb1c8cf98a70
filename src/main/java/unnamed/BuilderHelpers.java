package unnamed;

import android.app.job.JobInfo;
import android.view.WindowInsets;

import java.util.List;

/**
 * The set* methods only forward to the platform builder method of the same name and add no checks;
 * the start* methods begin a toString builder.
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

    public static StringBuilder startWithTwoInts(int first, int second, String prefix, String middle, String suffix) {
        return LogStringHelper.builderWithTwoInts(first, second, prefix, middle, suffix);
    }

    public static StringBuilder startWithLong(long value, String prefix, String suffix) {
        return LogStringHelper.builderWithLong(value, prefix, suffix);
    }
}

package unnamed;

import java.util.WeakHashMap;

/**
 * The view-exposure tracker's options: the tracker that holds the resumed activity, the API usage
 * tracker that logs failures, and the views observed per activity.
 */
public final class TrackerOptions {
    public ViewExposureTracker activityHolder;
    public ApiUsageTracker apiUsage;
    public final WeakHashMap viewMap = new WeakHashMap();
}

package unnamed;

import com.brivelix.iot.scale.impl.ui.activity.ScaleMeasureReportActivity;

/** The share sheet's receiver on the measure report page: a chosen action shares that report. */
public final class ReportShareCallback {
    public final ScaleMeasureReportActivity activity;

    public ReportShareCallback(ScaleMeasureReportActivity activity) {
        this.activity = activity;
    }
}

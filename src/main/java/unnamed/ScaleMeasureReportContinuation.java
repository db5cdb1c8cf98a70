/*
 * Coroutine frame for ScaleMeasureReportActivity.loadReport that keeps two measurement records, a
 * user profile, a manager and a flag across suspensions. On resume it stores the result, sets the
 * sign bit of label so that loadReport sees a resumption rather than a fresh call, and re-enters
 * loadReport with this frame.
 */
package unnamed;

import com.brivelix.iot.scale.impl.ui.activity.ScaleMeasureReportActivity;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ScaleMeasureReportContinuation extends ContinuationImpl {
    public ScaleMeasurementRecord record;
    public ScaleMeasurementRecord otherRecord;
    public ScaleUserProfile userProfile;
    public AsterManager manager;
    public Object result;
    public int label;
    public boolean flag;
    public final ScaleMeasureReportActivity activity;

    public ScaleMeasureReportContinuation(ScaleMeasureReportActivity scaleMeasureReportActivity, Continuation continuationImpl2) {
        super(continuationImpl2);
        this.activity = scaleMeasureReportActivity;
    }

    @Override
    public Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.activity.loadReport(this);
    }
}

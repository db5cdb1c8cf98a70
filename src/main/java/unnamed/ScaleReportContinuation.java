/*
 * Holds the coroutine state of ScaleMeasureReportActivity.computeMetrics. On resume it stores the
 * value in result and sets the sign bit of label. It then re-enters computeMetrics with the
 * activity, a null argument and this object, and returns whatever that call yields, which may be a
 * suspension marker.
 */
package unnamed;

import com.brivelix.iot.scale.impl.ui.activity.ScaleMeasureReportActivity;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ScaleReportContinuation extends ContinuationImpl {
    public final ScaleMeasureReportActivity activity;
    public Object result;
    public int label;

    public ScaleReportContinuation(ScaleMeasureReportActivity activity, Continuation continuation) {
        super(continuation);
        this.activity = activity;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object computeMetrics = ScaleMeasureReportActivity.computeMetrics(this.activity, null, this);
        return computeMetrics;
    }
}

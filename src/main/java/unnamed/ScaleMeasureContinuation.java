/*
 * Resumable state that re-enters ScaleMeasureActivity.runSuspendBlock for a given activity and
 * wraps what it finally produces.
 */
package unnamed;

import com.brivelix.iot.scale.impl.ui.activity.ScaleMeasureActivity;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ScaleMeasureContinuation extends ContinuationImpl {
    public final ScaleMeasureActivity activity;
    public int label;
    public Object result;

    public ScaleMeasureContinuation(
            final ScaleMeasureActivity a,
            final Continuation continuation) {
        super(continuation);
        activity = a;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        Object result11 = ScaleMeasureActivity.runSuspendBlock(activity, null, this);
        Object result12 = result11;
        // COROUTINE_SUSPENDED must pass through unwrapped so the caller sees the coroutine is
        // still suspended; any completed value is wrapped in a ResultUtils.
        if (result11 == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result12;
        }
        return new ResultUtils(result12);
    }
}

/*
 * Keeps the state of a suspended ScaleWeighingActivity.runWeighing call. owner is fixed at
 * construction, while activityRef, result and label are public mutable fields alongside it.
 */
package unnamed;

import com.brivelix.iot.scale.impl.ui.activity.ScaleWeighingActivity;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ScaleWeighingContinuation extends ContinuationImpl {
    public ScaleWeighingActivity activityRef;
    public Object result;
    public int label;
    public final ScaleWeighingActivity owner;

    public ScaleWeighingContinuation(ScaleWeighingActivity scaleWeighingActivity, Continuation continuationImpl2) {
        super(continuationImpl2);
        this.owner = scaleWeighingActivity;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Before re-entry, the resumed value is stored and label gets its sign bit set; the static
        // runWeighing then receives owner and this frame.
        this.label |= Integer.MIN_VALUE;
        return ScaleWeighingActivity.runWeighing(this.owner, this);
    }
}

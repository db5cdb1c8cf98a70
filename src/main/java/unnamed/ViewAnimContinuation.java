/*
 * Keeps the state of a suspended ActivityUserMineSwitchTenantBinding.scrollTextLoop call.
 * textView, F$0, F$1, I$0, result and label are public fields on this frame; owner is fixed at
 * construction.
 */
package unnamed;

import android.widget.TextView;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ViewAnimContinuation extends ContinuationImpl {
    public TextView textView;
    public float F$0;
    public float F$1;
    public int I$0;
    public Object result;
    public int label;
    public final ActivityUserMineSwitchTenantBinding owner;

    public ViewAnimContinuation(ActivityUserMineSwitchTenantBinding activityUserMineSwitchTenantBinding, Continuation continuationImpl2) {
        super(continuationImpl2);
        this.owner = activityUserMineSwitchTenantBinding;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // On resume, the value is stored, label gets its sign bit set, and the static
        // scrollTextLoop is re-entered with owner and this frame.
        this.label |= Integer.MIN_VALUE;
        return ActivityUserMineSwitchTenantBinding.scrollTextLoop(this.owner, this);
    }
}

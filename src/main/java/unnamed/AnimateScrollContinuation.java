/*
 * Continuation state for the suspend method animateScrollX on ActivityUserMineSwitchTenantBinding,
 * keeping the resumed value and the label between resumptions.
 */
package unnamed;


import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
public final class AnimateScrollContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ActivityUserMineSwitchTenantBinding owner;

    public AnimateScrollContinuation(ActivityUserMineSwitchTenantBinding owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit marks this object as already in use, so the re-entered
        // animateScrollX reuses it rather than wrapping a new continuation.
        this.label |= Integer.MIN_VALUE;
        return this.owner.animateScrollX(null, 0.0f, this);
    }
}

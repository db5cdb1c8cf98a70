/*
 * The continuation SdkBridge.fetchGuideUrl uses to resume after it suspends.
 */
package unnamed;


import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
public final class OwnerContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final SdkBridge owner;

    public OwnerContinuation(SdkBridge owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit of label marks this as a resumption, which the called method can
        // test before it goes on from its saved label.
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetchGuideUrl(this);
    }
}

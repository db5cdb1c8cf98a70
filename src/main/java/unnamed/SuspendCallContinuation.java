/*
 * Continuation that, when resumed, records the resumed value in result, marks state and calls
 * BitStreamUtils.runWithTimeout again with itself as the third argument.
 */
package unnamed;


import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
public final class SuspendCallContinuation extends ContinuationImpl {
    public DismissCallback scope;
    public Object result;
    public int state;

    public SuspendCallContinuation(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR with Integer.MIN_VALUE sets only bit 31 and keeps the lower bits of state unchanged.
        this.state |= Integer.MIN_VALUE;
        return BitStreamUtils.runWithTimeout(0L, null, this);
    }
}

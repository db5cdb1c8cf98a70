/*
 * Coroutine continuation for WrapperHolder.load: on resume it keeps the delivered result, marks
 * label as resumed and calls load again with itself so the suspended call can continue.
 */
package unnamed;


import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
public final class SuspendContinuation2 extends ContinuationImpl {
    public Object result;
    // The sign bit marks a resumed call
    public int label;
    public final WrapperHolder owner;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.load(this);
    }

    public SuspendContinuation2(WrapperHolder wrapperHolder, Continuation completion) {
        super(completion);
        this.owner = wrapperHolder;
    }
}

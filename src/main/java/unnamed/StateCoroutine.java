/*
 * Continuation for DelayKt.collectFirst: each resume stores the value in result, sets the sign bit
 * of label and calls collectFirst again, passing this object and two null arguments.
 */
package unnamed;


import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
public final class StateCoroutine extends ContinuationImpl {
    public DismissCallback flow;
    public FirstMatchCollector state;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return DelayKt.collectFirst(null, null, this);
    }

    public StateCoroutine(Continuation completion) {
        super(completion);
    }
}

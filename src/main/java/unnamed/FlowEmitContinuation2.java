/*
 * Resumes a suspended ProxyCollector.emit call: invokeSuspend keeps the delivered result, sets the
 * top bit of label and calls emit again with a null value and this frame.
 */
package unnamed;


import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
public final class FlowEmitContinuation2 extends ContinuationImpl {
    public Object result;
    public int label;
    public final ProxyCollector owner;

    public FlowEmitContinuation2(ProxyCollector owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.owner.emit(null, this);
        return outcome;
    }
}

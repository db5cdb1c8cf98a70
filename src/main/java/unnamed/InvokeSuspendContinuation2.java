/*
 * Resumes a suspended Repository.submit call: invokeSuspend stores the delivered result, sets the
 * top bit of label and calls submit again with a null argument and this frame.
 */
package unnamed;


import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
public final class InvokeSuspendContinuation2 extends ContinuationImpl {
    public Object result;
    public int label;
    public final Repository owner;

    public InvokeSuspendContinuation2(Repository owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.owner.submit(null, this);
        return outcome;
    }
}

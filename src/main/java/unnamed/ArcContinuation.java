/*
 * Resumes a suspended ApiClient.loadFilteredList call: invokeSuspend records the delivered result,
 * sets the top bit of label, then calls loadFilteredList again with null and zero arguments and
 * this frame.
 */
package unnamed;


import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
public final class ArcContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ApiClient owner;

    public ArcContinuation(ApiClient owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.owner.loadFilteredList(null, 0, 0, this);
        return outcome;
    }
}

/*
 * Resumes a suspended ApiClient.loadList call: invokeSuspend stores the delivered result, sets the
 * top bit of label and calls loadList again with zero arguments and this frame, leaving collector,
 * count and index untouched.
 */
package unnamed;


import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
public final class CollectContinuation3 extends ContinuationImpl {
    public ApiClient collector;
    public int count;
    public int index;
    public Object result;
    public int label;
    public final ApiClient owner;

    public CollectContinuation3(ApiClient client, Continuation completion) {
        super(completion);
        this.owner = client;
    }

    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.owner.loadList(0, 0, this);
        return outcome;
    }
}

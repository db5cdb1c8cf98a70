/*
 * A continuation for CacheRepository.getStoredItem. Its fields hold the suspended call's locals,
 * and invokeSuspend stores the result and calls that method again.
 */
package unnamed;


import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
public final class RequestResumeContinuation extends ContinuationImpl {
    public String key;
    public int label;
    public Object result;
    public final CacheRepository owner;
    public RequestData request;
    public String token;
    public ResponseData response;

    public RequestResumeContinuation(CacheRepository owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of label is set, and null is passed in place of the original arguments, so
        // the saved key, request, token and response travel only in this object.
        this.label |= Integer.MIN_VALUE;
        return this.owner.getStoredItem(null, null, this);
    }
}

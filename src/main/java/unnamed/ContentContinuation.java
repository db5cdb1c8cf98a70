/*
 * Carries the saved state of a suspended RewardAdClient.requestRewardSession call. On resumption
 * invokeSuspend stores the incoming result, sets the top bit of state, and calls
 * requestRewardSession again with null arguments and this object as its continuation.
 */
package unnamed;


import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
public final class ContentContinuation extends ContinuationImpl {
    public String cacheKey;
    public RewardAdClient source;
    public Object result;
    public int state;
    public final RewardAdClient repository;

    public ContentContinuation(RewardAdClient parameterType, Continuation continuationImpl2) {
        super(continuationImpl2);
        this.repository = parameterType;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= 0x80000000;
        return this.repository.requestRewardSession(null, null, null, null, this);
    }
}

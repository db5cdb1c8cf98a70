/*
 * Keeps the state of a suspended RewardAdClient.pollRewardStatus call between resumptions. L$0,
 * I$0, I$1, I$2, result and label are public fields on this frame that pollRewardStatus can read
 * and write.
 */
package unnamed;

import java.util.Map;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class DelegatingContinuation extends ContinuationImpl {
    public Map L$0;
    public int I$0;
    public int I$1;
    public int I$2;
    public Object result;
    public int label;
    public final RewardAdClient owner;

    public DelegatingContinuation(RewardAdClient rewardAdClient, Continuation continuationImpl2) {
        super(continuationImpl2);
        this.owner = rewardAdClient;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Before re-entry, the resumed value is stored and label gets its sign bit set;
        // pollRewardStatus is then called with null and this frame.
        this.label |= Integer.MIN_VALUE;
        return this.owner.pollRewardStatus(null, this);
    }
}

/*
 * Suspended state for RemoteApi.requestEarnReward: the saved fields keep its locals across
 * suspension points, and stateIndex records where to resume. On resumption, invokeSuspend stores
 * the incoming result, flags stateIndex, and calls requestEarnReward again with null arguments and
 * this object as its continuation.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class LoadContinuation extends ContinuationImpl {
    public String savedKey;
    public RewardAdClient savedClient;
    public Integer savedCount;
    public Function0 savedCallback;
    public String savedScene;
    public Object savedValue;
    public PlacementConfig savedConfig;
    public RewardListener savedListener;
    public RewardRequest savedRequest;
    public String savedToken;
    public RewardDeferred savedDeferred;
    public Object result;
    public int stateIndex;
    public final RemoteApi api;

    public LoadContinuation(RemoteApi remoteApi, Continuation continuation) {
        super(continuation);
        this.api = remoteApi;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks the continuation as resumed and leaves the low bits, the
        // resume label, unchanged.
        this.stateIndex |= Integer.MIN_VALUE;
        return this.api.requestEarnReward( null, null,  null, null, null, this);
    }
}

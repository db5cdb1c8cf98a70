/*
 * Coroutine continuation for refreshMineProfile: on resume it saves the result, flags the
 * resumption in label and re-enters refreshMineProfile with itself.
 */
package unnamed;

public final class SuspendResumeContinuationWithState extends BaseSuspendContinuation {
    public final UserMineRepositoryImpl owner;
    public Object result;
    public int label;
    public UserMineRepositoryImpl helper;
    public UserMineProfileResp state;

    public SuspendResumeContinuationWithState(UserMineRepositoryImpl userMineRepositoryImpl, BaseSuspendContinuation completion) {
        super(completion);
        this.owner = userMineRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Integer.MIN_VALUE sets only the sign bit, so the state number in the lower bits is kept.
        this.label |= Integer.MIN_VALUE;
        return this.owner.refreshMineProfile(null, this);
    }
}

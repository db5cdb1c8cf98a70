/*
 * Resumption object for UserProfileLocalDataSource.readCachedProfile: when resumed it stores the
 * incoming value, sets the top bit of label, and re-enters that method with itself as the
 * continuation.
 */
package unnamed;


import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
public final class CachedProfileContinuation extends ContinuationImpl {

    public Object result;
    public int label;
    public final UserProfileLocalDataSource owner;

    public CachedProfileContinuation(UserProfileLocalDataSource context, Continuation next) {
        super(next);
        this.owner = context;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.label |= Integer.MIN_VALUE;
        return this.owner.readCachedProfile(this);
    }
}

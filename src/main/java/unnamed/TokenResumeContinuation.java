/*
 * A continuation for LockedSessionCache.verifySession. It keeps the suspended call's locals and,
 * on resume, stores the result and calls verifySession again.
 */
package unnamed;


import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
public final class TokenResumeContinuation extends ContinuationImpl {
    public String key;
    public int label;
    public Object result;
    public final LockedSessionCache owner;
    public String token;
    public LockedSessionCache session;

    public TokenResumeContinuation(LockedSessionCache owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Re-entry passes null in place of the original argument and sets label's sign bit, so the
        // saved key, token and session live only in this object.
        this.label |= Integer.MIN_VALUE;
        return this.owner.verifySession(null, this);
    }
}

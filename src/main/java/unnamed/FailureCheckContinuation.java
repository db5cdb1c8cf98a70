/*
 * Continuation whose resume step rethrows when the incoming result is a failure and otherwise
 * returns the value unchanged.
 */
package unnamed;


import kotlin.coroutines.Continuation;
public final class FailureCheckContinuation extends RestrictedSuspensionContinuation {
    public FailureCheckContinuation(Continuation continuation2)
    {
        super(continuation2);
    }

    @Override
    public final Object invokeSuspend(Object obj)
    {
        ResultUtils.throwOnFailure(obj);
        return obj;
    }
}

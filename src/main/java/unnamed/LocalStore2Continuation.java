/*
 * Holds the suspension state of LocalStore2.getBoolean. On resume it stores the result, sets the
 * sign bit of flags, and calls getBoolean again with itself so the method continues from its saved
 * point.
 */
package unnamed;


import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
public final class LocalStore2Continuation extends ContinuationImpl
{
    public int flags;
    public Object result;
    public final LocalStore2 owner;
    
    public LocalStore2Continuation(final LocalStore2 owner, final Continuation continuationImpl2) {
        super(continuationImpl2);
        this.owner = owner;
    }
    
    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.flags |= Integer.MIN_VALUE;
        return this.owner.getBoolean(null, this);
    }
}

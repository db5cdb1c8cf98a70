/*
 * Continuation that lets LocalStore2.getString suspend and later resume. invokeSuspend stores the
 * resumed value and calls getString again with this object.
 */
package unnamed;


import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
public final class SuspendState extends ContinuationImpl {
    public Object result;
    public SuspendState(final LocalStore2 ioclassRxOptions, Continuation continuation) {
        super(continuation);
        this.owner = ioclassRxOptions;
    }

    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks the continuation as resumed, so getString continues from its
        // saved label.
        this.label |= Integer.MIN_VALUE;
        return owner.getString(null, this);
    }

    public final LocalStore2 owner;
}

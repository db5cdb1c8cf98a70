/*
 * Coroutine continuation frame for the suspend method retryHomeApi of MultiRoleHolder, keeping its
 * locals, result and label across suspension.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendStepContinuation extends ContinuationImpl {

    public BoxedInt source;
    public String key;
    public Function1 mapper;
    public final MultiRoleHolder owner;
    public Object result;
    public int labelState;

    public SuspendStepContinuation(MultiRoleHolder owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of labelState tells retryHomeApi this call is a resumption, so it
        // picks up from the stored label and result.
        this.labelState |= Integer.MIN_VALUE;
        return this.owner.retryHomeApi(null, null, this);
    }
}

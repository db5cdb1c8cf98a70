/*
 * Saved state of a suspended StateProcessor.getItem call: key, request, item list and option
 * state. On resumption it records the result, flags label, and re-enters getItem with a null
 * argument and itself as the continuation.
 */
package unnamed;

import java.util.List;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendedCallState extends ContinuationImpl {
    public String key;
    public RequestData request;
    public List items;
    public OptionState state;
    public Object result;
    public int label;
    public final StateProcessor owner;

    public SuspendedCallState(StateProcessor owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.getItem(null, this);
    }
}

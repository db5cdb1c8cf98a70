package unnamed;


import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
public final class ContinuationWrapper2 extends ContinuationImpl {
    public Object result;
    public int state;
    public final LocalStore2 owner;

    public ContinuationWrapper2(LocalStore2 localStore2, Continuation continuationImpl2) {
        super(continuationImpl2);
        this.owner = localStore2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        // Frame for LocalStore2.readValue, holding only the result and state. readValue is re-entered with
        // null arguments.
        return this.owner.readValue(null, null, null, this);
    }
}

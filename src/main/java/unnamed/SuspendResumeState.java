/*
 * Continuation frame for LocalStore2.getBooleanOrDefault: on resume it stores the result, sets the
 * top bit of label, and calls that method again with null, false and this frame.
 */
package unnamed;


import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
public final class SuspendResumeState extends ContinuationImpl {
    public boolean flag;
    public Object result;
    public int label;
    public final LocalStore2 owner;

    public SuspendResumeState(LocalStore2 owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= 0x80000000;
        return owner.getBooleanOrDefault(null, false, this);
    }
}

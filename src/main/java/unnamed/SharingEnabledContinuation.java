/*
 * Resumption object for DeviceBinder.isSharingEnabled: on resume it keeps the incoming value, sets
 * the top bit of label and re-enters isSharingEnabled with a null argument and itself as the
 * continuation.
 */
package unnamed;


import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
public final class SharingEnabledContinuation extends ContinuationImpl {

    public Object result;
    public int label;
    public final DeviceBinder owner;

    public SharingEnabledContinuation(DeviceBinder binder, Continuation completion) {
        super(completion);
        this.owner = binder;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        return this.owner.isSharingEnabled(null, this);
    }
}

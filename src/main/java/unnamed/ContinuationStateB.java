/*
 * Resumable state for MeasurementRecordStore.loadArchiveInfo, tied to one store instance and
 * keeping only the label and the delivered result.
 */
package unnamed;


import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
public final class ContinuationStateB extends ContinuationImpl {
    public int label;
    public Object result;
    public final MeasurementRecordStore owner;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // By Kotlin coroutine convention, the sign bit of label lets loadArchiveInfo tell a
        // resumption of this state from a fresh call.
        this.label |= 0x80000000;
        return owner.loadArchiveInfo(this);
    }
    
    public ContinuationStateB(MeasurementRecordStore owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }
}

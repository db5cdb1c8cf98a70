/*
 * Resumable state for UserTenantRepository.saveRecord, keeping a ScaleMeasurementRecord while the
 * call is suspended.
 */
package unnamed;


import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
public final class ContinuationStateE extends ContinuationImpl {
    public ScaleMeasurementRecord record;
    public Object result;
    public int label;

    public final UserTenantRepository owner;

    public ContinuationStateE(UserTenantRepository owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks resumption with the sign bit, then re-enters saveRecord with a null record
        // argument, leaving the record field as the copy kept here.
        this.label |= 0x80000000;
        return this.owner.saveRecord(null, this);
    }
}

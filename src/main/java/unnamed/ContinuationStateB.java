package unnamed;

/**
 * Keeps the suspend state of loadArchiveInfo on owner across suspensions.
 */
public final class ContinuationStateB extends ContinuationImpl2 {
    public int label;
    public Object result;
    public final MeasurementRecordStore owner;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit tells loadArchiveInfo it is being resumed, not called fresh.
        this.label |= 0x80000000;
        return owner.loadArchiveInfo(this);
    }
    
    public ContinuationStateB(MeasurementRecordStore owner, ContinuationImpl2 continuation) {
        super(continuation);
        this.owner = owner;
    }
}

package unnamed;

public final class InvokeSuspendContinuation extends ContinuationImpl2 {
    public Object result;
    public int label;
    public final ScaleMeasurementRepository owner;

    public InvokeSuspendContinuation(ScaleMeasurementRepository owner, ContinuationImpl2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label, then re-enters ensureDeviceBound with this object as its
        // continuation.
        label |= 0x80000000;
        return owner.ensureDeviceBound(this);
    }
}

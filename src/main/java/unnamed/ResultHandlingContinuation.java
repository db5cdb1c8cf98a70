package unnamed;

/**
 * Continuation for DeviceBinder.findDevice; name, result and resumeLabel keep its state between
 * suspensions.
 */
public final class ResultHandlingContinuation extends p60 {
    public String name;
    public Object result;
    public int resumeLabel;
    public final DeviceBinder owner;

    public ResultHandlingContinuation(DeviceBinder deviceBinder, p60 continuation) {
        super(continuation);
        this.owner = deviceBinder;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the call as a resumption
        this.resumeLabel |= 0x80000000;
        // Re-enters findDevice with this continuation and the stored result.
        return this.owner.findDevice(null, this);
    }
}

/*
 * Continuation state for DeviceBinder.findDevice: it keeps the suspended call's name, result and
 * resume label, and on resumption stores the result, flags the label and re-enters findDevice with
 * a null argument.
 */
package unnamed;


import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
public final class ResultHandlingContinuation extends ContinuationImpl {
    public String name;
    public Object result;
    public int resumeLabel;
    public final DeviceBinder owner;

    public ResultHandlingContinuation(DeviceBinder deviceBinder, Continuation continuation) {
        super(continuation);
        this.owner = deviceBinder;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the call as a resumption
        this.resumeLabel |= 0x80000000;
        return this.owner.findDevice(null, this);
    }
}

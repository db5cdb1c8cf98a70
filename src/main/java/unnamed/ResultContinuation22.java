/*
 * Resume state for DeviceBinder.fetchFloors. On resume it stores the result, sets the top bit of
 * label, and calls fetchFloors again with itself as the continuation, returning what that call
 * returns.
 */
package unnamed;


import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
public final class ResultContinuation22 extends ContinuationImpl {

    public Object result;

    public int label;

    public final DeviceBinder owner;

    public ResultContinuation22(DeviceBinder deviceBinder, Continuation continuation) {
        super(continuation);
        this.owner = deviceBinder;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        // Integer.MIN_VALUE sets only the sign bit and leaves the low bits of label unchanged.
        this.label |= Integer.MIN_VALUE;
        HtmlBreakPattern versionPattern = DeviceBinder.VERSION_PATTERN;
        Object o = this.owner.fetchFloors(null,this);
        return o;
    }
}

/*
 * Coroutine frame for SmsLoginCollector.emit. On resume it stores the result, sets the sign bit of
 * label to mark a resumption, and re-enters emit with a null value and this frame.
 */
package unnamed;


import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
public final class EmitContinuation3 extends ContinuationImpl {
    public final SmsLoginCollector collector;
    public Object result;
    public int label;

    public EmitContinuation3(SmsLoginCollector smsLoginCollector, Continuation continuation2) {
        super(continuation2);
        this.collector = smsLoginCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}

/*
 * Holds the suspended state of EventChannel2.handle, with session and request kept for handle
 * across suspensions. invokeSuspend stores the resumed result, sets the sign bit of label and
 * calls handle again with itself.
 */
package unnamed;


import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
public final class EventChannelContinuation extends ContinuationImpl {

    public final EventChannel2 channel;

    public Object result;

    public int label;

    public SessionManager session;

    public SwitchRequest request;

    public EventChannelContinuation(EventChannel2 eventChannel2, Continuation continuation) {
        super(continuation);
        this.channel = eventChannel2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return EventChannel2.handle(this.channel, null, this);
    }
}

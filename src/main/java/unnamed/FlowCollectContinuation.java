/*
 * Holds the state of one call to DynamicBinding.syncHome while that call is suspended. The fields
 * keep its working values across suspension points, and label records where to continue. When
 * resumed, invokeSuspend stores the incoming result, marks label and calls syncHome again with
 * this object as the continuation, passing null for the other three arguments.
 */
package unnamed;

import java.util.List;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class FlowCollectContinuation extends ContinuationImpl {
    public String text;
    public FlashingChannelSender sender;
    public BurstActionGuard guard;
    public EventType eventType;
    public List items;
    public Object result;
    public int label;
    public final DynamicBinding owner;

    public FlowCollectContinuation(DynamicBinding dynamicBinding, Continuation continuationImpl2) {
        super(continuationImpl2);
        this.owner = dynamicBinding;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit of label while leaving the lower bits, which hold the resume point,
        // unchanged.
        this.label |= Integer.MIN_VALUE;
        return this.owner.syncHome(null, null, null, this);
    }
}

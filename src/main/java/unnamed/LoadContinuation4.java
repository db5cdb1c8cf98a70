/*
 * Holds the saved state of a suspended DynamicBinding.syncTabs call. Its public fields keep the
 * event types, name, layout type and binding across suspension, and invokeSuspend calls syncTabs
 * again with this object.
 */
package unnamed;


import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
public final class LoadContinuation4 extends ContinuationImpl {
    public EventType eventType;
    public EventType fallbackEventType;
    public int labelBits;
    public String name;
    public final DynamicBinding owner;
    public Object result;
    public LayoutType layoutType;
    public DynamicBinding binding;

    public LoadContinuation4(DynamicBinding dynamicBinding, Continuation completion) {
        super(completion);
        this.owner = dynamicBinding;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of labelBits to mark the call as a resumption; syncTabs then gets null
        // for both leading arguments, with this continuation carrying the saved state.
        this.labelBits |= Integer.MIN_VALUE;
        return this.owner.syncTabs(null, null, this);
    }
}

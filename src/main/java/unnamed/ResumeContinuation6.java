/*
 * A continuation object for the suspending syncBanner call on DynamicBinding. Its fields keep that
 * call's values across suspension. Resuming stores the incoming result, flags the object as
 * resumed and calls syncBanner again, passing this continuation so the call can pick up from its
 * saved state.
 */
package unnamed;


import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
public final class ResumeContinuation6 extends ContinuationImpl {
    public final DynamicBinding host;
    public DynamicBinding owner;
    public HomeIdentitySnapshot loader;
    public EventType firstState;
    public EventType thirdState;
    public AdLayoutType secondState;
    public String key;
    public long deadlineMillis;
    public int suspendMarker;
    public Object result;

    public ResumeContinuation6(DynamicBinding binding, Continuation continuation) {
        super(continuation);
        this.host = binding;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the top bit of the marker is how Kotlin coroutines flag a resumption, so
        // syncBanner reuses this object rather than creating a new one.
        this.suspendMarker |= 0x80000000;
        return this.host.syncBanner(null, null, null, this);
    }
}

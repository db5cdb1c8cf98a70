/*
 * Holds the suspended state of LiveCalendarBridge.cancelReserveLiveCalendar: the activity and
 * session key it saved, the last resumed value and a state label, and hands all of them back by
 * calling that method again.
 */
package unnamed;

import android.app.Activity;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ActivityContinuation extends ContinuationImpl {
    public Activity activity;
    public LiveBridgeSessionKey pending;
    public Object result;
    public int state;
    public final LiveCalendarBridge owner;

    public ActivityContinuation(LiveCalendarBridge liveCalendarBridge, Continuation continuationImpl2) {
        super(continuationImpl2);
        this.owner = liveCalendarBridge;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of state and leaves the lower bits alone, marking this frame as being
        // resumed in the Kotlin coroutine convention.
        this.state |= Integer.MIN_VALUE;
        LiveCalendarBridge liveCalendarBridge = this.owner;
        // Re-entered with the activity and session key this frame saved.
        return liveCalendarBridge.cancelReserveLiveCalendar(this.activity, this.pending, this);
    }
}

/*
 * Holds the suspended state of LiveCalendarBridge.reserveLiveCalendar, namely the activity and
 * session key kept across a suspension, the resumed result and the step label. On resume it calls
 * that method again with itself as the frame.
 */
package unnamed;

import android.app.Activity;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ActivityResumeContinuation extends ContinuationImpl {
    public Activity activity;
    public LiveBridgeSessionKey sessionKey;
    public Object result;
    public int label;
    public final LiveCalendarBridge owner;

    public ActivityResumeContinuation(LiveCalendarBridge liveCalendarBridge, Continuation continuationImpl2) {
        super(continuationImpl2);
        this.owner = liveCalendarBridge;
    }

    @Override // unnamed.ContinuationImpl2
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks this frame as resuming, so reserveLiveCalendar
        // reuses it instead of wrapping a new one.
        this.label |= Integer.MIN_VALUE;
        return this.owner.reserveLiveCalendar(this.activity, this.sessionKey, this);
    }
}

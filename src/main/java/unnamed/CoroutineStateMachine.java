/*
 * Continuation object that carries the suspended state of AppForegroundAnalytics.readCheckpoint
 * between resumptions. On resume, invokeSuspend stores the delivered value in result, sets the
 * sign bit of label, and calls readCheckpoint again with itself as the continuation.
 */
package unnamed;


import kotlin.coroutines.jvm.internal.ContinuationImpl;
public final class CoroutineStateMachine extends ContinuationImpl {
    public Object result;

    public final AppForegroundAnalytics analytics;
    public int label;

    public CoroutineStateMachine(AppForegroundAnalytics appForegroundAnalytics, ContinuationImpl continuation) {
        super(continuation);
        this.analytics = appForegroundAnalytics;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.analytics.readCheckpoint(null, this);
    }
}

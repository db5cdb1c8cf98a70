/*
 * Holds the suspended state of AuthLoginManager.handleBindingFailure: the fields keep its
 * Activity, strings, progress label and resume result between suspensions, and resuming re-enters
 * that method with this object as its continuation.
 */
package unnamed;

import android.app.Activity;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ActivityFlowCoroutine extends ContinuationImpl {
    public final AuthLoginManager this$0;
    public Object result;
    public int label;
    public Activity activity;
    public String content;
    public String title;

    public ActivityFlowCoroutine(AuthLoginManager authLoginManager, Continuation continuation) {
        super(continuation);
        this.this$0 = authLoginManager;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The set sign bit of label tells the re-entered method that this is a resume, not a fresh
        // call with these null arguments.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.handleBindingFailure(null, null, null, null, this);
    }
}

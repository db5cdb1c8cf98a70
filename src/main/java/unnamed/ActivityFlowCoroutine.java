package unnamed;

import android.app.Activity;

/**
 * Continuation that holds handleBindingFailure's saved state and result between suspensions.
 */
public final class ActivityFlowCoroutine extends ContinuationImpl2 {
    public final AuthLoginManager this$0;
    public Object result;
    public int label;
    public Activity activity;
    public String content;
    public String title;

    public ActivityFlowCoroutine(AuthLoginManager authLoginManager, ContinuationImpl2 continuation) {
        super(continuation);
        this.this$0 = authLoginManager;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit marks this call as a resumption of the saved state rather than a
        // fresh call.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.handleBindingFailure(null, null, null, null, this);
    }
}

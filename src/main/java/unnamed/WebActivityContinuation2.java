package unnamed;

import com.brivelix.web.ui.activity.BrivelixWebActivity;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

/**
 * Holds the state of BrivelixWebActivity.resolveTenantHost across suspensions: the saved activity,
 * the step label and the last result.
 */
public final class WebActivityContinuation2 extends ContinuationImpl {
    public BrivelixWebActivity savedActivity;
    public int label;
    public Object result;
    public final BrivelixWebActivity activity;

    public WebActivityContinuation2(BrivelixWebActivity brivelixWebActivity, Continuation continuationImpl2) {
        super(continuationImpl2);
        this.activity = brivelixWebActivity;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The high bit of label flags a resumed call, so the callee continues with this frame and
        // reads result instead of starting over.
        this.label |= Integer.MIN_VALUE;
        return this.activity.resolveTenantHost(null, this);
    }
}

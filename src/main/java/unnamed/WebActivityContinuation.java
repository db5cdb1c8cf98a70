/*
 * Coroutine frame for the web activity's loadCenterPubConfig. On resume it saves the result, sets
 * the sign bit of label so the method sees a resumption rather than a fresh call, and calls back
 * into it with this frame.
 */
package unnamed;

import com.brivelix.web.ui.activity.BrivelixWebActivity;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class WebActivityContinuation extends ContinuationImpl {
    public final BrivelixWebActivity activity;
    public Object result;
    public int label;

    public WebActivityContinuation(BrivelixWebActivity brivelixWebActivity, Continuation continuationImpl2) {
        super(continuationImpl2);
        this.activity = brivelixWebActivity;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.activity.loadCenterPubConfig(this);
    }
}

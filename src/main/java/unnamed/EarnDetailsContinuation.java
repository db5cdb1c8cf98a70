/*
 * Suspension state for EarnDetailsActivity.loadDetails. It keeps the saved callback, the last
 * result and the label across suspensions. When resumed, it sets the label's top bit and calls
 * loadDetails again with itself as the continuation.
 */
package unnamed;

import com.brivelix.earn.impl.ui.activity.EarnDetailsActivity;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EarnDetailsContinuation extends ContinuationImpl {
    public BaseCallback callback;
    public Object result;
    public int label;
    public final EarnDetailsActivity activity;

    public EarnDetailsContinuation(EarnDetailsActivity earnDetailsActivity, ContinuationImpl continuation) {
        super(continuation);
        this.activity = earnDetailsActivity;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.activity.loadDetails(null, this);
    }
}

/*
 * Stores a coroutine's suspended state between calls to AuthLoginManager.runOneClickBinding,
 * including the saved activity and strings.
 */
package unnamed;

import android.app.Activity;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PromotionSearchContinuation extends ContinuationImpl {
    public Object result;
    public int label;

    public Activity activity;
    public String tenantId;
    public String storeRole;
    public String keyword;

    public PromotionSearchContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label before re-entering marks this call as a resume rather than
        // a fresh start.
        this.label |= Integer.MIN_VALUE;
        return AuthLoginManager.runOneClickBinding(null, null, null, this);
    }
}

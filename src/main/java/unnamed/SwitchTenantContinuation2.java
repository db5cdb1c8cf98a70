/*
 * Suspension state for UserMineSwitchTenantActivity.switchTenantRemote. Only the last result and
 * the label are kept, and on resume it sets the label's top bit and calls switchTenantRemote again
 * with itself as the continuation.
 */
package unnamed;

import com.brivelix.user.impl.ui.activity.UserMineSwitchTenantActivity;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SwitchTenantContinuation2 extends ContinuationImpl {
    public Object result;
    public int label;
    public final UserMineSwitchTenantActivity activity;

    public SwitchTenantContinuation2(UserMineSwitchTenantActivity userMineSwitchTenantActivity, ContinuationImpl continuation) {
        super(continuation);
        this.activity = userMineSwitchTenantActivity;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.activity.switchTenantRemote(null, this);
    }
}

/*
 * Coroutine frame for the static UserMineSwitchTenantActivity.switchTenant. On resume it saves the
 * result, sets the sign bit of label to mark a resumption and calls switchTenant with the
 * activity, null and this frame.
 */
package unnamed;

import com.brivelix.user.impl.ui.activity.UserMineSwitchTenantActivity;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class SwitchTenantContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final UserMineSwitchTenantActivity activity;

    public SwitchTenantContinuation(UserMineSwitchTenantActivity userMineSwitchTenantActivity, Continuation continuationImpl2) {
        super(continuationImpl2);
        this.activity = userMineSwitchTenantActivity;
    }

    @Override
    public Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return UserMineSwitchTenantActivity.switchTenant(this.activity, null, this);
    }
}

/*
 * Continuation for UserMineSwitchTenantActivity.prepareTenantSwitch that stores the resumed result
 * and re-enters that method through invokeSuspend.
 */
package unnamed;

import com.brivelix.user.impl.ui.activity.UserMineSwitchTenantActivity;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class SwitchTenantContinuation3 extends ContinuationImpl {

    public Object result;
    public int label;
    public final UserMineSwitchTenantActivity activity;

    public SwitchTenantContinuation3(final UserMineSwitchTenantActivity activity, Continuation suspendContinuation) {
        super(suspendContinuation);
        this.activity = activity;
    }

    @Override
    public Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit set on label marks the call as a resume of prepareTenantSwitch rather than
        // a fresh start.
        this.label |= Integer.MIN_VALUE;
        int i = UserMineSwitchTenantActivity.INITIAL_STATE;
        return this.activity.prepareTenantSwitch(this);
    }
}

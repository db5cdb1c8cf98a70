package unnamed;

import com.brivelix.user.impl.ui.activity.UserMineSwitchTenantActivity;

public final class SwitchTenantContinuation extends ContinuationImpl2 {
    public Object result;
    public int label;
    public final UserMineSwitchTenantActivity activity;

    public SwitchTenantContinuation(UserMineSwitchTenantActivity userMineSwitchTenantActivity, ContinuationImpl2 continuationImpl2) {
        super(continuationImpl2);
        this.activity = userMineSwitchTenantActivity;
    }

    @Override
    public Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit in label tells switchTenant it is being resumed with this object, not
        // called fresh.
        this.label |= Integer.MIN_VALUE;
        return UserMineSwitchTenantActivity.switchTenant(this.activity, null, this);
    }
}

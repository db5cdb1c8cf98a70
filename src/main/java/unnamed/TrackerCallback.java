/*
 * Deferred action that opens the WeChat bind dialog on a UserMineFragment for the user id carried
 * by a bind-prompt event.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class TrackerCallback implements Function0 {
    public final UserMineFragment fragment;
    public final TenantEvent event;

    public TrackerCallback(UserMineFragment userMineFragment, TenantEvent event) {
        this.fragment = userMineFragment;
        this.event = event;
    }

    @Override
    public final Object invoke() {
        // The event must be a ShowWechatBindPrompt; any other TenantEvent fails with
        // ClassCastException when invoked, not when constructed.
        ShowWechatBindPrompt showWechatBindPrompt = (ShowWechatBindPrompt) this.event;
        UserMineFragment.showWechatBindDialog(this.fragment, showWechatBindPrompt.centerUserId);
        return Unit.INSTANCE;
    }

}

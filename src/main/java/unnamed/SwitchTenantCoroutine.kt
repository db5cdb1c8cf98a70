package unnamed

import com.brivelix.user.impl.ui.activity.UserMineSwitchTenantActivity
import com.wh.yuyabo.R

suspend fun switchTenantOutcome(kind: Int, client: RewardAdClient, stream: Boolean): Any? {
    return client.invokeSafely(RewardAdRequest(kind + 1, null, client, stream))
}

suspend fun switchTenantCoroutine(activity: UserMineSwitchTenantActivity) {
    val allowed = UserMineSwitchTenantActivity.checkTenantSwitchEligibility(activity)
    // The tenant list loads even when the eligibility check fails; the toast follows only
    // afterwards.
    UserMineSwitchTenantActivity.loadTenantList(activity)
    if (!allowed) {
        ToastHelper.show(activity, R.string.user_mine_switch_tenant_load_failed, StatusLevel.INFO)
    }
}

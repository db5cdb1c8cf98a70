/*
 * Tenant-switch coroutines for the switch-tenant screen. The startup one checks eligibility,
 * always loads the tenant list, and shows a load-failure toast if the check failed.
 * runTenantSwitch switches on the server, then prepares locally, and finishes with RESULT_OK only
 * when both succeed. switchInProgress is cleared in a finally block, so it resets even on an
 * exception or cancellation.
 */
package unnamed

import android.app.Activity
import com.brivelix.user.impl.ui.activity.UserMineSwitchTenantActivity
import com.wh.yuyabo.R

internal suspend fun switchTenantOutcome(kind: Int, client: RewardAdClient, stream: Boolean): Any? {
    // (the reward client's RewardAdRequest call): nothing calls this; RewardAdRequest exists nowhere; left out (01:45 decision)
    throw IllegalStateException("switchTenantOutcome kind $kind")
}

suspend fun switchTenantCoroutine(activity: UserMineSwitchTenantActivity) {
    val allowed = activity.checkTenantSwitchEligibility()
    activity.loadTenantList()
    if (!allowed) {
        ToastHelper.show(activity, R.string.user_mine_switch_tenant_load_failed, StatusLevel.INFO)
    }
}

internal suspend fun UserMineSwitchTenantActivity.runTenantSwitch(
    tenant: UserMineTenant,
    loginToken: String
) {
    try {
        val remoteSwitchSuccess = switchTenantRemote(tenant.tenantId)
        // Short-circuits: local preparation runs only after a successful remote switch, so a
        // remote failure skips it.
        val localPrepareSuccess = remoteSwitchSuccess && prepareTenantSwitch()
        if (!localPrepareSuccess) {
            // Any failure, remote or local, switches the server back to the previous tenant
            // (loginToken) before the failure toast.
            switchTenantRemote(loginToken)
        }

        if (remoteSwitchSuccess && localPrepareSuccess) {
            ToastHelper.show(
                this@runTenantSwitch,
                R.string.user_mine_switch_tenant_success,
                StatusLevel.INFO
            )
            // RESULT_OK tells the calling activity that the switch happened, before this screen
            // closes.
            setResult(Activity.RESULT_OK)
            finish()
        } else {
            ToastHelper.show(
                this@runTenantSwitch,
                R.string.user_mine_switch_tenant_failed,
                StatusLevel.INFO
            )
        }
    } finally {
        switchInProgress = false
    }
}

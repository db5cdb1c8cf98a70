package unnamed

import com.brivelix.user.impl.ui.activity.UserMineSwitchTenantActivity
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * The tenant switch a picked tenant starts (MultiCallbackAdapter's fragment result): switches to
 * [tenant]; [previousTenantId] is what a failed switch goes back to.
 */
class SwitchTenantTask(
    private val activity: UserMineSwitchTenantActivity,
    private val tenant: UserMineTenant,
    private val previousTenantId: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : Function2<Any?, Continuation<Any?>, Any?> {

    override fun invoke(scope: Any?, completion: Continuation<Any?>): Any? =
        suspend { activity.runTenantSwitch(tenant, previousTenantId) }.startCoroutineUninterceptedOrReturn(completion)
}

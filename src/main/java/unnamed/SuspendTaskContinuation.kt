package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The coroutine body a launch runs, chosen by kind: 1 sends the bind-mobile SMS code (target is the
 * BindMobileViewModel, argument the mobile); 6 sends the SMS login code for the mobile in
 * argument (target is the SmsLoginViewModel); 7 logs in with the SMS login form in argument (its
 * mobile and complete code); 27 starts the login from the home page (target is the ThemeAware
 * capability, argument the HomeFragment); 23 claims the treasure chest's base reward
 * for the earn page (target is the EarnFragment), through [claim].
 */
class SuspendTaskContinuation(
    private val target: Any?,
    private val argument: Any?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            6 -> {
                val viewModel = target as SmsLoginViewModel
                val api = ApiServiceFactory.getService(QilinApiService::class) as QilinApiService
                val response = api.sendSmsCode(SmsCodeRequest(argument as String))
                // Code 0 is a sent code: the form shows the code input and the countdown starts.
                if (response.code == 0) {
                    SmsLoginCollector(viewModel, 1).emit(response.data)
                } else {
                    val message = response.message
                    if (!message.isNullOrBlank()) {
                        viewModel.showMessage(UiMessage(message, MessageLevel.LOW, StatusLevel.ERROR))
                    }
                }
            }
            7 -> {
                // The code buys the center token, stored as the WeChat and one-click logins store theirs; the finished
                // login goes to SmsLoginCollector (variant 0), a refusal shows the server's message.
                val viewModel = target as SmsLoginViewModel
                val form = argument as AuthSmsLoginUiState
                val api = ApiServiceFactory.getService(ApiService::class) as ApiService
                val response = api.smsLogin(AuthRequest(form.code.trim(), form.mobile.trim()))
                viewModel.events.loginWithToken(response)
                if (response.code == 0) {
                    SmsLoginCollector(viewModel, 0).emit(response.data)
                } else if (!response.message.isNullOrBlank()) {
                    viewModel.showMessage(UiMessage(response.message, MessageLevel.LOW, StatusLevel.ERROR))
                }
            }
            1 -> {
                // The bind-mobile page's SMS code: sent like the login code, shown through the bind page's collector.
                val viewModel = target as BindMobileViewModel
                val api = ApiServiceFactory.getService(QilinApiService::class) as QilinApiService
                val response = api.sendSmsCode(SmsCodeRequest(argument as String))
                if (response.code == 0) {
                    BindMobileFlowCollector(viewModel, 1).emit(response.data)
                } else {
                    val message = response.message
                    if (!message.isNullOrBlank()) {
                        viewModel.showMessage(message, StatusLevel.ERROR)
                    }
                }
            }
            27 -> {
                val fragment = argument as HomeFragment
                AuthLoginManager.login(fragment.requireContext())
            }
            else -> error("SuspendTaskContinuation kind $kind")
        }
    }

    /** Kind 23: claims the treasure chest's base reward under the dialog's request id. */
    suspend fun claim(requestId: String): EarnTreasureClaimResp =
        RewardAdClient().fetchByRequestId(requestId)
}

/*
 * Runs one of three view-model actions as a suspend lambda, chosen by the variant given at
 * construction. The verify and send-SMS branches share one gate: the UI state must allow the
 * action, the countdown must be at zero, and the captured owner must still equal the session's
 * current token. After the gate, each branch wraps one repository call in a flow that runs in the
 * background with loading and error handling. It then hands the result to the matching view-model
 * callback.
 */
package unnamed

import com.wh.yuyabo.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow

// variant 0 refreshes the state every 500 ms, 1 verifies the entered code, any other value sends the SMS code.
class AccountChangeLambda(private val viewModel: VerifyCodeViewModel, private val variant: Int) : suspend (CoroutineScope) -> Unit {
    suspend override operator fun invoke(scope: CoroutineScope) { when (variant) {
        0 -> {
            // Loops until the calling coroutine is cancelled, and delay is its only suspension
            // point.
            while (true) {
                viewModel.publishState()
                delay(500)
            }
        }
        1 -> {
            // Returns without a message when the state disallows verifying or a request is still
            // in flight.
            if (!viewModel.uiState.value.canSubmit) return
            // first() reads only the current countdown value, so any positive remaining time
            // silently drops the request.
            if (viewModel.timer.remaining.first() > 0) return
            val owner = viewModel.owner
            // A null owner or a token that changed since it was captured shows a low-level warning
            // instead of calling the repository.
            if (owner == null || CenterSessionManager.snapshotToken() != owner) {
                viewModel.showMessage(UiMessage(viewModel.app.getString(R.string.auth_mobile_change_account_changed), MessageLevel.LOW, StatusLevel.WARNING))
                return
            }
            val repository = viewModel.repository
            // The mobile and code are read once here, so the request uses the values current at
            // invocation.
            val mobile = viewModel.uiState.value.mobile
            val code = viewModel.uiState.value.code
            val events = EventMapper(20)
            flow {
                emit(repository.verify(events, mobile, code, owner))
            }.onBackground()
                .withLoading(viewModel)
                .withErrorHandling(viewModel)
                .guarded()
                .collect { result -> viewModel.onVerifyResult(result) }
        }
        else -> {
            if (!viewModel.uiState.value.canSendSms) return
            // Same countdown gate as the verify branch, which stops repeated sends while the timer
            // runs.
            if (viewModel.timer.remaining.first() > 0) return
            val owner = viewModel.owner
            if (owner == null || CenterSessionManager.snapshotToken() != owner) {
                viewModel.showMessage(UiMessage(viewModel.app.getString(R.string.auth_mobile_change_account_changed), MessageLevel.LOW, StatusLevel.WARNING))
                return
            }
            val mobile = viewModel.uiState.value.mobile
            val repository = viewModel.repository
            flow {
                emit(repository.sendSms(mobile))
            }.onBackground()
                .withLoading(viewModel)
                .withErrorHandling(viewModel)
                .guarded()
                .collect { result -> viewModel.onSendCodeResult(result) }
        }
    } }
}

/*
 * Reacts to each emission of an SMS login flow by driving the view model. On login it shows a
 * success message and sets the loading state to true. On a sent code it records the send time,
 * shows a message, resets the form and restarts the countdown with 60. The emitted value itself is
 * never read.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import com.wh.yuyabo.R
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

// Variant 0 handles a finished SMS login, any other variant a sent verification code.
class SmsLoginCollector(
	private val viewModel: SmsLoginViewModel,
	private val variant: Int,
) : FlowCollector<Any?> {

	override suspend fun emit(value: Any?) {
		when (variant) {
			0 -> {
				viewModel.showMessage(
					UiMessage(
						viewModel.application.getString(R.string.auth_sms_login_success),
						MessageLevel.LOW,
						StatusLevel.SUCCESS,
					),
				)
				viewModel.loadingState.value = true
			}
			else -> {
				viewModel.authLogger.setLong(
					"login_sms_sent_at_millis",
					System.currentTimeMillis(),
				)
				viewModel.showMessage(
					UiMessage(
						viewModel.application.getString(R.string.auth_sms_login_send_code_success),
						MessageLevel.LOW,
						StatusLevel.SUCCESS,
					),
				)
				viewModel.formState.update { current ->
					viewModel.validateForm(
						// Mask 53 keeps mobile, agreement and the enabled flags.
						AuthSmsLoginUiState.copy(current as AuthSmsLoginUiState, "", "", false, true, false, false, 53),
					)
				}
				viewModel.refreshSendCodeText()
				// The old job is cancelled first so two countdowns do not run at once when a code
				// is sent again.
				viewModel.timerJob?.cancel()
				viewModel.timerJob = viewModel.viewModelScope.launch {
					viewModel.runSmsCountdown(60)
				}
			}
		}
	}
}

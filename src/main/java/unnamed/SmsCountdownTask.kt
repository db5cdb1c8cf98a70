/*
 * Two extension functions run an SMS resend countdown on their view models. Each one ticks against
 * a fixed nanoTime deadline. Every tick recomputes the seconds left, refreshes the button text and
 * form state, and at zero clears the stored sent-at value and stops.
 */
package unnamed

import com.wh.yuyabo.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

/** 短信重发倒计时（使用 nanoTime 计算剩余秒数）。 */

    internal suspend fun BindMobileViewModel.runSmsCountdown(totalSeconds: Int) {
        // The Long literal makes the multiplication run in Long, so large second counts do not
        // overflow Int.
        val deadlineNanos = System.nanoTime() + totalSeconds * 1_000_000_000L
        while (true) {
            val remainingNanos = deadlineNanos - System.nanoTime()
            // Ceiling division: 1,000,000,001 ns left gives 2 and exactly 1,000,000,000 gives 1.
            // Zero is shown only once the deadline has passed.
            val seconds = if (remainingNanos <= 0L) 0 else ((remainingNanos + 999_999_999L) / 1_000_000_000L).toInt()
            countdownSeconds = seconds
            sendCodeText.value = if (seconds > 0) {
                context.getString(R.string.auth_sms_login_send_code_retry, seconds)
            } else {
                context.getString(R.string.auth_sms_login_send_code)
            }
            uiState.update { reduce(it) }
            if (seconds <= 0) {
                store.setLong("bind_mobile_sms_sent_at_millis", null)
                break
            }
            // Seconds come from the clock rather than from counting ticks, so a late wakeup skips
            // a value instead of stretching the countdown.
            delay(BindMobileViewModel.RESEND_DELAY_MS)
        }
    }

    internal suspend fun SmsLoginViewModel.runSmsCountdown(totalSeconds: Int) {
        val deadlineNanos = System.nanoTime() + totalSeconds * 1_000_000_000L
        while (true) {
            val remainingNanos = deadlineNanos - System.nanoTime()
            val seconds = if (remainingNanos <= 0L) 0 else ((remainingNanos + 999_999_999L) / 1_000_000_000L).toInt()
            retryCount = seconds
            refreshSendCodeText()
            formState.update { validateForm(it as AuthSmsLoginUiState) }
            if (seconds <= 0) {
                authLogger.setLong("login_sms_sent_at_millis", null)
                break
            }
            delay(SmsLoginViewModel.TICK_MS)
        }
    }

/*
 * Handles values delivered to the bind-mobile screen. Mode 0 treats the value as a finished bind:
 * it removes the cached entry once and reports success. Any other mode treats it as a sent SMS
 * code: it records the send time, clears the entered code and restarts a 60-step countdown.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import com.wh.yuyabo.R
import kotlinx.coroutines.launch

class BindMobileFlowCollector(
    val viewModel: BindMobileViewModel,
    val mode: Int,
) : FlowCollector2 {
    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> {
                value as CenterAuthTokenResp?
                if (!viewModel.cacheCleared) {
                    // The flag keeps the cache removal to at most once per view model, even if
                    // several values arrive.
                    viewModel.cacheCleared = true
                    TimedCache.cache.remove(viewModel.key)
                }
                val message = viewModel.context.getString(R.string.auth_bind_mobile_success)
                viewModel.showMessage(message, StatusLevel.SUCCESS)
                viewModel.resultFlow.value = true
            }
            else -> {
                val now = System.currentTimeMillis()
                viewModel.store.setLong("bind_mobile_sms_sent_at_millis", now)
                val message = viewModel.context.getString(R.string.auth_sms_login_send_code_success)
                viewModel.showMessage(message, StatusLevel.SUCCESS)
                val mutableStateFlow = viewModel.uiState
                // compareAndSet fails if another writer changed uiState between the read and the
                // write, so the copy and reduce are redone on the fresh value until one write
                // succeeds.
                do {
                    val current = mutableStateFlow.value
                    val copy: AuthBindMobileUiState = current.copy(code = "")
                    if (mutableStateFlow.compareAndSet(current, viewModel.reduce(copy))) break
                } while (true)
                viewModel.events.emit(Unit)
                val job = viewModel.countdownJob
                // Cancelling the previous countdown first keeps only one countdown running when a
                // code is sent again.
                job?.cancel()
                viewModel.countdownJob = viewModel.viewModelScope.launch {
                    viewModel.runSmsCountdown(60)
                }
            }
        }
    }
}

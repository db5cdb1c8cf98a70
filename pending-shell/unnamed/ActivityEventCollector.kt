package unnamed

import android.widget.EditText
import com.brivelix.auth.impl.ui.activity.AuthBindMobileActivity
import kotlinx.coroutines.flow.FlowCollector

/**
 * The bind-mobile page's one-shot events, by kind: 0 a code was sent (the code input takes the
 * focus), 1 the pending WeChat login expired (its message shows and the page closes), 2 the bind
 * result (once bound, the login is done and the page closes).
 */
class ActivityEventCollector(
    private val activity: AuthBindMobileActivity,
    private val kind: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> (activity.binding.codeInput as EditText).requestFocus()
            1 -> {
                ToastHelper.show(activity, value as String, StatusLevel.ERROR)
                activity.finish()
            }
            else -> if (value == true) {
                AuthLoginManager.emitBindingCompleted(activity.viewModel.uiState.value.phone)
                activity.finish()
            }
        }
    }
}

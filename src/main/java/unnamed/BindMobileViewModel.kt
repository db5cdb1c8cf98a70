package unnamed

import android.app.Application
import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.wh.yuyabo.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * Drives the bind-mobile page of a WeChat login whose account has no number yet: the pending
 * WeChat code waits in TimedCache under [key] (the page's session id).
 */
class BindMobileViewModel(application: Application, @JvmField val key: String) : ViewModel() {

    @JvmField
    val context: Context = application

    @JvmField
    val repository = AuthRepository()

    /** Keeps the time the last code was sent, so the resend countdown survives the page. */
    @JvmField
    val store: LocalStore2 = LocalStore.getStore("auth")

    /** Seconds left before another code may be sent. */
    @JvmField
    var countdownSeconds = 0

    /** Set once the expired pending context was dropped from the cache. */
    @JvmField
    var cacheCleared = false

    @JvmField
    var sendCodeJob: Job? = null

    @JvmField
    var bindJob: Job? = null

    @JvmField
    var countdownJob: Job? = null

    @JvmField
    val uiState = MutableStateFlow(reduce(AuthBindMobileUiState("", "", false, false)))

    /** The send button's text: the resend countdown while it runs. */
    @JvmField
    val sendCodeText = MutableStateFlow(application.getString(R.string.auth_sms_login_send_code))

    /** A code was sent: the page moves on to the code input. */
    @JvmField
    val events = MutableSharedFlow<Unit>()

    /** The pending WeChat login expired: the message to show before the page closes. */
    @JvmField
    val sessionExpiredEvent = Channel<String>(Channel.BUFFERED)

    /** Becomes true once the number is bound. */
    @JvmField
    val resultFlow = MutableStateFlow(false)

    init {
        // A countdown started before the page was recreated goes on from the stored send time.
        viewModelScope.launch { bindMobileCountdown(this@BindMobileViewModel) }
    }

    /** Recomputes whether sending a code and binding are allowed from the typed text. */
    fun reduce(state: AuthBindMobileUiState): AuthBindMobileUiState {
        val mobileValid = PhoneValidator.isValid(state.phone.trim())
        return state.copy(
            sendCodeEnabled = mobileValid && countdownSeconds <= 0,
            submitEnabled = mobileValid && state.code.trim().length == 6,
        )
    }

    fun showMessage(message: String, level: StatusLevel) {
        ToastHelper.show(context, message, level)
    }

    companion object {
        /** The resend countdown's tick. */
        const val RESEND_DELAY_MS = 500L
    }
}

/*
 * Holds the suspend bodies that a launch picks by kind. One inverts the stored measure-voice flag,
 * passes the new value to the helper and refreshes the view. The other disables the get-code
 * button and rewrites its label once a second for sixty seconds, then enables it again.
 */
package unnamed

import com.brivelix.iot.scale.impl.ui.activity.ScaleMeasureActivity
import com.brivelix.user.impl.ui.activity.UserMineLogoffTipActivity
import android.widget.TextView
import com.wh.yuyabo.R
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * The coroutine body a launch runs, chosen by kind: 0 toggles the measure page's voice prompt
 * (target is the ScaleMeasureActivity), 1 runs the log-off page's code countdown (target is the
 * UserMineLogoffTipActivity).
 */
class ActivityCountdownLambda(
    private val target: Any?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    /**
     * Any kind other than 0 runs the countdown. Each cast fails if target is null or is not the
     * matching activity type.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> (target as ScaleMeasureActivity).toggleMeasureVoice()
            else -> (target as UserMineLogoffTipActivity).startCodeCountdown()
        }
    }
}

suspend fun ScaleMeasureActivity.toggleMeasureVoice() {
    val store = LocalStore.getStore("iot.scale.settings")
    // An unset flag counts as true, so the first toggle yields false, and both the helper and the
    // view get that inverted value.
    val enabled = !store.getBooleanOrDefault("measure_voice_enabled", true)
    EarnRefDialogHelper.setMeasureVoiceEnabled(enabled)
    ScaleMeasureActivity.updateVoiceView(this, enabled)
}

suspend fun UserMineLogoffTipActivity.startCodeCountdown() {
    // The label shows 60, 59, down to 1, and never 0, with one second between labels, so the
    // button stays disabled for about sixty seconds.
    var seconds = 60
    while (seconds > 0) {
        ((binding.verifyOrPhoneTip as ActivityBinding).cancelOrGetCode as TextView).isEnabled = false
        ((binding.verifyOrPhoneTip as ActivityBinding).cancelOrGetCode as TextView).text =
            getString(R.string.user_mine_logoff_get_code_countdown_format, seconds)
        // The decrement comes before the delay, so each label shows the count from before that
        // tick.
        seconds--
        delay(1000)
    }
    ((binding.verifyOrPhoneTip as ActivityBinding).cancelOrGetCode as TextView).isEnabled = true
    ((binding.verifyOrPhoneTip as ActivityBinding).cancelOrGetCode as TextView).setText(R.string.user_mine_logoff_get_code)
}

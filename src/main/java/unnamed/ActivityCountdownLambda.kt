package unnamed

import com.brivelix.iot.scale.impl.ui.activity.ScaleMeasureActivity
import com.brivelix.user.impl.ui.activity.UserMineLogoffTipActivity
import com.wh.yuyabo.R
import kotlinx.coroutines.delay

suspend fun ScaleMeasureActivity.toggleMeasureVoice() {
    val store = LocalStore.getStore("iot.scale.settings")
    // Flips the stored flag. The default is true, so the first toggle turns the voice off.
    val enabled = !store.getBooleanOrDefault("measure_voice_enabled", true)
    EarnRefDialogHelper.setMeasureVoiceEnabled(enabled)
    this.updateVoiceView(enabled)
}

suspend fun UserMineLogoffTipActivity.startCodeCountdown() {
    // Shows 60 down to 1, one second apart, with the button disabled. It is re-enabled after the
    // loop ends.
    var seconds = 60
    while (seconds > 0) {
        (binding.codeLayout as LogoffTipBinding).codeButton.isEnabled = false
        (binding.codeLayout as LogoffTipBinding).codeButton.text =
            getString(R.string.user_mine_logoff_get_code_countdown_format, seconds)
        seconds--
        delay(1000)
    }
    (binding.codeLayout as LogoffTipBinding).codeButton.isEnabled = true
    (binding.codeLayout as LogoffTipBinding).codeButton.setText(R.string.user_mine_logoff_get_code)
}

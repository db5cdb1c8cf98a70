/*
 * Picks the splash screen's next step, with the mode chosen by variant. Variant 0 reads the
 * agreement flag off the main thread and then takes one of four branches: it opens the next
 * screen, hands the launch from SdkSplashActivity back to SplashActivity, leaves an already
 * showing dialog alone, or builds and shows the consent dialog. The dialog is stored in
 * activity.agreementDialog, which is how a later run knows one is already showing. Any other
 * variant waits for the SDK prefetch and holds the splash for at least one second after
 * activity.startTimeMillis. It then starts MainActivity with the WeChat launch extras forwarded
 * and sets activity.mainLaunched.
 */
package unnamed

import android.content.Intent
import android.os.Build
import android.os.SystemClock
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import androidx.core.content.ContextCompat
import com.brivelix.yuehome.AgreementDetailActivity
import com.brivelix.yuehome.MainActivity
import com.brivelix.yuehome.SdkSplashActivity
import com.brivelix.yuehome.auth.AuthUseCase
import com.brivelix.yuehome.SplashActivity
import com.wh.yuyabo.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class SplashLaunchCoroutine(
    private val activity: SplashActivity,
    private val variant: Int,
) {
    suspend fun run() {
        when (variant) {
            0 -> {
                // The agreement read runs on the IO dispatcher. The branch below resumes on
                // the caller's context before touching the activity.
                val isAuthenticated = withContext(Dispatchers.IO) {
                    AuthUseCase().readAgreedToAgreement()
                }
                when {
                    // The branches are checked in order. Prior agreement wins, and the SDK handoff
                    // happens only outside the privacy process.
                    isAuthenticated -> {
                        SplashActivity.openNext(activity, needSaveReport = false)
                    }
                    activity is SdkSplashActivity && !CommonUtils3.isPrivacyProcess() -> {
                        // The SDK splash page hands the consent back to SplashActivity.
                        // Copying the current intent keeps its action and extras while retargeting
                        // it to SplashActivity. Finishing afterwards keeps this instance out of
                        // the back stack.
                        activity.startActivity(Intent(activity.intent).setClass(activity, SplashActivity::class.java))
                        activity.finish()
                    }
                    // Doing nothing here keeps repeated runs from stacking a second consent
                    // dialog.
                    activity.agreementDialog?.isShowing == true -> {
                        Unit
                    }
                    else -> {
                        val textSize = activity.resources.getDimensionPixelSize(R.dimen.common_text_size_small)
                        // The message is built as prefix, user link, middle text, privacy link and
                        // suffix. Each link gets a colour span and a LinkSpan whose click opens
                        // the matching agreement page.
                        val message = SpannableStringBuilder().apply {
                            append(activity.getString(R.string.splash_agreement_dialog_content_prefix))
                            append(BitStreamUtils.applySpan(BitStreamUtils.applySpan(activity.getString(R.string.splash_agreement_dialog_user_link), ForegroundColorSpan(ContextCompat.getColor(activity, R.color.common_text_link))), LinkSpan(true) {
                                AgreementDetailActivity.startWebViewForUrl(activity, AgreementType.USER_AGREEMENT)
                            }))
                            append(activity.getString(R.string.splash_agreement_dialog_content_middle))
                            append(BitStreamUtils.applySpan(BitStreamUtils.applySpan(activity.getString(R.string.splash_agreement_dialog_privacy_link), ForegroundColorSpan(ContextCompat.getColor(activity, R.color.common_text_link))), LinkSpan(true) {
                                AgreementDetailActivity.startWebViewForUrl(activity, AgreementType.PRIVACY_POLICY)
                            }))
                            append(activity.getString(R.string.splash_agreement_dialog_content_suffix))
                        }
                        // The confirm button carries the negative label and closes the app. The
                        // cancel button carries the positive label and opens the next screen with
                        // needSaveReport true, whereas the already-agreed path passes false. Both
                        // labels are sized to textSize pixels.
                        val dialog = CenterAlertDialog(activity).apply {
                            title = activity.getString(R.string.splash_agreement_dialog_title, activity.getString(R.string.app_name))
                            gravity = Gravity.START
                            this.message = message
                            confirmText = BitStreamUtils.applyAbsoluteSize(textSize, activity.getString(R.string.splash_agreement_dialog_negative))
                            cancelText = BitStreamUtils.applyAbsoluteSize(textSize, activity.getString(R.string.splash_agreement_dialog_positive))
                            ratio = 0.5F
                            confirmListener = ButtonAction { _, _ -> activity.closeApp() }
                            cancelListener = ButtonAction { _, _ -> SplashActivity.openNext(activity, needSaveReport = true) }
                        }
                        // The dialog is stored before show so that the isShowing check in a later
                        // run finds it.
                        activity.agreementDialog = dialog
                        dialog.show()
                    }
                }
            }
            else -> {
                // This suspends until the prefetch finishes, so prefetch time counts toward the
                // minimum splash time.
                SdkInitializer2.awaitPrefetch(activity.application)
                // Keep the splash screen visible for at least one second
                val remaining = 1000L - (SystemClock.elapsedRealtime() - activity.startTimeMillis)
                if (remaining > 0L) {
                    delay(remaining)
                }
                // Only a non-blank payload is copied. The source intent is forwarded when present,
                // and both extras are skipped when the activity has no intent.
                val mainIntent = Intent(activity, MainActivity::class.java).also { intent ->
                    activity.intent?.let { source ->
                        source.getStringExtra("com.brivelix.yuehome.extra.WECHAT_LAUNCH_PAYLOAD")
                            ?.takeUnless { it.isBlank() }
                            ?.let { payload ->
                                intent.putExtra("com.brivelix.yuehome.extra.WECHAT_LAUNCH_PAYLOAD", payload)
                            }
                        // API 33 and later use the typed getParcelableExtra overload, and older
                        // versions fall back to the untyped one.
                        val sourceIntent = if (Build.VERSION.SDK_INT >= 33) {
                            source.getParcelableExtra("com.brivelix.yuehome.extra.WECHAT_SOURCE_INTENT", Intent::class.java)
                        } else {
                            source.getParcelableExtra<Intent>("com.brivelix.yuehome.extra.WECHAT_SOURCE_INTENT")
                        }
                        sourceIntent?.let { forwardedIntent ->
                            intent.putExtra("com.brivelix.yuehome.extra.WECHAT_SOURCE_INTENT", forwardedIntent)
                        }
                    }
                }
                activity.startActivity(mainIntent)
                // The flag is set only after startActivity has been called.
                activity.mainLaunched = true
            }
        }
    }
}

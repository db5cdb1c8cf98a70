/*
 * EventCollector routes each value emitted by a flow to one of five handlers, and the `branch`
 * fixed at construction picks which one. That branch casts both `target` and the value to the
 * types it expects, so a mismatched pairing fails with a ClassCastException. Branch 0 forwards
 * account events to AppUsageTracker. Branch 1 renders a verification state on the mobile-binding
 * screen, and branch 2 closes an SMS login once. Branch 3 decides whether to install a local X5
 * web core, and branch 4 parses an authorization payload and completes a pending job. Any other
 * branch number throws IllegalStateException.
 */
package unnamed

import android.app.Application
import android.os.Build
import com.brivelix.auth.impl.ui.activity.AuthCurrentMobileBindingActivity
import com.brivelix.auth.impl.ui.activity.AuthSmsLoginActivity
import com.brivelix.earn.impl.ui.activity.EarnDetailsActivity
import com.tencent.smtt.sdk.QbSdk
import com.wh.yuyabo.R
import org.json.JSONObject

/**
 * Flow collector whose handling of each emitted value is selected by [branch].
 */
class EventCollector(
    val target: Any,
    val branch: Int,
) : FlowCollector2 {
    /**
     * The casts in each branch are unchecked, so the collector must be wired with the target and
     * value types its branch expects.
     */
    override suspend fun emit(value: Any?) {
        when (branch) {
            0 -> AppUsageTracker.handleAccountEvent(target as AppUsageTracker, value as AuthState)

            1 -> {
                val state = value as VerificationState
                val activity = target as AuthCurrentMobileBindingActivity
                activity.binding.sendCodeButton.isEnabled = state.canSendSms
                activity.binding.submitButton.isEnabled = state.canSubmit
                // The button label depends on the countdown: with remainingSeconds 42 it shows the
                // retry text formatted with 42, and with 0 or less it shows the plain send text.
                activity.binding.sendCodeButton.text = if (state.remainingSeconds > 0L) {
                    activity.getString(R.string.auth_sms_login_send_code_retry, state.remainingSeconds)
                } else {
                    activity.getString(R.string.auth_sms_login_send_code)
                }
                // On success the toast wording depends on the "auth.change_mobile" extra, which
                // defaults to false and so gives the bind message; the activity then reports
                // RESULT_OK and closes.
                if (state.succeeded) {
                    val messageRes = if (activity.intent.getBooleanExtra("auth.change_mobile", false)) {
                        R.string.auth_mobile_change_success
                    } else {
                        R.string.auth_bind_mobile_success
                    }
                    ToastHelper.showToast(activity, messageRes, StatusLevel.INFO)
                    activity.setResult(android.app.Activity.RESULT_OK)
                    activity.finish()
                }
            }

            2 -> {
                val success = value as Boolean
                if (success) {
                    // The safe cast means nothing happens when the hosting activity is not a
                    // LoginHost, and a false value is ignored entirely.
                    val host = (target as SmsLoginFragment).requireActivity() as? LoginHost
                    if (host != null) {
                        val activity = host as AuthSmsLoginActivity
                        // The handled flag makes the session finish, result and close happen at
                        // most once, even if true is emitted again.
                        if (!activity.handled) {
                            activity.handled = true
                            AuthLoginManager.finishSession(activity.intent.getStringExtra(AuthLoginManager.EXTRA_SESSION_ID))
                            activity.setResult(android.app.Activity.RESULT_OK)
                            activity.finish()
                        }
                    }
                }
            }

            3 -> {
                val context = target as Application
                // A null or all-whitespace URL becomes empty, so it is only logged and nothing is
                // installed.
                val downloadUrl = (value as String?)?.trim() ?: ""
                if (downloadUrl.isBlank()) {
                    log(LogLevel.INFO, "BrivelixWebInitializer", "Remote X5 core download url is empty.")
                } else {
                    val config = X5CoreConfig(downloadUrl, 0)
                    val applicationContext = context.applicationContext
                    X5KernelInstaller.disableTbsPrivacy()
                    val processName = X5KernelInstaller.getProcessName(applicationContext)
                    // A blank process name counts as the main process, so installation is skipped
                    // only when the name is known and differs from the package name.
                    if (!processName.isBlank() && processName != applicationContext.packageName) {
                        log(
                            LogLevel.INFO,
                            "BrivelixWebKernelInitializer",
                            "Skip local X5 core install in non-main process."
                        )
                    } else {
                        // The listener is registered before the version and loadability checks, so
                        // it is set in the main process even when the install below is skipped.
                        QbSdk.setTbsListener(TbsInstallListener(6, applicationContext, config))
                        if (Build.VERSION.SDK_INT > 33) {
                            log(
                                LogLevel.INFO,
                                "BrivelixWebKernelInitializer",
                                "Skip local X5 core install on Android 14 and above."
                            )
                        } else if (QbSdk.canLoadX5(applicationContext)) {
                            log(LogLevel.INFO, "BrivelixWebKernelInitializer", "X5 core can load, skip local install.")
                        } else {
                            val coreUrl = config.coreDownloadUrl.trim()
                            if (coreUrl.isBlank()) {
                                log(
                                    LogLevel.WARN,
                                    "BrivelixWebKernelInitializer",
                                    "X5 core download url is empty, skip local install."
                                )
                            } else {
                                X5KernelInstaller.installLocalX5Core(applicationContext, config, coreUrl)
                            }
                        }
                    }
                }
            }

            4 -> {
                val result = value as LaunchInfo
                val activity = target as EarnDetailsActivity
                val job = activity.authJob
                // A result is applied only while authJob is still active and its token matches
                // orderToken, so results from an older request are dropped and authInProgress
                // stays as it was.
                if (job?.isActive == true && result.token == activity.orderToken) {
                    activity.authInProgress = false
                    val payload = result.payload
                    // Three payload shapes are accepted: blank gives an empty, unauthorized
                    // result; text starting with "{" is read as JSON, and any JSON error also
                    // gives an empty, unauthorized result; anything else is treated as a query
                    // string.
                    val authResult = if (payload.isNullOrBlank()) {
                        WechatAuthResult("", false)
                    } else if (payload.trim().startsWith("{")) {
                        runCatching {
                            val json = JSONObject(payload)
                            // "openId" is preferred, and "openid" is used only when the first is
                            // missing or blank.
                            var openId = json.optString("openId")
                            if (openId.isBlank()) {
                                openId = json.optString("openid")
                            }
                            WechatAuthResult(openId, json.optBoolean("authorized", false))
                        }.getOrElse { WechatAuthResult("", false) }
                    } else {
                        // Query-string style payload: key=value pairs joined by '&'.
                        val params = payload.substringAfter("?", payload).split("&").mapNotNull { part ->
                            val index = part.indexOf("=")
                            // Pieces without "=" or with an empty key are dropped, and if a key
                            // repeats, toMap keeps the last value.
                            if (index <= 0) {
                                null
                            } else {
                                EarnDetailsActivity.decodeParam(part.substring(0, index)) to
                                    EarnDetailsActivity.decodeParam(part.substring(index + 1))
                            }
                        }.toMap()
                        var openId = params["openId"] ?: ""
                        if (openId.isBlank()) {
                            openId = params["openid"] ?: ""
                        }
                        val authorizedValue = params["authorized"]
                        // Only the exact strings "true" or "1" count as authorized, so "TRUE" or
                        // "yes" give false.
                        WechatAuthResult(openId, authorizedValue == "true" || authorizedValue == "1")
                    }
                    // Completing the job hands the result to whatever is awaiting authJob.
                    job.complete(authResult)
                }
            }

            // Other branches: kotlinx's own channel-forwarding lambda (SendChannelWrapper), left out:
            // no project file creates them.
            else -> throw IllegalStateException("EventCollector branch $branch")
        }
    }

    /**
     * The message is dispatched only when at least one sink accepts this level and tag.
     */
    private fun log(level: LogLevel, tag: String, message: String) {
        val sinks = Quill.sinksFor(level, tag)
        if (sinks.isNotEmpty()) {
            Quill.dispatch(sinks, level, tag, null, message)
        }
    }
}

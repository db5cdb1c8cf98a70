/*
 * Packs one of several suspending UI and login steps into a single function object: a constructor
 * fixes an integer kind and up to three untyped slots, and invoke dispatches on the kind to a
 * private handler that casts the slots back to the types it needs. The handlers cover one-click
 * and WeChat login sessions held by AuthLoginManager, a web-bridge config reply, a reward-ad
 * playback, the scale device, scan, profile and measurement-report screens, and list refresh and
 * logoff flows on user pages. The slot contents must match the kind, because a wrong type only
 * shows up as a ClassCastException once invoke runs. Every handler except kind 9 returns Unit.
 * Kinds 3–6, 8, 10–13, 17 and 23 throw IllegalStateException. Any kind outside the listed values
 * runs arg2 as a guarded block, with arg3 as its error handler.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.os.Build
import android.view.View
import android.widget.ProgressBar
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.brivelix.earn.impl.ui.activity.EarnRulesActivity
import com.brivelix.iot.scale.impl.ui.activity.ScaleDeviceManageActivity
import com.brivelix.iot.scale.impl.ui.activity.ScaleDeviceRenameActivity
import com.brivelix.iot.scale.impl.ui.activity.ScaleMeasureReportActivity
import com.brivelix.iot.scale.impl.ui.activity.ScaleScanActivity
import com.brivelix.iot.scale.impl.ui.activity.ScaleUserProfileActivity
import com.brivelix.iot.scale.impl.ui.view.ScaleScanFailRippleView
import com.brivelix.user.impl.ui.activity.UserMineFeedbackListActivity
import com.brivelix.user.impl.ui.activity.UserMineLogoffTipActivity
import com.brivelix.user.impl.ui.activity.UserMineProductSupplementActivity
import com.brivelix.user.impl.ui.activity.UserMineProfileActivity
import com.bumptech.glide.Glide
import com.wh.yuyabo.R
import java.lang.ref.WeakReference
import java.util.Locale
import java.util.concurrent.CancellationException
import kotlin.math.pow
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.update

/**
 * Implements suspend (Any?) -> Any?, so an instance can be passed wherever a one-argument
 * suspending function is accepted. The invoke argument is read only by kind 9, kinds 20–22 and the
 * fallback path. The other handlers work from the three slots alone, and which slot holds what
 * depends on the kind.
 */
class CoroutineTask private constructor(
    private val kind: Int,
    private val arg1: Any?,
    private val arg2: Any?,
    private val arg3: Any?
) : suspend (Any?) -> Any? {

    /**
     * The secondary constructors fix the kind and the slot order. This one stores first/second in
     * arg1/arg2 and the view model in arg3.
     */
    // The kind-3 constructor took an AuthViewModel (exists nowhere); kind 3 is left out.

    constructor(flow: SimpleFlow, third: Any?, kind: Int) : this(kind, null, flow, third)

    /**
     * Leaves arg1 and arg2 null, so it only suits kinds whose handlers read arg3 and nothing else.
     */
    constructor(kind: Int, third: Any?) : this(kind, null, null, third)

    /**
     * Pins the kind to 4, with the url in arg1 and the context in arg3.
     */
    constructor(context: Context, url: String) : this(4, url, null, context)

    /**
     * When the first argument is a SimpleFlow, the more specific flow constructor above is chosen
     * instead. Both produce the same layout (null, second, third), so the choice makes no
     * difference.
     */
    constructor(second: Any?, third: Any?, kind: Int) : this(kind, null, second, third)

    /**
     * Overload rule: if the second argument is statically a String, the (second, first: String,
     * third, kind) constructor below wins over this one. The String then lands in arg1 and the
     * first argument in arg2. For example, CoroutineTask(handler, "key", callback, 7) yields arg1
     * = "key" and arg2 = handler, which is the layout answerSystemConfig reads.
     */
    constructor(first: Any?, second: Any?, third: Any?, kind: Int) : this(kind, first, second, third)

    /** The callers that pass a completion (always null: the launch supplies it) as the state machine did. */
    constructor(second: Any?, third: Any?, completion: kotlin.coroutines.Continuation<*>?, kind: Int) : this(kind, null, second, third)

    /**
     * The completion parameter is accepted but never stored. Only kind and the three slots reach
     * the primary constructor.
     */
    constructor(first: Any?, second: Any?, third: Any?, completion: kotlin.coroutines.Continuation<*>?, kind: Int) : this(kind, first, second, third)

    /**
     * Parameter order is swapped against the slots: the leading argument goes to arg2, and the
     * String goes to arg1.
     */
    constructor(second: Any?, first: String, third: Any?, kind: Int) : this(kind, first, second, third)

    /**
     * Kind 21 layout: the state string goes in arg1 and the activity in arg3, as
     * authorizeWechatLogoff reads them.
     */
    constructor(state: String, activity: UserMineLogoffTipActivity) : this(21, state, null, activity)

    /**
     * Kind 1 layout: the session id goes in arg1 and the optional notice text in arg2, matching
     * restartLoginAfterBinding.
     */
    constructor(sessionId: String, message: String) : this(1, sessionId, message, null)

    /**
     * Dispatches on kind. Kind 9 casts the argument to a () -> Unit reward callback, and kinds
     * 20–22 cast it to the CoroutineScope they run in, so those kinds must be invoked with a value
     * of that type. Any kind not listed, including negatives and values above 23, falls through to
     * runGuarded.
     */
    override suspend fun invoke(receiver: Any?): Any? = when (kind) {
        0 -> handleOneClickBindingResult()
        1 -> restartLoginAfterBinding()
        2 -> loginWithWechatFromOneClick()
        // kind 3 (auth view model's login request flow): created nowhere; AuthViewModel, AuthRequestBlock, BoundCall, AuthResultCollector exist nowhere; left out
        // kind 4 (wechat share thumbnail via Glide, brand logo fallback): created nowhere; ImageRequests exists nowhere; left out
        // kind 5 (forwards a flow into a collector): created nowhere; the 3-argument ForwardingCollector exists nowhere; left out
        // kind 6 (forwards an image flow): created nowhere; ChainedCollector, ImageRequests exist nowhere; left out
        3, 4, 5, 6 -> throw IllegalStateException("CoroutineTask kind $kind")
        7 -> answerSystemConfig()
        // kind 8: kotlinx's own lambda (a channel flow's produce-then-emitAll), left out
        8 -> throw IllegalStateException("CoroutineTask kind 8")
        9 -> showTreasureBoxReward(receiver as () -> Unit)
        // kind 10 (collects the earn rules state): created nowhere; ChainedCollector and the 3-argument ForwardingCollector exist nowhere; left out
        10 -> throw IllegalStateException("CoroutineTask kind 10")
        // kind 11: kotlinx's own lambda (the scoped flow's block call), left out
        11 -> throw IllegalStateException("CoroutineTask kind 11")
        // kind 12 (record sync with a target's token): created nowhere; RecordSyncer, SyncTarget exist nowhere; left out
        // kind 13 (life search keyword load): created nowhere; LifeSearchViewModel, LocalCache exist nowhere; left out
        12, 13 -> throw IllegalStateException("CoroutineTask kind $kind")
        14 -> refreshDeviceTitle()
        15 -> fillDeviceName()
        16 -> showMeasureReport()
        // kind 17 (scale config text load): created nowhere; ScaleConfigLoader, ScaleConfigEntry exist nowhere; left out
        17 -> throw IllegalStateException("CoroutineTask kind 17")
        18 -> bindScannedDevice()
        19 -> saveScaleUserProfile()
        20 -> refreshFeedbackList(receiver as CoroutineScope)
        21 -> authorizeWechatLogoff(receiver as CoroutineScope)
        22 -> refreshProductSupplements(receiver as CoroutineScope)
        // kind 23 (mine profile load, cache then remote): created nowhere; ProfileLoadPolicy and the profile page's loadCachedProfile/userRepository/showProfile exist nowhere; left out
        23 -> throw IllegalStateException("CoroutineTask kind 23")
        else -> runGuarded(receiver)
    }

    /**
     * Reads arg1 as the session id, arg2 as the binding key and arg3 as the OneClickBindingResult.
     * It then routes the result variant to the matching AuthLoginManager call, but only while the
     * session is still in ONE_CLICK_BINDING.
     */
    private suspend fun handleOneClickBindingResult(): Any? {
        val result = arg3 as OneClickBindingResult
        val bindingKey = arg2 as String
        val sessionId = arg1 as String
        // Runs before the stage check, so a result that arrives after the session has moved on, or
        // for a vanished session, is still reported to the manager.
        AuthLoginManager.onBindingResultReceived(sessionId, bindingKey)
        // A missing session makes the left side null, which is not equal to ONE_CLICK_BINDING, so
        // that case also returns without acting.
        if (AuthLoginManager.findSession(sessionId)?.stage != LoginStage.ONE_CLICK_BINDING) {
            return Unit
        }
        try {
            when (result) {
                is OneClickBindingToken -> AuthLoginManager.completeBindingWithToken(sessionId, bindingKey, result.token)
                OneClickBindingSwitch -> AuthLoginManager.switchBinding(sessionId, bindingKey)
                OneClickBindingClosed -> AuthLoginManager.closeBinding(sessionId, bindingKey)
                is OneClickBindingFailed -> AuthLoginManager.handleBindingFailure(sessionId, bindingKey, result.message)
            }
        } catch (e: CancellationException) {
            // Cancellation is rethrown before the generic Exception branch, so a cancelled
            // coroutine is not treated as a binding failure.
            throw e
        } catch (e: Exception) {
            // The sinks are looked up first, and dispatch runs only when at least one sink accepts
            // WARN for this tag.
            val sinks = Quill.sinksFor(LogLevel.WARN, "AuthLoginManager")
            if (sinks.isNotEmpty()) {
                Quill.dispatch(sinks, LogLevel.WARN, "AuthLoginManager", e, "Handle one-click binding result failed.")
            }
            // The stage set is wider than the single stage checked above: besides
            // ONE_CLICK_BINDING, it also names the closing and requesting stages.
            AuthLoginManager.failOneClickBinding(
                sessionId,
                bindingKey,
                setOf(LoginStage.ONE_CLICK_BINDING, LoginStage.CLOSING_ONE_CLICK_BINDING, LoginStage.REQUESTING_ONE_CLICK_BINDING),
                e.message
            )
        }
        return Unit
    }

    /**
     * Restarts login for the session in arg1 on its original host activity. On every path that
     * gives up (no host, failed result, cancellation or exception), it finishes the session. A
     * missing session simply returns.
     */
    private suspend fun restartLoginAfterBinding(): Any? {
        val sessionId = arg1 as String
        try {
            val session = AuthLoginManager.findSession(sessionId) ?: return Unit
            // Suspends until the manager yields the host activity for the session. A null host
            // means the restart cannot proceed, so the session is closed.
            val activity = AuthLoginManager.awaitHostActivity(session)
            if (activity == null) {
                val sinks = Quill.sinksFor(LogLevel.WARN, "AuthLoginManager")
                if (sinks.isNotEmpty()) {
                    Quill.dispatch(sinks, LogLevel.WARN, "AuthLoginManager", null, "Restart login failed: original host is unavailable.")
                }
                AuthLoginManager.finishSession(sessionId)
                return Unit
            }
            // Null or blank notice text is dropped, so no toast appears for "" or "   ".
            val notice = (arg2 as String?)?.takeIf { !it.isBlank() }
            if (notice != null) {
                WeakReference(activity)
                val appContext = activity.applicationContext
                ToastHelper.showText(appContext, notice, StatusLevel.ERROR)
            }
            // Runs only after the optional notice toast, so the notice is shown before the restart
            // starts.
            val result = AuthLoginManager.restartLogin(activity, sessionId)
            // Only a failed result ends the session here. A successful restart leaves the session
            // open for the login flow to continue.
            if (!AuthLoginManager.isLoginSuccess(result)) {
                WeakReference(activity)
                val appContext = activity.applicationContext
                // Picks the message from a LoginFailed result when it is non-blank. Any other
                // failure type, or a LoginFailed with a blank message, falls back to the default
                // failed-login string.
                val message = (result as? LoginFailed)?.message?.takeIf { !it.isBlank() }
                    ?: appContext.getString(R.string.auth_one_click_center_login_failed)
                ToastHelper.showText(appContext, message, StatusLevel.ERROR)
                AuthLoginManager.finishSession(sessionId)
            }
        } catch (e: CancellationException) {
            // Unlike handleOneClickBindingResult, this method ends the session on cancellation
            // before rethrowing.
            AuthLoginManager.finishSession(sessionId)
            throw e
        } catch (e: Exception) {
            val sinks = Quill.sinksFor(LogLevel.WARN, "AuthLoginManager")
            if (sinks.isNotEmpty()) {
                Quill.dispatch(sinks, LogLevel.WARN, "AuthLoginManager", e, "Restart login after binding failed.")
            }
            // Only reuse the host of the session that is still current.
            val host = synchronized(AuthLoginManager.stateLock) {
                (AuthLoginManager.currentTransaction
                    ?.takeIf { it.id == sessionId }
                    ?.originActivityRef
                    ?.get() as Activity?)
                    ?.takeIf { AuthLoginManager.isActivityUsable(it) }
            }
            // When the session is no longer current, or its host is unusable, no toast is shown,
            // but the session is still finished below.
            if (host != null) {
                WeakReference(host)
                val appContext = host.applicationContext
                val message = e.message?.takeIf { !it.isBlank() }
                    ?: appContext.getString(R.string.auth_one_click_center_login_failed)
                ToastHelper.showText(appContext, message, StatusLevel.ERROR)
            }
            AuthLoginManager.finishSession(sessionId)
        }
        return Unit
    }

    /**
     * Starts WeChat login for session arg1, using arg2 as the host activity and arg3 as the
     * one-click page.
     */
    private suspend fun loginWithWechatFromOneClick(): Any? {
        val oneClickPage = arg3 as Activity
        val host = arg2 as Activity
        val sessionId = arg1 as String
        try {
            AuthLoginManager.loginWithWechat(sessionId, host, oneClickPage)
        } catch (e: CancellationException) {
            AuthLoginManager.finishSession(sessionId)
            throw e
        } catch (e: Exception) {
            val sinks = Quill.sinksFor(LogLevel.WARN, "AuthLoginManager")
            if (sinks.isNotEmpty()) {
                Quill.dispatch(sinks, LogLevel.WARN, "AuthLoginManager", e, "Wechat login from one-click page failed.")
            }
            // Tries to move the session from STARTING_WECHAT back to ONE_CLICK_LOGIN. If that
            // succeeds, the one-click page stays active and the session is kept. If not, the toast
            // uses the host and the session is finished.
            val restored = AuthLoginManager.transitionState(sessionId, setOf(LoginStage.STARTING_WECHAT), LoginStage.ONE_CLICK_LOGIN)
            val target = if (restored) oneClickPage else host
            WeakReference(target)
            val appContext = target.applicationContext
            // Uses the exception message when it is non-blank, and the default failed-login string
            // otherwise.
            val message = e.message?.takeIf { !it.isBlank() }
                ?: appContext.getString(R.string.auth_one_click_center_login_failed)
            ToastHelper.showText(appContext, message, StatusLevel.ERROR)
            if (!restored) {
                AuthLoginManager.finishSession(sessionId)
            }
        }
        return Unit
    }

    /**
     * Fetches the system config for the key in arg1 through arg2's repository, then answers the
     * web bridge callback in arg3. An exception from the fetch propagates, and in that case no
     * response is dispatched.
     */
    private suspend fun answerSystemConfig(): Any? {
        val config = (arg2 as SystemConfigHandler).repository.fetchSystemConfig(arg1 as String)
        val callback = arg3 as WebBridgeCallback
        // A null config is answered with code -1, no data and an error message. A present config
        // is answered with code 0 and its JSON.
        if (config == null) {
            callback.dispatchResponse(ApiResponse2(-1, null, "system config unavailable"))
        } else {
            val json = config.toJson()
            callback.dispatchResponse(ApiResponse2(0, json, "ok"))
        }
        return Unit
    }

    /**
     * Returns false when no reward ad loads. Otherwise it returns whatever playRewardVideo yields
     * for the fixed placement name, the detail's reward coin amount and the loaded ad, with
     * onReward passed through from invoke's argument.
     */
    private suspend fun showTreasureBoxReward(onReward: () -> Unit): Any? {
        val adManager = arg2 as EarnFragment
        val ad = adManager.loadRewardAd() ?: return false
        val rewardAmount = (arg3 as EarnFeatureDetailResp).rewardCoinAmount
        return adManager.playRewardVideo("earn_treasure_box_reward_video", rewardAmount, ad, onReward)
    }

    /**
     * Syncs the bound device for the activity in arg3, then reloads it from local storage and
     * writes its name into the name row.
     */
    private suspend fun refreshDeviceTitle(): Any? {
        val activity = arg3 as ScaleDeviceManageActivity
        // A failed sync still shows the locally stored device.
        runCatching { activity.deviceRepository.syncBoundDevice() }
        activity.viewModel2 = ScaleDeviceRepository.loadBoundDevice()
        val nameRow = (activity.getBinding() as ScaleDeviceManageBinding).nameRow.rootView
        // A null device, a null name or a blank name all fall back to the default device name
        // string.
        val name = activity.viewModel2?.name?.takeIf { !it.isBlank() }
            ?: activity.getString(R.string.iot_device_manage_default_name)
        IotScaleActivity.setItemValue(nameRow, name)
        return Unit
    }

    /**
     * Reads arg3 as the rename item binding and arg2 as the rename activity. With no bound device,
     * it shows an info toast and closes the page. Otherwise it prefills the input.
     */
    private suspend fun fillDeviceName(): Any? {
        val input = (arg3 as ItemBinding2).inputView
        val activity = arg2 as ScaleDeviceRenameActivity
        activity.viewModel3 = ScaleDeviceRepository.loadBoundDevice()
        val device = activity.viewModel3
        if (device == null) {
            ToastHelper.show(activity, R.string.iot_device_manage_unbind_no_device, StatusLevel.INFO)
            activity.finish()
        } else {
            val name = device.name?.takeIf { !it.isBlank() }
                ?: activity.getString(R.string.iot_device_manage_default_name)
            input.setText(name)
            val text = input.text
            // Puts the cursor at the end of the prefilled text, for example at 5 for "Scale". A
            // null text gives position 0.
            input.setSelection(text?.length ?: 0)
        }
        return Unit
    }

    /**
     * Builds the measurement report for the activity in arg3. It takes the measurement and
     * thresholds from the intent or from the activity, derives any metric the scale did not send,
     * splits the rows into abnormal and normal groups, and fills the adapter. Without a
     * measurement, the page shows a toast and finishes.
     */
    private suspend fun showMeasureReport(): Any? {
        val activity = arg3 as ScaleMeasureReportActivity
        // The typed getParcelableExtra overload only exists from API 33, so older releases use the
        // untyped call.
        val inputExtra: ScaleMeasureReportInput? = if (Build.VERSION.SDK_INT >= 33) {
            activity.intent.getParcelableExtra("scale_report_input", ScaleMeasureReportInput::class.java)
        } else {
            activity.intent.getParcelableExtra("scale_report_input")
        }
        // The intent extra wins over the activity's stored report. Only when both are null does
        // the page stop.
        val measurement = inputExtra ?: activity.loadReport() ?: run {
            ToastHelper.show(activity, R.string.scale_report_no_data, StatusLevel.INFO)
            activity.finish()
            return Unit
        }
        val thresholdsExtra: ScaleReportThresholdConfig? = if (Build.VERSION.SDK_INT >= 33) {
            activity.intent.getParcelableExtra("scale_report_thresholds", ScaleReportThresholdConfig::class.java)
        } else {
            activity.intent.getParcelableExtra("scale_report_thresholds")
        }
        // Thresholds from the intent take precedence. Otherwise they are computed from the
        // measurement.
        val thresholds = thresholdsExtra ?: activity.computeThresholds(measurement)

        var age = measurement.age
        val bodyFat = measurement.bodyFatPercent
        val weight = measurement.weightKg
        val height = measurement.heightCm
        // BMI falls back to weight divided by height in metres squared. For example, 70 kg at 175
        // cm gives 70 / 1.75² = 70 / 3.0625 ≈ 22.86.
        val bmi = measurement.bmi ?: (weight / (height / 100.0).pow(2.0))
        val bodyFatRate = bodyFat ?: 0.0
        // Standard weight falls back to 22 times height in metres squared: 22 × 3.0625 = 67.375 kg
        // at 175 cm.
        val standardWeight = measurement.standardWeightKg ?: (22.0 * (height / 100.0).pow(2.0))
        // Obesity degree is the percent above standard weight: (70 − 67.375) / 67.375 × 100 ≈ 3.9.
        // A standard weight of zero or below, such as at height 0, gives 0 instead of a division.
        val obesityDegree = if (standardWeight <= 0.0) 0.0 else (weight - standardWeight) / standardWeight * 100.0
        // Fat mass falls back to weight times body fat percent. At 70 kg and 20 %, that is 14 kg,
        // which leaves a lean mass of 56 kg. With no body fat reading the rate is 0, so fat mass
        // is 0.
        val fatMass = measurement.fatMassKg ?: (weight * bodyFatRate / 100.0)
        val leanMass = weight - fatMass
        // A reported muscle mass is kept only if it is positive, finite and not above the weight.
        // Otherwise it is null and its row is omitted.
        val muscleMass = measurement.muscleKg?.takeIf { BodyMetricHelper.isPositiveFinite(it) && it <= weight }
        // The rate sent by the scale is preferred. Otherwise it is derived from the weight and the
        // filtered mass.
        val muscleRate: Number? = measurement.slmPercent ?: BodyMetricHelper.percentOf(weight, muscleMass)
        val skeletalMuscleMass = measurement.skeletalMuscleKg?.takeIf { BodyMetricHelper.isPositiveFinite(it) && it <= weight }
        val skeletalMuscleRate: Number? = measurement.smmPercent ?: BodyMetricHelper.percentOf(weight, skeletalMuscleMass)
        // Water defaults to 55 %, which gives 38.5 kg at 70 kg. Bone mass defaults to 4.5 % of
        // weight, which gives 3.15 kg.
        val waterRate = measurement.bodyWaterPercent ?: 55.0
        val waterMass = measurement.totalBodyWaterKg ?: (weight * waterRate / 100.0)
        val boneMass = measurement.boneKg ?: (0.045 * weight)
        // Protein percent is resolved in this order: the reported percent, then proteinKg, then
        // the algorithm's kg, then 16. For example, 11.2 kg at 70 kg gives 16.
        val proteinRate = measurement.proteinPercent
            ?: measurement.proteinKg?.let { it.toDouble() / weight * 100.0 }
            ?: measurement.proteinKgFromAlgorithm?.let { it.toDouble() / weight * 100.0 }
            ?: 16.0
        // Visceral fat defaults to 9 and is rounded to a whole level.
        val visceralFat = (measurement.visceralFatLevel ?: 9.0).roundToInt()
        // Estimated basal metabolic rate when the scale reports none.
        val bmr = measurement.bmr?.toDouble() ?: run {
            // The base and age factor depend on gender. For a male aged 30 at 175 cm and 70 kg:
            // 840 + 938 + 88.36 − 171 = 1695.36. For a female with the same figures: 542.5 + 647.5
            // + 447.6 − 129.9 = 1507.7.
            val base: Double
            val ageFactor: Double
            if (measurement.genderMale) {
                base = height * 4.8 + (13.4 * weight + 88.36)
                ageFactor = 5.7
            } else {
                base = height * 3.1 + (9.25 * weight + 447.6)
                ageFactor = 4.33
            }
            // Uses the measured age. The body age replaces age only after this point, so it
            // affects the body-age row but not this estimate.
            base - age * ageFactor
        }
        val bodyAge = measurement.bodyAge
        if (bodyAge != null) {
            age = bodyAge
        }
        // Weight control defaults to weight minus standard weight, for example 70 − 67.375 = 2.625
        // kg.
        val weightControl = measurement.weightControlKg ?: (weight - standardWeight)

        // The BMI range entry decides the body type text and level. A BMI that falls in no range
        // gives "--" with a null level.
        val bmiEvaluation = BodyMetricHelper.findRangeEntry(thresholds, ScaleMetric.BMI, bmi)
        val bmiLevel = bmiEvaluation?.label
        val bodyTypeText = when (bmiLevel) {
            null -> "--"
            BodyTypeLevel.LOW -> "\u504f\u7626\u578b"
            BodyTypeLevel.STANDARD -> "\u6807\u51c6\u578b"
            // Levels outside the four listed use their own label as the text.
            BodyTypeLevel.HIGH -> "\u504f\u80d6\u578b"
            BodyTypeLevel.OBESE -> "\u80a5\u80d6\u578b"
            else -> bmiLevel.label
        }
        val bodyTypeEntry = BodyMetricHelper.buildMetricResult(
            ScaleMetric.BODY_TYPE, "\u4f53\u578b", bodyTypeText, bmiLevel, null, bmi, bmiEvaluation?.sourceLabel
        )
        // Only positive values get an explicit "+". Negative values carry their own minus from the
        // formatter, so 3.896 prints "+3.9%" and −2.0 prints "-2.0%".
        val obesitySign = if (obesityDegree > 0.0) "+" else ""
        val basicEntries = listOf(
            bodyTypeEntry,
            BodyMetricHelper.buildReport(
                thresholds, ScaleMetric.OBESITY_DEGREE, "\u80a5\u80d6\u5ea6",
                String.format(Locale.getDefault(), "%s%.1f%%", obesitySign, obesityDegree),
                BodyMetricHelper.normalRangeText(thresholds, ScaleMetric.OBESITY_DEGREE), obesityDegree
            ),
            BodyMetricHelper.buildReport(
                thresholds, ScaleMetric.WEIGHT, "\u4f53\u91cd",
                BodyMetricHelper.formatDecimal(weight) + " kg",
                BodyMetricHelper.normalRangeText(thresholds, ScaleMetric.WEIGHT), weight
            ),
            BodyMetricHelper.buildReport(
                thresholds, ScaleMetric.BMI, "BMI",
                BodyMetricHelper.formatDecimal(bmi),
                BodyMetricHelper.normalRangeText(thresholds, ScaleMetric.BMI), bmi
            )
        )

        // Body composition rows only exist when the scale measured body fat.
        val compositionEntries = if (bodyFat == null) {
            // No composition rows are built, so the report holds only the four basic rows.
            emptyList()
        } else {
            buildList {
                add(BodyMetricHelper.buildReport(
                    thresholds, ScaleMetric.BODY_FAT, "\u4f53\u8102\u7387",
                    BodyMetricHelper.formatPercent(bodyFatRate),
                    BodyMetricHelper.normalRangeText(thresholds, ScaleMetric.BODY_FAT), bodyFatRate
                ))
                add(BodyMetricHelper.buildReport(
                    thresholds, ScaleMetric.FAT_MASS, "\u8102\u80aa\u91cd\u91cf",
                    BodyMetricHelper.formatDecimal(fatMass) + " kg",
                    BodyMetricHelper.normalRangeText(thresholds, ScaleMetric.FAT_MASS), fatMass
                ))
                // Each optional muscle metric gets a row only when a value was reported or could
                // be derived.
                if (skeletalMuscleRate != null) {
                    val value = skeletalMuscleRate.toDouble()
                    add(BodyMetricHelper.buildReport(
                        thresholds, ScaleMetric.SKELETAL_MUSCLE_RATE, "\u9aa8\u9abc\u808c\u7387",
                        BodyMetricHelper.formatPercent(value),
                        BodyMetricHelper.normalRangeText(thresholds, ScaleMetric.SKELETAL_MUSCLE_RATE), value
                    ))
                }
                if (skeletalMuscleMass != null) {
                    val value = skeletalMuscleMass.toDouble()
                    add(BodyMetricHelper.buildReport(
                        thresholds, ScaleMetric.SKELETAL_MUSCLE_MASS, "\u9aa8\u9abc\u808c\u91cd\u91cf",
                        BodyMetricHelper.formatDecimal(value) + " kg",
                        BodyMetricHelper.normalRangeText(thresholds, ScaleMetric.SKELETAL_MUSCLE_MASS), value
                    ))
                }
                if (muscleRate != null) {
                    val value = muscleRate.toDouble()
                    add(BodyMetricHelper.buildReport(
                        thresholds, ScaleMetric.MUSCLE_RATE, "\u53bb\u9aa8\u7626\u4f53\u91cd\u5360\u6bd4",
                        BodyMetricHelper.formatPercent(value),
                        BodyMetricHelper.normalRangeText(thresholds, ScaleMetric.MUSCLE_RATE), value
                    ))
                }
                if (muscleMass != null) {
                    val value = muscleMass.toDouble()
                    add(BodyMetricHelper.buildReport(
                        thresholds, ScaleMetric.MUSCLE_MASS, "\u53bb\u9aa8\u7626\u4f53\u91cd",
                        BodyMetricHelper.formatDecimal(value) + " kg",
                        BodyMetricHelper.normalRangeText(thresholds, ScaleMetric.MUSCLE_MASS), value
                    ))
                }
                // The visceral level is shown as an integer but evaluated as a double against the
                // thresholds.
                add(BodyMetricHelper.buildReport(
                    thresholds, ScaleMetric.VISCERAL_FAT, "\u5185\u810f\u8102\u80aa",
                    visceralFat.toString(),
                    BodyMetricHelper.normalRangeText(thresholds, ScaleMetric.VISCERAL_FAT), visceralFat.toDouble()
                ))
                add(BodyMetricHelper.buildReport(
                    thresholds, ScaleMetric.BODY_WATER_RATE, "\u6c34\u5206",
                    BodyMetricHelper.formatPercent(waterRate),
                    BodyMetricHelper.normalRangeText(thresholds, ScaleMetric.BODY_WATER_RATE), waterRate
                ))
                add(BodyMetricHelper.buildReport(
                    thresholds, ScaleMetric.BODY_WATER_MASS, "\u6c34\u542b\u91cf",
                    BodyMetricHelper.formatDecimal(waterMass) + " kg",
                    BodyMetricHelper.normalRangeText(thresholds, ScaleMetric.BODY_WATER_MASS), waterMass
                ))
                // A whole-number BMR prints without decimals, for example 1695.0 as "1695". A
                // fractional one, such as 1695.36, goes through formatDecimal.
                val bmrText = (if (bmr % 1.0 == 0.0) bmr.roundToInt().toString() else BodyMetricHelper.formatDecimal(bmr)) +
                    " \u5343\u5361"
                add(BodyMetricHelper.buildReport(
                    thresholds, ScaleMetric.BMR, "\u57fa\u7840\u4ee3\u8c22", bmrText,
                    BodyMetricHelper.normalRangeText(thresholds, ScaleMetric.BMR), bmr
                ))
                add(BodyMetricHelper.buildReport(
                    thresholds, ScaleMetric.BONE_MASS, "\u9aa8\u91cf/\u6574\u9aa8\u6e7f\u91cd",
                    BodyMetricHelper.formatDecimal(boneMass) + " kg",
                    BodyMetricHelper.normalRangeText(thresholds, ScaleMetric.BONE_MASS), boneMass
                ))
                add(BodyMetricHelper.buildReport(
                    thresholds, ScaleMetric.PROTEIN, "\u86cb\u767d\u8d28",
                    BodyMetricHelper.formatPercent(proteinRate),
                    BodyMetricHelper.normalRangeText(thresholds, ScaleMetric.PROTEIN), proteinRate
                ))
                // These four rows carry no level, so their value never appears in
                // ABNORMAL_STATUSES and they always end up in the normal group.
                add(BodyMetricHelper.buildMetricResult(
                    ScaleMetric.LEAN_BODY_MASS, "\u53bb\u8102\u4f53\u91cd",
                    BodyMetricHelper.formatDecimal(leanMass) + " kg", null, null, leanMass, null
                ))
                add(BodyMetricHelper.buildMetricResult(
                    ScaleMetric.BODY_AGE, "\u4f53\u6210\u5206\u5e74\u9f84", "$age \u5c81", null, null, age.toDouble(), null
                ))
                add(BodyMetricHelper.buildMetricResult(
                    ScaleMetric.STANDARD_WEIGHT, "\u6807\u51c6\u4f53\u91cd",
                    BodyMetricHelper.formatDecimal(standardWeight) + " kg", null, null, standardWeight, null
                ))
                // Same sign rule as obesity degree: 2.625 prints "+2.6 kg".
                val controlSign = if (weightControl > 0.0) "+" else ""
                val controlText = String.format(Locale.getDefault(), "%s%.1f kg", controlSign, weightControl)
                add(BodyMetricHelper.buildMetricResult(
                    ScaleMetric.WEIGHT_CONTROL, "\u4f53\u91cd\u63a7\u5236", controlText, null, null, weightControl, null
                ))
            }
        }
        // Composition rows come before the basic rows, and that order is kept within the normal
        // group below.
        val allEntries = compositionEntries + basicEntries

        // The header's body fat level, hint and range stay null when body fat was not measured,
        // and its text shows "--".
        val bodyFatEvaluation = if (bodyFat != null) {
            BodyMetricHelper.findRangeEntry(thresholds, ScaleMetric.BODY_FAT, bodyFatRate)
        } else {
            null
        }
        val headerBmiEvaluation = BodyMetricHelper.findRangeEntry(thresholds, ScaleMetric.BMI, bmi)
        val weightText = BodyMetricHelper.formatDecimal(weight)
        val bodyFatText = if (bodyFat != null) BodyMetricHelper.formatDecimal(bodyFatRate) else "--"
        val bodyFatLevel = bodyFatEvaluation?.label
        val bodyFatHint = bodyFatEvaluation?.sourceLabel
        val bodyFatRange = if (bodyFat != null) BodyMetricHelper.normalRangeText(thresholds, ScaleMetric.BODY_FAT) else null
        val bmiText = BodyMetricHelper.formatDecimal(bmi)
        val headerBmiLevel = headerBmiEvaluation?.label
        val headerBmiHint = headerBmiEvaluation?.sourceLabel
        val bmiRange = BodyMetricHelper.normalRangeText(thresholds, ScaleMetric.BMI)
        val score = measurement.healthScore
        // The health score prints with one decimal, or "--" when absent.
        val scoreText = if (score != null) {
            String.format(Locale.getDefault(), "%.1f", score.toDouble())
        } else {
            "--"
        }

        // Maps the weight onto five BMI bands of 0.2 each.
        val heightMeters = height / 100.0
        // At 175 cm the four limits are 56.66, 73.5, 85.75 and 98 kg.
        val underweightLimit = heightMeters.pow(2.0) * 18.5
        val normalLimit = heightMeters.pow(2.0) * 24.0
        val overweightLimit = heightMeters.pow(2.0) * 28.0
        val obeseLimit = heightMeters.pow(2.0) * 32.0
        // The gauge only works when the limits are positive and strictly rising. Otherwise, for
        // example at height 0, the pointer sits at the middle, 0.5.
        val gaugeProgress: Float = if (!(underweightLimit <= 0.0) && !(normalLimit <= underweightLimit) &&
            !(overweightLimit <= normalLimit) && !(obeseLimit <= overweightLimit)
        ) {
            // The bands are tested from the lowest upward. For example, 70 kg falls in the second
            // band: (70 − 56.66) / (73.5 − 56.66) ≈ 0.79, and 0.79 × 0.2 + 0.2 ≈ 0.36.
            if (weight <= underweightLimit) {
                (weight / underweightLimit).toFloat().coerceIn(0.0f, 1.0f) * 0.2f
            } else if (weight <= normalLimit) {
                ((weight - underweightLimit) / (normalLimit - underweightLimit)).toFloat() * 0.2f + 0.2f
            } else if (weight <= overweightLimit) {
                ((weight - normalLimit) / (overweightLimit - normalLimit)).toFloat() * 0.2f + 0.4f
            } else if (!(weight <= obeseLimit)) {
                // Above the obese limit, progress grows from 0.8 over one more band width and is
                // clamped to 1. For example, 100 kg gives (100 − 98) / 12.25 ≈ 0.16, and 0.16 ×
                // 0.2 + 0.8 ≈ 0.83. The span is floored at 0.1.
                val span = obeseLimit - overweightLimit
                ((((weight - obeseLimit) / (if (span < 0.1) 0.1 else span)).toFloat().coerceIn(0.0f, 1.0f) * 0.2f + 0.8f))
                    .coerceIn(0.0f, 1.0f)
            } else {
                ((weight - overweightLimit) / (obeseLimit - overweightLimit)).toFloat() * 0.2f + 0.6f
            }
        } else {
            // This is the fallback for unusable limits; it is not a computed reading.
            0.5f
        }
        val gauge = ScaleReportWeightBarUi(gaugeProgress)

        // Rows whose label is in ABNORMAL_STATUSES form the attention group, which is sorted with
        // EntryComparator.
        val attentionEntries = allEntries.filter { (it.first as ScaleMeasureReportRowUi).label in BodyMetricHelper.ABNORMAL_STATUSES }
        val attentionItems = attentionEntries.sortedWith(EntryComparator(10)).map { it.first as ScaleMeasureReportRowUi }
        // Membership uses contains, so a row is removed from the normal group whenever it equals
        // any attention row. Normal rows keep their list order.
        val normalEntries = allEntries.filter { !attentionItems.contains(it.first as ScaleMeasureReportRowUi) }
        val normalItems = normalEntries.map { it.first as ScaleMeasureReportRowUi }
        val rows = buildList {
            // Each non-empty group gets a title row, with its item count, placed before its items.
            // An empty group adds nothing, not even the title.
            if (attentionItems.isNotEmpty()) {
                val title = "\u9700\u8981\u5173\u6ce8\u7684\u6307\u6807\uff08" + attentionItems.size + "\u9879\uff09"
                add(ScaleMeasureReportRowUi(title, "", null, null, null, null, 56))
                addAll(attentionItems)
            }
            if (normalItems.isNotEmpty()) {
                val title = "\u6b63\u5e38\u6307\u6807\uff08" + normalItems.size + "\u9879\uff09"
                add(ScaleMeasureReportRowUi(title, "", null, null, null, null, 56))
                addAll(normalItems)
            }
        }
        // The header model collects the texts, levels, hints, ranges, score, gauge and the grouped
        // rows.
        val header = ScaleMeasureReportUiModel(
            weightText, bodyFatText, bodyFatLevel, bodyFatHint, bodyFatRange,
            bmiText, headerBmiLevel, headerBmiHint, bmiRange, scoreText, gauge, rows
        )

        // The delete action is added only for a positive record id. A null, zero or negative id
        // shows no delete button.
        val recordId = measurement.measurementId?.takeIf { it > 0L }
        if (recordId != null) {
            activity.addToolbarRightText(R.string.scale_report_delete, ReportActionFunction(activity, recordId, 1), R.color.comm_red)
        }
        val adapter = activity.adapter
        // The header and footer are set first. The rows are then assigned before visibleRows is
        // read, and the display list is cleared and refilled from it before the final notify.
        adapter.headerFactory = SwitchCallback(25, activity, header)
        adapter.notifyDataSetChanged()
        adapter.footerFactory = ScaleMeasureReportAction(activity, 0)
        adapter.notifyDataSetChanged()
        adapter.rows = rows
        val displayRows = adapter.items
        displayRows.clear()
        displayRows.addAll(adapter.visibleRows())
        adapter.notifyDataSetChanged()
        return Unit
    }

    /**
     * Binds the scanned device from arg3 on the scan activity in arg2. The dialog is cleared and
     * pendingStop reset whatever the outcome, but the UI is only touched while the activity is
     * alive.
     */
    private suspend fun bindScannedDevice(): Any? {
        val candidate = arg3 as DeviceScanResult
        val activity = arg2 as ScaleScanActivity
        val result = runCatching { activity.deviceRepository.bindDevice(candidate.device) }
        activity.bluetoothDialog?.dismiss()
        activity.bluetoothDialog = null
        activity.pendingStop = false
        if (activity.isActivityAlive()) {
            val error = result.exceptionOrNull()
            // A thrown bind error and a result with success false are both reported the same way:
            // scanFailed is reset and a toast shows the message or the default bind-failure text.
            if (error != null) {
                activity.scanFailed = false
                val message = error.message?.takeIf { !it.isBlank() }
                    ?: activity.getString(R.string.iot_bind_failed_toast)
                ToastHelper.showText(activity, message, StatusLevel.INFO)
            }
            if (result.isSuccess) {
                val bindResult = result.getOrThrow()
                if (!bindResult.success) {
                    activity.scanFailed = false
                    val message = bindResult.message?.takeIf { !it.isBlank() }
                        ?: activity.getString(R.string.iot_bind_failed_toast)
                    ToastHelper.showText(activity, message, StatusLevel.INFO)
                } else {
                    System.currentTimeMillis()
                    val scaleDevice = candidate.device
                    val bluetoothDevice = candidate.bluetoothDevice
                    // The device and its Bluetooth handle are stored in ScaleBindingCache before
                    // scanning stops, the route opens and this page finishes.
                    ScaleBindingCache.pendingDevice = scaleDevice
                    ScaleBindingCache.pendingBluetoothDevice = bluetoothDevice
                    activity.stopScan()
                    (activity.getBinding() as ScaleScanViewBinding).scanRipple.stopAnimation()
                    ((activity.getBinding() as ScaleScanViewBinding).scanFailLayout.animationView as ScaleScanFailRippleView).stopAnimation()
                    activity.navigateToRoute("/iot_scale/user_profile")
                    activity.finish()
                }
            }
        }
        return Unit
    }

    /**
     * Saves the profile from arg3 through the activity in arg2. The loading dialog is dismissed
     * either way. Since the result is either a success or a failure, exactly one of the two
     * branches below runs.
     */
    private suspend fun saveScaleUserProfile(): Any? {
        val activity = arg2 as ScaleUserProfileActivity
        val profile = arg3 as ScaleUserProfile
        val result = runCatching { activity.deviceRepository.saveUserProfile(profile) }
        activity.dismissLoadingDialog()
        if (result.isSuccess) {
            ToastHelper.show(activity, R.string.iot_save_success, StatusLevel.INFO)
            activity.finish()
        }
        val error = result.exceptionOrNull()
        if (error != null) {
            // On failure the save flag is cleared and the button re-enabled so the user can retry.
            // The toast shows the error message or the default text.
            activity.saveInProgress = false
            (activity.getBinding() as ScaleProfileBinding).saveButton.isEnabled = true
            val message = error.message?.takeIf { !it.isBlank() }
                ?: activity.getString(R.string.iot_device_rename_failed_toast)
            ToastHelper.showText(activity, message, StatusLevel.INFO)
        }
        return Unit
    }

    /**
     * Reloads the first feedback page of 10 for the activity in arg3. The code depends on running
     * in a scope with a Job; without one it returns before loading.
     */
    private suspend fun refreshFeedbackList(scope: CoroutineScope): Any? {
        val activity = arg3 as UserMineFeedbackListActivity
        val feedbackList = activity.records
        val job = scope.coroutineContext[Job] ?: return Unit
        try {
            val page = activity.repository.loadFeedbackPage(1, 10)
            // The records are replaced, not appended, because this reloads page 1. The adapter
            // then gets a copy, so its list stays separate from records.
            feedbackList.clear()
            feedbackList.addAll(page.items)
            val adapter = activity.adapter
            val snapshot = feedbackList.toList()
            val items = adapter.items
            items.clear()
            items.addAll(snapshot)
            adapter.notifyDataSetChanged()
            activity.hasMore = page.hasMore
            UserMineFeedbackListActivity.updateEmptyState(activity)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // On a failed load the previous records remain, and only the empty state and a toast
            // are updated.
            UserMineFeedbackListActivity.updateEmptyState(activity)
            ToastHelper.show(activity, R.string.user_mine_feedback_load_failed, StatusLevel.INFO)
        } finally {
            // Only the latest refresh may stop the refresh indicator.
            if (activity.loadJob == job) {
                // Clears the reload flag together with the indicator.
                activity.reloading = false
                (activity.binding.refresh as SwipeRefreshLayout).isRefreshing = false
            }
        }
        return Unit
    }

    /**
     * Requests WeChat authorization for logoff with the state in arg1. A child async waiting for
     * the answer is started before the request is sent, and it is cancelled if the request cannot
     * be launched.
     */
    private suspend fun authorizeWechatLogoff(scope: CoroutineScope): Any? {
        val activity = arg3 as UserMineLogoffTipActivity
        val state = arg1 as String
        val pending = scope.async { StringRequestCoroutine(state, 8).invoke() }
        if (!WechatHelper.sendAuthRequest(state)) {
            pending.cancel()
            activity.showToast(R.string.user_mine_logoff_wechat_launch_failed)
            return Unit
        }
        // A null answer shows the timeout message and ends here without a logoff.
        val response = pending.await() as AuthResult?
        if (response == null) {
            activity.showToast(R.string.user_mine_logoff_wechat_timeout)
            return Unit
        }
        // Only a successful answer goes on to the logoff request.
        if (response.isSuccess()) {
            activity.requestLogoff(null, null)
            return Unit
        }
        // Error code −2 shows the cancelled message. Any other failure shows errStr, or the
        // default failure text when errStr is null or blank.
        if (response.errCode == -2) {
            activity.showToast(R.string.user_mine_logoff_wechat_cancelled)
            return Unit
        }
        val message = response.errStr?.takeIf { !it.isBlank() }
            ?: activity.getString(R.string.user_mine_logoff_wechat_failed)
        ToastHelper.showText(activity, message, StatusLevel.INFO)
        return Unit
    }

    /**
     * Works like refreshFeedbackList, but loads page 1 with 20 items from the supplement
     * repository and reports failures through showToast.
     */
    private suspend fun refreshProductSupplements(scope: CoroutineScope): Any? {
        val activity = arg3 as UserMineProductSupplementActivity
        val supplementList = activity.products
        val job = scope.coroutineContext[Job] ?: return Unit
        try {
            val page = activity.repository.loadSupplementPage(1, 20)
            // The products are replaced by page 1, and the adapter receives a copy of the list.
            supplementList.clear()
            supplementList.addAll(page.list)
            val adapter = activity.adapter
            val snapshot = supplementList.toList()
            val items = adapter.items
            items.clear()
            items.addAll(snapshot)
            adapter.notifyDataSetChanged()
            activity.hasMore = page.hasMore
            UserMineProductSupplementActivity.updateEmptyView(activity)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            UserMineProductSupplementActivity.updateEmptyView(activity)
            activity.showToast(R.string.user_mine_product_supplement_load_failed)
        } finally {
            // Only the latest refresh may stop the refresh indicator.
            if (activity.loadJob == job) {
                // Only the job that is still the activity's loadJob resets the loading flag and
                // the indicator.
                activity.loading = false
                (activity.binding.refresh as SwipeRefreshLayout).isRefreshing = false
            }
        }
        return Unit
    }

    /**
     * Runs arg2 with invoke's argument. Any Exception other than cancellation goes to the handler
     * in arg3, whose return value is dropped. Throwables that are not Exceptions propagate, and
     * the method returns Unit in both the success and the handled case.
     */
    private suspend fun runGuarded(receiver: Any?): Any? {
        try {
            val block = arg2 as suspend (Any?) -> Any?
            block.invoke(receiver)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            (arg3 as (Exception) -> Any?).invoke(e)
        }
        return Unit
    }
}

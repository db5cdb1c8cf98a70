/*
 * Runs one of many coroutine bodies, chosen by caseId, from a single suspend lambda class: bridge
 * token refresh, mini program launch, shared-flow plumbing, scale device unbind and bind, report
 * sharing, feedback upload and submission, logoff, list loading, login result handling and more.
 * invoke calls create to build a new instance that carries the same captured fields, then starts
 * it with invokeSuspend(Unit). invokeSuspend dispatches on caseId. Each body is a state machine:
 * label records where to resume, and the four object fields keep locals alive across a suspension.
 * A body returns COROUTINE_SUSPENDED when a callee suspends, and it is entered again later with
 * that callee's result.
 */
package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.SendChannel
import kotlin.jvm.internal.Ref
import android.app.Activity
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.widget.CheckBox

import androidx.appcompat.app.AppCompatActivity
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.alibaba.sdk.android.oss.ClientConfiguration
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.brivelix.iot.scale.impl.ui.activity.ScaleDeviceManageActivity
import com.brivelix.iot.scale.impl.ui.activity.ScaleMeasureActivity
import com.brivelix.iot.scale.impl.ui.activity.ScaleMeasureReportActivity
import com.brivelix.iot.scale.impl.ui.activity.ScaleScanActivity
import com.brivelix.iot.scale.impl.ui.activity.ScaleUserProfileActivity
import com.brivelix.iot.scale.impl.ui.activity.ScaleWeighingActivity
import com.brivelix.user.impl.ui.activity.UserMineBrowserHistoryActivity
import com.brivelix.user.impl.ui.activity.UserMineFeedbackSubmitActivity
import com.brivelix.user.impl.ui.activity.UserMineLogoffTipActivity
import com.brivelix.user.impl.ui.activity.UserMineReservationActivity
import com.ft.sdk.garble.utils.TrackLog

import java.io.File
import java.util.Locale
import java.util.UUID
import java.util.concurrent.CancellationException

import org.json.JSONObject

/**
 * Suspend lambda shared by several screens and view models; [caseId] selects which body runs,
 * [label] is the resume point of that body.
 */
class CoroutineTaskLambda : SuspendLambdaBase, Function2<Any?, Any?, Any?> {
    /**
     * Resume point of the running body. It is 0 on first entry, and a body sets it just before any
     * call that may suspend, so the next entry picks up after that call. A label that a body does
     * not handle goes to Checks.fail with the resume-before-invoke message.
     */
    @JvmField var label: Int = 0
    /**
     * Fixed per instance. It selects the body in invokeSuspend, the constructor overload used by
     * create, and the casts that invoke applies to its arguments. The constructors for cases 4,
     * 11, 12 and 16 set it themselves; the others take it as a parameter.
     */
    @JvmField val caseId: Int
    /**
     * For the cases that copy it in, this holds the per-run value given to create, usually the
     * scope. Other cases keep an activity or view model here, and several bodies park a local here
     * across a suspension. Bodies set it to null before suspending once they no longer need it.
     */
    @JvmField var receiver: Any? = null
    /**
     * These three slots hold the captured arguments in a layout that differs per case. Bodies
     * overwrite them to keep locals alive across suspensions; for example, loadPlatformInfo stores
     * the token in capturedThird before each config request. create reads them back when building
     * a new run.
     */
    @JvmField var capturedThird: Any? = null
    @JvmField var capturedFirst: Any? = null
    @JvmField var capturedSecond: Any? = null

    /**
     * Case 11 constructor. The strategy, upstream and sink go into the captured slots and the
     * initial value goes into receiver. shareUpstream later hands that value to each case-10
     * command lambda.
     */
    constructor(
        strategy: ShareStrategy,
        upstream: FlowSource,
        sink: SharedFlowSink,
        initialValue: Any?,
        completion: TaskContinuation?,
    ) : super(2, completion) {
        caseId = 11
        capturedFirst = strategy
        capturedSecond = upstream
        capturedThird = sink
        receiver = initialValue
    }

    // Refreshes the live room token unless it belongs to another tenant.
    private fun refreshLiveRoomToken(result: Any?): Any? {
        // The layout comes from the target/first/text/extra constructor used by create case 5.
        // receiver is the handler context, capturedFirst the session, capturedSecond the callback,
        // and capturedThird the text used to resolve the tenant.
        val callback = capturedSecond as WebBridgeCallback
        val session = capturedFirst as BridgeSession
        val context = receiver as BridgeHandlerContext
        val entry = label
        val fallbackMessage = "refresh user live room token failed"
        val unit = Unit
        // Only labels 0 (first entry) and 1 (resumed after the refresher) exist.
        if (entry != 0 && entry != 1) {
            Checks.fail("call to 'resume' before 'invoke' with coroutine")
            return null
        }
        // The first-entry result is checked outside the try, so a failed start propagates. On
        // label 1 the refresher's result is checked inside the try, so a failed refresh is
        // reported to the callback instead of being thrown.
        if (entry == 0) ResultUtils.throwOnFailure(result)
        try {
            var outcome: Any? = result
            if (entry == 0) {
                // Each step that answers the callback first checks that the session is still
                // active. Once it is not, the body returns Unit and the callback gets no answer.
                if (!CoroutineSupport.isActive(session)) {
                    return unit
                }
                val tenant = BridgeHandlerContext.resolveTenant(context, capturedThird as String?)
                // The current tenant is the provider's text trimmed, with blank text treated as
                // absent. For example, "  t1 " becomes "t1" and "   " becomes null.
                val currentText = (context.secondDependency as CurrentTenantProvider).invoke() as String?
                var current: String? = null
                if (currentText != null) {
                    val trimmed = StringExt.trim(currentText).toString()
                    if (trimmed.length > 0) {
                        current = trimmed
                    }
                }
                // Refresh is refused only when a tenant was resolved and it differs from the
                // current one. With resolved "t2" and current "t1" the callback fails. A null
                // resolved tenant skips this check and goes on to refresh.
                if (tenant != null && tenant != current) {
                    if (!CoroutineSupport.isActive(session)) {
                        return unit
                    }
                    WebBridgeCallback.fail(callback, "\u53ea\u80fd\u5237\u65b0\u5f53\u524d\u79df\u6237 token")
                    return unit
                }
                val refresher = context.firstDependency as TokenRefresher
                // label is set before the call so that, if the refresher suspends, the next entry
                // lands in the else branch and reads the refresher's result from result.
                label = 1
                outcome = refresher.invoke(this)
                if (outcome === COROUTINE_SUSPENDED) {
                    return outcome
                }
            } else {
                ResultUtils.throwOnFailure(result)
            }
            // The refresher yields a ResultBox whose value is either a Boolean or a ResultFailure.
            // true resolves the callback with {"refreshed": true}. false carries no exception, so
            // exceptionOrNull returns null and the fixed fallback text is sent. A failure sends
            // its own message when it has one.
            val value = (outcome as ResultBox).value
            if (!CoroutineSupport.isActive(session)) {
                return unit
            }
            if ((if (value !is ResultFailure) value else false) as Boolean) {
                callback.resolve(JSONObject().put("refreshed", true))
                // RefreshedCallback runs after the callback is resolved, and only if the session
                // is still active at that point. Both branches return Unit.
                if (CoroutineSupport.isActive(session)) {
                    (context.thirdDependency as RefreshedCallback).invoke(session)
                    return unit
                }
                return unit
            }
            val error = ResultBox.exceptionOrNull(value)
            val message = error?.message ?: "refresh user live room token failed"
            WebBridgeCallback.fail(callback, message)
            return unit
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            if (CoroutineSupport.isActive(session)) {
                val message = e.message
                WebBridgeCallback.fail(callback, message ?: fallbackMessage)
            }
            return unit
        }
    }

    // Opens a WeChat mini program and reports the launch result to the bridge callback.
    private fun launchMiniProgram(result: Any?): Any? {
        // The layout comes from create case 6. capturedFirst is the handler context,
        // capturedSecond the request, capturedThird the callback, and receiver the scope passed to
        // invoke.
        val request = capturedSecond as MiniProgramRequest
        val callback = capturedThird as WebBridgeCallback
        val context = capturedFirst as BridgeHandlerContext
        val dispatcher = context.secondDependency as ResponseDispatcher
        val scope = receiver as TaskScope?
        val defaultMessage = "miniProgram launch failed"
        val unit = Unit
        var value: Any? = result
        when (label) {
            0 -> {
                ResultUtils.throwOnFailure(result)
                // The async task is started in the scope before the launch. If the launch reports
                // anything but SUCCESS, the task is cancelled. On SUCCESS its result is awaited
                // and becomes the LaunchInfo handled below.
                val deferred = CoroutineLauncher.startAsync(scope, null, DeferredTask(context, request, null, 10), 1)
                val status = WechatHelper.launchMiniProgram(request)
                if (status != ResultCode.SUCCESS) {
                    deferred.cancel(null)
                    // The bridge codes follow ResultCode declaration order, so reordering that
                    // enum changes which code each status reports.
                    val response = when (status.ordinal) {
                        // Example: a status with ordinal 2 answers code 5002 with null data and
                        // the text "wechat not installed". A failed status answers the callback
                        // right away, so the await is never reached.
                        0 -> ApiResponse2(0, true, "ok")
                        1 -> ApiResponse2(5001, null, "wechat sdk unavailable")
                        2 -> ApiResponse2(5002, null, "wechat not installed")
                        3 -> ApiResponse2(5003, null, "wechat version too low")
                        4 -> ApiResponse2(4001, null, "invalid miniProgram")
                        5 -> ApiResponse2(5004, null, "miniProgram launch failed")
                        else -> {
                            throw NoWhenBranchMatchedException()
                            return null
                        }
                    }
                    dispatcher.invoke(callback, response)
                    return unit
                }
                // The scope is not used after a successful launch, so receiver is cleared before
                // the await suspends.
                receiver = null
                label = 1
                value = suspend { deferred.await() }.startCoroutineUninterceptedOrReturn(this)
                if (value === COROUTINE_SUSPENDED) {
                    return value
                }
            }
            1 -> ResultUtils.throwOnFailure(result)
            else -> {
                Checks.fail("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        // A null LaunchInfo ends the body without answering the callback.
        val response = value as LaunchInfo? ?: return unit
        var extra = response.payload
        val code = response.errorCode
        // errorCode -2 still reports success. A null or blank payload becomes extra
        // "status=cancel", so payload null gives code 0 with {"extra":"status=cancel"}, while
        // payload "a=1" is passed through unchanged.
        if (code == -2) {
            val json = JSONObject()
            if (extra == null) {
                extra = ""
            }
            val data = json.put("extra", if (StringExt.isBlank(extra)) "status=cancel" else extra)
            dispatcher.invoke(callback, ApiResponse2(0, data, "ok"))
            return unit
        }
        // errorCode 0 reports the payload as extra. A null payload becomes an empty string, and a
        // blank payload is not checked here.
        if (code == 0) {
            val data = JSONObject().put("extra", extra ?: "")
            dispatcher.invoke(callback, ApiResponse2(0, data, "ok"))
            return unit
        }
        // Any other errorCode answers code 5004 with the LaunchInfo's errorMessage, or the default
        // text when that is null.
        val errorMessage = response.errorMessage
        dispatcher.invoke(callback, ApiResponse2(5004, null, errorMessage ?: defaultMessage))
        return unit
    }

    // Loads the platform config and app version and publishes the formatted device info text.
    private fun loadPlatformInfo(result: Any?): Any? {
        // Runs for case 8 with the StateViewModel in capturedSecond. The model supplies the
        // application, the text state this body publishes to, and the repository used for the two
        // config requests.
        val model = capturedSecond as StateViewModel
        val application = model.application
        val infoText = model.mutableState
        val repository = model.repository
        val suspended = COROUTINE_SUSPENDED
        val entry = label
        // Labels 0 to 3. Label 0 is the first entry, 1 follows the IO step, 2 follows
        // getPlayConfig, and 3 follows getFeatureConfig.
        if (entry !in 0..3) {
            Checks.fail("call to 'resume' before 'invoke' with coroutine")
            return null
        }
        if (entry == 0) {
            ResultUtils.throwOnFailure(result)
            // startLoading runs only on first entry. finishLoading runs when the body completes or
            // throws, but not when it returns COROUTINE_SUSPENDED, so the loading state stays on
            // across every suspension.
            model.startLoading()
        }
        try {
            try {
                var outcome: Any? = result
                if (entry == 0) {
                    label = 1
                    // The first step runs SuspendTask(4, model) on Dispatchers.IO. Its result,
                    // read as a nullable String, becomes the token used in the formatted text.
                    outcome = CoroutineLauncher.withContext(SuspendTask(4, model, null), Dispatchers.IO, this)
                    if (outcome === suspended) {
                        return suspended
                    }
                } else if (entry == 1) {
                    ResultUtils.throwOnFailure(result)
                }
                // On entries 2 and 3 the token is restored from capturedThird, where it was saved
                // before each config request suspended.
                val token = if (entry <= 1) outcome as String? else capturedThird as String?
                try {
                    val platformConfig: EarnConfig
                    if (entry <= 2) {
                        if (entry <= 1) {
                            val api = repository.api
                            capturedThird = token
                            receiver = repository
                            label = 2
                            // The token and repository are saved before the first request, and the
                            // fields are written again before the second one. getPlayConfig is
                            // asked for the "ANDROID" platform.
                            outcome = suspend { api.getPlayConfig("ANDROID") }.startCoroutineUninterceptedOrReturn(this)
                            if (outcome === suspended) {
                                return suspended
                            }
                        } else {
                            ResultUtils.throwOnFailure(result)
                        }
                        // unwrapNonNull turns the response into its EarnConfig body. Anything it
                        // throws for a bad response is caught by the inner handler below.
                        platformConfig = RewardAdClient.unwrapNonNull(outcome as ApiResponse3<*>) as EarnConfig
                        val api = repository.api
                        capturedThird = token
                        // The platform config is parked in receiver so that a resume at label 3
                        // can restore it in the else branch.
                        receiver = platformConfig
                        capturedFirst = repository
                        label = 3
                        outcome = suspend { api.getFeatureConfig() }.startCoroutineUninterceptedOrReturn(this)
                        if (outcome === suspended) {
                            return suspended
                        }
                    } else {
                        platformConfig = receiver as EarnConfig
                        ResultUtils.throwOnFailure(result)
                    }
                    val appVersion = RewardAdClient.unwrapNonNull(outcome as ApiResponse3<*>) as EarnFeatures
                    // The published text combines the application, the token, the config's
                    // channelInfo and the feature config's cashTask.
                    val text = InfoFormatter.format(application, token, platformConfig.channelInfo, appVersion.cashTask)
                    infoText.value = text
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    val text = InfoFormatter.format(application, token, null, null)
                    infoText.value = text
                    model.postError(CoreFactories.createFailure(e))
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                model.postError(CoreFactories.createFailure(e))
            }
        } catch (t: Throwable) {
            model.finishLoading()
            throw t
        }
        model.finishLoading()
        return Unit
    }

    // Forwards a channel result to the collector, remembering the last value until the channel closes.
    private fun emitChannelResult(result: Any?): Any? {
        // Runs for case 9. receiver holds the ChannelResultBox built by invoke, capturedSecond the
        // shared ref to the latest value, and capturedThird the downstream collector.
        val ref: Ref.ObjectRef<Any?>
        when (label) {
            0 -> {
                ResultUtils.throwOnFailure(result)
                val holder = (receiver as ChannelResultBox).holder
                ref = capturedSecond as Ref.ObjectRef<Any?>
                // A value that is not a close marker is only stored in the ref. Nothing is
                // emitted, and the body returns Unit.
                val closed = holder is ChannelClosed
                if (!closed) {
                    ref.element = holder
                }
                val collector = capturedThird as ValueCollector
                if (closed) {
                    // On close, a ChannelFailed cause is thrown. A plain close emits the stored
                    // value once and then marks the ref DONE.
                    val cause = (holder as? ChannelFailed)?.cause
                    if (cause != null) {
                        throw cause
                    }
                    val pending = ref.element
                    if (pending != null) {
                        // FlowMarkers.NULL stands for an emitted null. A stored NULL emits null, a
                        // stored "x" emits "x", and a ref that is still null emits nothing.
                        val emitted = if (pending !== FlowMarkers.NULL) pending else null
                        receiver = holder
                        // The ref is saved in capturedFirst before the emit, so the label 1 branch
                        // can mark it DONE after the collector resumes.
                        capturedFirst = ref
                        label = 1
                        val emitResult = suspend { collector.emit(emitted) }.startCoroutineUninterceptedOrReturn(this)
                        if (emitResult === COROUTINE_SUSPENDED) {
                            return emitResult
                        }
                    }
                    // DONE is written on both the direct and the resumed path after the emit, so a
                    // later read of the ref can tell that the channel has finished.
                    ref.element = FlowMarkers.DONE
                }
            }
            1 -> {
                ref = capturedFirst as Ref.ObjectRef<Any?>
                ResultUtils.throwOnFailure(result)
                ref.element = FlowMarkers.DONE
            }
            else -> {
                Checks.fail("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        return Unit
    }

    // Starts collecting the upstream according to the sharing strategy.
    private fun shareUpstream(result: Any?): Any? {
        // Runs for case 11. The strategy object decides how upstream is collected into the sink.
        val upstream = capturedSecond as FlowSource
        val sink = capturedThird as SharedFlowSink
        val suspended = COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                ResultUtils.throwOnFailure(result)
                val strategy = capturedFirst as ShareStrategy
                // EAGERLY collects upstream into the sink right away (label 1) and finishes when
                // that collection ends.
                if (strategy === ShareStrategies.EAGERLY) {
                    label = 1
                    if (suspend { upstream.collect(sink) }.startCoroutineUninterceptedOrReturn(this) === suspended) {
                        return suspended
                    }
                    return Unit
                }
                // For any other strategy, the strategy turns the sink's subscription counts into
                // commands, and repeats are dropped. Each command is handled by a case-10 lambda
                // that holds upstream, the sink and the initial value from receiver (label 4).
                if (strategy !== ShareStrategies.LAZILY) {
                    val commands = FlowSupport.distinctUntilChanged(strategy.command((sink as SharedFlowCore).subscriptionCount))
                    val task = CoroutineTaskLambda(upstream, sink, receiver, null, 10)
                    label = 4
                    if (FlowSupport.collectLatest(commands, task, this) === suspended) {
                        return suspended
                    }
                    return Unit
                }
                // LAZILY waits at label 2 until FlowSupport.first finds a subscription count that
                // the predicate accepts. It then falls through to collect at label 3.
                val counts = (sink as SharedFlowCore).subscriptionCount
                val predicate = CountPredicate(2, null, 3)
                label = 2
                if (FlowSupport.first(counts, predicate, this) === suspended) {
                    return suspended
                }
            }
            1 -> {
                ResultUtils.throwOnFailure(result)
                return Unit
            }
            // Label 2 resumes after that wait and falls out of the when into the collection below.
            // Labels 1, 3 and 4 simply finish.
            2 -> ResultUtils.throwOnFailure(result)
            3, 4 -> {
                ResultUtils.throwOnFailure(result)
                return Unit
            }
            else -> {
                Checks.fail("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        label = 3
        if (suspend { upstream.collect(sink) }.startCoroutineUninterceptedOrReturn(this) === suspended) {
            return suspended
        }
        return Unit
    }

    // Applies one sharing command to the shared flow.
    private fun handleShareCommand(result: Any?): Any? {
        val sink = capturedSecond as SharedFlowSink
        when (label) {
            0 -> {
                ResultUtils.throwOnFailure(result)
                // The command is dispatched by ordinal, so the mapping follows the ShareCommand
                // declaration order. Ordinal 0 starts collecting upstream into the sink, 1 does
                // nothing, and 2 restores the sink's initial state.
                when ((receiver as ShareCommand).ordinal) {
                    0 -> {
                        val upstream = capturedFirst as FlowSource
                        label = 1
                        val collected = suspend { upstream.collect(sink) }.startCoroutineUninterceptedOrReturn(this)
                        if (collected === COROUTINE_SUSPENDED) {
                            return collected
                        }
                    }
                    1 -> {}
                    2 -> {
                        val initialValue = capturedThird
                        // With no initial value, the replay cache is reset. Otherwise the initial
                        // value is offered with tryEmit, so a sink built with value v gets v
                        // again.
                        if (initialValue === FlowSupport.NO_VALUE) {
                            sink.resetReplayCache()
                        } else {
                            sink.tryEmit(initialValue)
                        }
                    }
                    else -> {
                        throw NoWhenBranchMatchedException()
                        return null
                    }
                }
            }
            1 -> ResultUtils.throwOnFailure(result)
            else -> {
                Checks.fail("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        return Unit
    }

    // Unbinds the scale device remotely and locally, then closes the measuring screens.
    private fun unbindScaleDevice(result: Any?): Any? {
        // Runs for case 12 with the ScaleDeviceManageActivity in capturedThird. It stays there for
        // the whole run, so the UI steps after the loop can read it.
        val style = StatusLevel.INFO
        val unit = Unit
        val repository = ScaleDeviceRepository
        val suspended = COROUTINE_SUSPENDED
        var step = label
        // Labels 0 to 5 are suspension points. The local step also takes the values 10 and 11,
        // which are steps the loop jumps to without suspending, so step and label do not share one
        // numbering.
        if (step !in 0..5) {
            Checks.fail("call to 'resume' before 'invoke' with coroutine")
            return null
        }
        // The first-entry failure check stays outside the try so it propagates. Failures on later
        // entries are checked inside the try and become the failure outcome shown in a toast.
        if (step == 0) ResultUtils.throwOnFailure(result)
        val outcome: Any? = try {
            var activity: ScaleDeviceManageActivity? = null
            var device: Device? = null
            var value: Any? = result
            // Before a suspension at labels 1 to 3 the activity was saved in capturedFirst. Only
            // label 2 also saved the device in capturedSecond; these lines restore them.
            if (step in 1..3) activity = capturedFirst as ScaleDeviceManageActivity
            if (step == 2) device = capturedSecond as Device
            if (step != 0) ResultUtils.throwOnFailure(result)
            loop@ while (true) {
                when (step) {
                    0 -> {
                        activity = capturedThird as ScaleDeviceManageActivity
                        // A device the activity already holds skips the load. Otherwise
                        // loadBoundDevice supplies it, and a null result fails with the
                        // no-bound-device string.
                        device = activity.viewModel2
                        if (device != null) {
                            step = 10
                            continue@loop
                        }
                        receiver = null
                        capturedFirst = activity
                        label = 1
                        value = suspend { repository.loadBoundDevice() }.startCoroutineUninterceptedOrReturn(this)
                        if (value === suspended) {
                            return suspended
                        }
                        step = 1
                    }
                    1 -> {
                        device = value as Device?
                        if (device == null) {
                            val string = activity!!.getString(com.wh.yuyabo.R.string.scale_measure_no_bound_device)
                            throw IllegalStateException(string.toString())
                        }
                        step = 10
                    }
                    10 -> {
                        // The remote unbind runs only when bindingId is positive and the
                        // capability is present. A bindingId of 0, or a missing capability, jumps
                        // to step 11, the local removal. A false result from the unbind throws.
                        val capability = AsterManager.typeImage.getCapability(MarkerInterface::class.java)
                        val deviceId = device!!.bindingId
                        if (deviceId <= 0L || capability == null) {
                            step = 11
                            continue@loop
                        }
                        receiver = null
                        capturedFirst = activity
                        capturedSecond = device
                        label = 2
                        value = suspend { (capability as DeviceBinder).unbindDevice(deviceId) }.startCoroutineUninterceptedOrReturn(this)
                        if (value === suspended) {
                            return suspended
                        }
                        step = 2
                    }
                    2 -> {
                        if (!(value as Boolean)) {
                            throw IllegalStateException("IoT unbind request failed.")
                        }
                        step = 11
                    }
                    11 -> {
                        // The local binding is removed only for a non-blank mac. Either way the
                        // run continues with uploadReport at step 3.
                        if (!StringExt.isBlank(device!!.mac)) {
                            val bindingStore = activity!!.deviceRepository
                            val address = device.mac
                            receiver = null
                            capturedFirst = activity
                            capturedSecond = null
                            label = 3
                            if (suspend { bindingStore.remove(address) }.startCoroutineUninterceptedOrReturn(this) === suspended) {
                                return suspended
                            }
                        }
                        step = 3
                    }
                    3 -> {
                        // After the unbind the order is uploadReport (label 4), then
                        // clearBoundDevice (label 5). Resuming at label 5 sets step 5, which
                        // leaves the loop.
                        val recordStore = activity!!.unbindAdapter
                        receiver = null
                        capturedFirst = null
                        capturedSecond = null
                        label = 4
                        if (suspend { recordStore.uploadReport() }.startCoroutineUninterceptedOrReturn(this) === suspended) {
                            return suspended
                        }
                        step = 4
                    }
                    4 -> {
                        receiver = null
                        capturedFirst = null
                        label = 5
                        if (suspend { repository.clearBoundDevice() }.startCoroutineUninterceptedOrReturn(this) === suspended) {
                            return suspended
                        }
                        step = 5
                    }
                    else -> break@loop
                }
            }
            unit
        } catch (t: Throwable) {
            // Every throwable from the loop, cancellation included, becomes a ResultFailure
            // outcome. The dialog is therefore dismissed and a toast shown even on cancellation.
            ResultFailure(t)
        }
        (capturedThird as ScaleDeviceManageActivity).dismissLoadingDialog()
        val activity: Activity = capturedThird as ScaleDeviceManageActivity
        // On success, the success toast is shown and any live ScaleMeasureActivity and
        // ScaleWeighingActivity held by their static references are finished, followed by this
        // activity. Activities already finishing or destroyed are skipped.
        if (outcome !is ResultFailure) {
            ToastHelper.showRes(activity, com.wh.yuyabo.R.string.iot_device_unbind_success_toast, style)
            val measureReference = ScaleMeasureActivity.currentActivity
            if (measureReference != null) {
                var measureActivity: Activity? = measureReference.get() as ScaleMeasureActivity?
                if (measureActivity != null) {
                    if (measureActivity.isFinishing || measureActivity.isDestroyed) {
                        measureActivity = null
                    }
                    measureActivity?.finish()
                }
            }
            val weighingReference = ScaleWeighingActivity.instanceRef
            if (weighingReference != null) {
                var weighingActivity: Activity? = weighingReference.get() as ScaleWeighingActivity?
                if (weighingActivity != null) {
                    if (weighingActivity.isFinishing || weighingActivity.isDestroyed) {
                        weighingActivity = null
                    }
                    weighingActivity?.finish()
                }
            }
            activity.finish()
        }
        val manageActivity = capturedThird as ScaleDeviceManageActivity
        val error = ResultBox.exceptionOrNull(outcome)
        // On failure, pendingUnbind is reset and the error message is shown. If that message is
        // null or blank, the generic unbind-failure string is shown instead.
        if (error != null) {
            manageActivity.pendingUnbind = false
            val message = error.message
            val text = if (message != null && !StringExt.isBlank(message)) {
                message
            } else {
                manageActivity.getString(com.wh.yuyabo.R.string.iot_device_unbind_failed_toast)
            }
            ToastHelper.showText(manageActivity, text, style)
        }
        return unit
    }


    // Unbinds the scale device remotely and locally, then closes the measuring screens.
    private fun shareReportImage(result: Any?): Any? {
        // Runs for case 13 with the activity, bitmap and share scene in the captured slots. The
        // image is prepared on Dispatchers.IO, and the result, a ShareImageRequest or null,
        // decides the path below.
        val activity = capturedFirst as ScaleMeasureReportActivity
        val scene = capturedThird as FeedType
        val scope = receiver as TaskScope?
        val prepared: Any?
        when (label) {
            0 -> {
                ResultUtils.throwOnFailure(result)
                // receiver is written back with the scope before suspending. The prepared request
                // arrives as result at label 1.
                val task = BackgroundTaskContinuation(activity, capturedSecond as Bitmap, scene, null, 7)
                receiver = scope
                label = 1
                prepared = CoroutineLauncher.withContext(task, Dispatchers.IO, this)
                if (prepared === COROUTINE_SUSPENDED) {
                    return prepared
                }
            }
            1 -> {
                ResultUtils.throwOnFailure(result)
                prepared = result
            }
            else -> {
                Checks.fail("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        val message = prepared as ShareImageRequest?
        val style = StatusLevel.INFO
        val errorLevel = LogLevel.ERROR
        val unit = Unit
        val tag = "ScaleMeasureReportActivity"
        // A null request logs an error and shows the share-failure toast without sending anything.
        if (message == null) {
            val sinks = Quill.sinksFor(errorLevel, tag)
            if (!sinks.isEmpty()) {
                // Each log text is built inside a try. If building it throws, that throwable is
                // logged with a fixed message and the intended text is dropped. Logging happens
                // only when sinksFor returns sinks for that level and tag.
                val text = try {
                    "Wechat share image preparation failed, scene=" + scene.name + "."
                } catch (t: Throwable) {
                    Quill.dispatch(sinks, errorLevel, tag, t, "Quill message supplier failed.")
                    null
                }
                if (text != null) {
                    Quill.dispatch(sinks, errorLevel, tag, null, text)
                }
            }
            ToastHelper.showRes(activity, com.wh.yuyabo.R.string.scale_report_share_fail, style)
            return unit
        }
        // A throw from shareImage is captured as a ResultFailure and logged as an error. A failure
        // then counts as false below, so the rejected warning and the failure toast follow as
        // well.
        val sent: Any? = try {
            WechatHelper.shareImage(message)
        } catch (t: Throwable) {
            ResultFailure(t)
        }
        val error = ResultBox.exceptionOrNull(sent)
        if (error != null) {
            val sinks = Quill.sinksFor(errorLevel, tag)
            if (!sinks.isEmpty()) {
                val text = try {
                    "Send wechat report image failed, scene=" + scene.name + "."
                } catch (t: Throwable) {
                    // If building the error text fails, the share error is attached to that
                    // throwable as suppressed, so both end up in one log entry.
                    Quill.addSuppressed(t, error)
                    Quill.dispatch(sinks, errorLevel, tag, t,
                        "Quill message supplier failed. Original throwable is attached as suppressed.")
                    null
                }
                if (text != null) {
                    Quill.dispatch(sinks, errorLevel, tag, error, text)
                }
            }
        }
        // Example: if shareImage returns false, only the warning and the toast appear. If it
        // returns true, neither appears.
        if (!((if (sent is ResultFailure) false else sent) as Boolean)) {
            val warnLevel = LogLevel.WARN
            val sinks = Quill.sinksFor(warnLevel, tag)
            if (!sinks.isEmpty()) {
                val text = try {
                    "Wechat share request rejected, scene=" + scene.name + "."
                } catch (t: Throwable) {
                    Quill.dispatch(sinks, warnLevel, tag, t, "Quill message supplier failed.")
                    null
                }
                if (text != null) {
                    Quill.dispatch(sinks, warnLevel, tag, null, text)
                }
            }
            ToastHelper.showRes(activity, com.wh.yuyabo.R.string.scale_report_share_fail, style)
        }
        return unit
    }

    // Binds the scanned scale to the user profile and opens the bind success page.
    private fun bindScaleUser(result: Any?): Any? {
        // Runs for case 14 with the activity in capturedFirst and the device and profile in
        // capturedSecond and capturedThird.
        val activity = capturedFirst as ScaleUserProfileActivity
        val entry = label
        if (entry != 0 && entry != 1) {
            Checks.fail("call to 'resume' before 'invoke' with coroutine")
            return null
        }
        var device: Device? = null
        var profile: ScaleUserProfile? = null
        if (entry == 0) {
            ResultUtils.throwOnFailure(result)
            // The device and profile are read only on first entry, because they are not needed
            // after the bind call resumes.
            device = capturedSecond as Device?
            profile = capturedThird as ScaleUserProfile?
        }
        // Any throwable from the bind call, or a result that is not a BindResult, becomes a
        // ResultFailure outcome.
        val outcome: Any? = try {
            var value: Any? = result
            if (entry == 0) {
                val service = activity.deviceRepository
                receiver = null
                label = 1
                value = suspend { service.bindDevice(device, profile) }.startCoroutineUninterceptedOrReturn(this)
                if (value === COROUTINE_SUSPENDED) {
                    return value
                }
            } else {
                ResultUtils.throwOnFailure(result)
            }
            value as BindResult
        } catch (t: Throwable) {
            ResultFailure(t)
        }
        if (outcome !is ResultFailure) {
            activity.dismissLoadingDialog2()
            activity.saveInProgress = false
            (activity.getBinding() as ScaleProfileBinding).saveButton.setEnabled(true)
            // The pending Bluetooth device is read before the cache is cleared, so it can still go
            // into the route extras.
            val bluetoothDevice = ScaleBindingCache.pendingBluetoothDevice
            val scanReference = ScaleScanActivity.currentActivity
            if (scanReference != null) {
                var scanActivity: Activity? = scanReference.get() as ScaleScanActivity?
                if (scanActivity != null) {
                    if (scanActivity.isFinishing || scanActivity.isDestroyed) {
                        scanActivity = null
                    }
                    scanActivity?.finish()
                }
            }
            ScaleBindingCache.pendingDevice = null
            ScaleBindingCache.pendingBluetoothDevice = null
            // Routing needs an initialised Aster application. Without it, Checks.fail is called
            // and the body returns null.
            if (Aster.application == null) {
                Checks.fail("Aster.initialize() must be called before using capabilities or routes.")
                return null
            }
            // The route path is checked against RoutePattern.pathPattern. A mismatch is logged
            // with the built explanation, and the request is still created with valid set to
            // false.
            val routeError: String? = if (RoutePattern.pathPattern.matches("/iot_scale/bind_success")) {
                null
            } else {
                StringConcat.join3("Invalid route path '", "/iot_scale/bind_success",
                    "'. Expected at least two slash-separated segments; each segment must start with [a-z] and contain only [a-z0-9_], the path must start with '/' and must not end with '/'. Expected the format '/<segment>/<page>'. Example: '/feature/page'.")
            }
            val valid = routeError == null
            if (routeError != null) {
                TrackLog.e("Aster", routeError)
            }
            val route = RouteRequest("/iot_scale/bind_success", valid)
            (route.extras as Bundle).putParcelable("extra_bluetooth_device", bluetoothDevice)
            // Navigation happens before this activity finishes.
            route.navigate(activity)
            activity.finish()
        }
        val error = ResultBox.exceptionOrNull(outcome)
        if (error != null) {
            activity.dismissLoadingDialog2()
            // On failure, the loading dialog is dismissed, a BIND_FAIL event is tracked and saving
            // is re-enabled. The error message is shown, or the generic bind-failure string if the
            // message is null or blank.
            ScaleEventTracker.track(activity, ScaleBindEvent.BIND_FAIL, true)
            activity.saveInProgress = false
            (activity.getBinding() as ScaleProfileBinding).saveButton.setEnabled(true)
            val message = error.message
            val text = if (message != null && !StringExt.isBlank(message)) {
                message
            } else {
                activity.getString(com.wh.yuyabo.R.string.iot_bind_failed_toast)
            }
            ToastHelper.showText(activity, text, StatusLevel.INFO)
        }
        return Unit
    }

    // Loads the first page of browse history for the selected tab.
    private fun loadBrowseHistory(result: Any?): Any? {
        // Runs for case 15. receiver is the scope given to invoke and capturedThird is the
        // requested tab.
        val historyTab = capturedThird as ContentType?
        val activity = capturedSecond as UserMineBrowserHistoryActivity
        val items = activity.items
        val scope = receiver as TaskScope?
        val unit = Unit
        val job: TaskJob?
        var value: Any? = result
        when (label) {
            0 -> {
                ResultUtils.throwOnFailure(result)
                // The run's Job identifies it. It is saved in capturedFirst across the suspension
                // and compared with activity.job, so only the load that is still current clears
                // the loading flag. Without a Job the body returns at once.
                job = scope!!.coroutineContext.get(Job) as TaskJob?
                if (job == null) {
                    return unit
                }
                try {
                    val repository = activity.repository
                    receiver = null
                    capturedFirst = job
                    label = 1
                    // Requests page 1 with 20 items. The tab is converted to ContentType2 by name,
                    // and a null tab passes null.
                    value = suspend { repository.loadWatchHistory(historyTab?.let { ContentType2.valueOf(it.name) }, 1, 20) }.startCoroutineUninterceptedOrReturn(this)
                } catch (t: Throwable) {
                    // Even a throw while starting the request clears the flag for the current job
                    // before it propagates.
                    if (activity.job === job) {
                        activity.loading = false
                    }
                    throw t
                }
                if (value === COROUTINE_SUSPENDED) {
                    return value
                }
            }
            1 -> {
                job = capturedFirst as TaskJob?
                try {
                    ResultUtils.throwOnFailure(result)
                } catch (t: Throwable) {
                    if (activity.job === job) {
                        activity.loading = false
                    }
                    throw t
                }
            }
            else -> {
                Checks.fail("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        try {
            val page = value as HistoryPage
            // The page is applied only if the activity still shows the requested tab. A stale page
            // is dropped, but the loading flag is still cleared.
            if (activity.contentType === historyTab) {
                items.clear()
                items.addAll(page.items)
                activity.adapter.submitList(CollectionUtils.toList(items) as List<HistoryItem>)
                activity.hasMore = page.hasMore
                UserMineBrowserHistoryActivity.updateEmptyView(activity)
            }
        } catch (t: Throwable) {
            if (activity.job === job) {
                activity.loading = false
            }
            throw t
        }
        if (activity.job === job) {
            activity.loading = false
        }
        return unit
    }

    // Uploads the picked feedback images to OSS and returns their object keys.
    private fun uploadFeedbackImages(result: Any?): Any? {
        // Runs for case 16 with the path list in capturedFirst and the OssUploader in
        // capturedSecond. It returns the uploaded object keys in the order of the non-blank paths.
        val userId: String
        val paths: ArrayList<Any?>
        val credentialsResult: Any?
        if (label == 0) {
            ResultUtils.throwOnFailure(result)
            val rawPaths = capturedFirst as List<*>
            // Paths are trimmed and blank ones dropped, so [" /a.png ", "  "] becomes ["/a.png"].
            // An empty result returns EmptyListHolder.INSTANCE before any credential request is
            // made.
            val trimmedPaths = ArrayList<String>(CollectionUtils.collectionSizeOrDefault(rawPaths, 10))
            for (path in rawPaths) {
                trimmedPaths.add(StringExt.trim(path as String).toString())
            }
            paths = ArrayList()
            val count = trimmedPaths.size
            var index = 0
            while (index < count) {
                val path = trimmedPaths[index]
                index++
                if (!StringExt.isBlank(path)) {
                    paths.add(path)
                }
            }
            if (paths.isEmpty()) {
                return EmptyListHolder.INSTANCE
            }
            // A missing user, a missing id or a blank id text each call Checks.fail with the same
            // message and return null.
            val user = UserSession.currentUser
            if (user == null) {
                Checks.fail("Current user info is empty.")
                return null
            }
            val id = user.userId
            if (id == null) {
                Checks.fail("Current user info is empty.")
                return null
            }
            var idText: String? = id.toLong().toString()
            if (idText == null) {
                Checks.fail("Current user info is empty.")
                return null
            }
            if (StringExt.isBlank(idText)) {
                idText = null
            }
            if (idText == null) {
                Checks.fail("Current user info is empty.")
                return null
            }
            val uploader = capturedSecond as OssUploader
            // The paths and the id text are saved before the credentials are fetched, so the label
            // 1 resume can restore them.
            receiver = paths
            capturedThird = idText
            label = 1
            credentialsResult = suspend { uploader.fetchCredential() }.startCoroutineUninterceptedOrReturn(this)
            if (credentialsResult === COROUTINE_SUSPENDED) {
                return credentialsResult
            }
            userId = idText
        } else {
            if (label != 1) {
                Checks.fail("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            userId = capturedThird as String
            @Suppress("UNCHECKED_CAST")
            paths = receiver as ArrayList<Any?>
            ResultUtils.throwOnFailure(result)
            credentialsResult = result
        }
        val credentials = credentialsResult as UserMineOssTokenResp
        // The bucket is checked before the endpoint. If either is null or blank, Checks.fail is
        // called with its own message.
        var bucket = credentials.bucket
        if (bucket != null) {
            if (StringExt.isBlank(bucket)) {
                bucket = null
            }
            if (bucket != null) {
                var endpoint = credentials.endpoint
                if (endpoint != null) {
                    if (StringExt.isBlank(endpoint)) {
                        endpoint = null
                    }
                    if (endpoint != null) {
                        val context = (capturedSecond as OssUploader).context
                        val provider = FederationCredentialProvider(credentials)
                        val configuration = ClientConfiguration()
                        // The client uses 15000 ms connection and socket timeouts, at most 5
                        // concurrent requests, and 2 retries on error.
                        configuration.setConnectionTimeout(15000)
                        configuration.setSocketTimeout(15000)
                        configuration.setMaxConcurrentRequest(5)
                        configuration.setMaxErrorRetry(2)
                        val client = OSSClient(context, endpoint, provider, configuration)
                        val uploaded = ArrayList<String>(paths.size)
                        val uploader = capturedSecond as OssUploader
                        val count = paths.size
                        var index = 0
                        while (index < count) {
                            val path = paths[index] as String
                            index++
                            val uri: Uri = if (StringMatch.startsWith(path, "content://", false)) {
                                Uri.parse(path)
                            } else {
                                Uri.fromFile(File(path))
                            }
                            val appContext = uploader.context
                            val allowed = OssUploader.IMAGE_EXTENSIONS
                            val displayName: String?
                            if (!ObjectUtils.areEqual(uri.scheme, "content")) {
                                displayName = null
                            } else {
                                val cursor = appContext.contentResolver
                                    .query(uri, arrayOf("_display_name"), null, null, null)
                                if (cursor != null) {
                                    // On an exception, the cursor is closed through closeFinally
                                    // and the exception is rethrown. Otherwise the cursor is
                                    // closed after the read.
                                    displayName = try {
                                        if (cursor.moveToFirst()) {
                                            val columnIndex = cursor.getColumnIndex("_display_name")
                                            if (columnIndex >= 0) cursor.getString(columnIndex) else null
                                        } else {
                                            null
                                        }
                                    } catch (t: Throwable) {
                                        try {
                                            throw t
                                        } finally {
                                            Outcome.closeFinally(cursor, t)
                                        }
                                    }
                                    cursor.close()
                                } else {
                                    displayName = null
                                }
                            }
                            // Pick the extension from the display name, then the path, then the MIME type.
                            var extension: String?
                            if (displayName != null) {
                                // Example: display name "IMG_1.PNG" yields "png", which is kept
                                // only if IMAGE_EXTENSIONS contains it. Otherwise the Uri path is
                                // tried the same way.
                                extension = StringExt.substringAfterLast('.', displayName, "").lowercase(Locale.ROOT)
                                if (!allowed.contains(extension)) {
                                    extension = null
                                }
                            } else {
                                extension = null
                            }
                            if (extension == null) {
                                val uriPath = uri.path
                                if (uriPath != null) {
                                    extension = StringExt.substringAfterLast('.', uriPath, "").lowercase(Locale.ROOT)
                                    if (!allowed.contains(extension)) {
                                        extension = null
                                    }
                                } else {
                                    extension = null
                                }
                                if (extension == null) {
                                    // The MIME fallback takes the subtype after the slash,
                                    // lowercased, and maps jpeg to jpg, so "image/jpeg" yields
                                    // "jpg". A type without a slash gives an empty subtype. When
                                    // nothing is allowed, jpg is used.
                                    val type = appContext.contentResolver.getType(uri)
                                    if (type != null) {
                                        var slash = StringExt.indexOfDefault(type, '/', 0, 6)
                                        val subtype: String
                                        if (slash == -1) {
                                            subtype = ""
                                        } else {
                                            slash++
                                            subtype = type.substring(slash, type.length)
                                        }
                                        extension = subtype.lowercase(Locale.ROOT)
                                        if (extension == "jpeg") {
                                            extension = "jpg"
                                        }
                                        if (!allowed.contains(extension)) {
                                            extension = null
                                        }
                                    } else {
                                        extension = null
                                    }
                                    if (extension == null) {
                                        extension = "jpg"
                                    }
                                }
                            }
                            val uuid = UUID.randomUUID().toString()
                            // Object keys take the form user/<id>/<uuid without dashes>.<ext>. For
                            // user id 42 that is user/42/ followed by 32 hex characters and, for
                            // example, .png.
                            val objectKey = StringConcat.builderOf("user/", userId, "/", StringMatch.replace(uuid, "-", ""), ".")
                                .append(extension).toString()
                            // Uploads run one at a time inside this call. A throw from putObject
                            // leaves the loop, so no key list is returned for a partly uploaded
                            // batch.
                            client.putObject(PutObjectRequest(bucket, objectKey, uri))
                            uploaded.add(objectKey)
                        }
                        return uploaded
                    }
                }
                Checks.fail("OSS endpoint is empty.")
                return null
            }
        }
        Checks.fail("OSS bucket is empty.")
        return null
    }

    // Uploads the images and submits the feedback form.
    private fun submitFeedback(result: Any?): Any? {
        // Runs for case 17. receiver is the activity, and capturedThird, capturedFirst and
        // capturedSecond carry the content, contact and category passed to submitFeedback.
        val activity = receiver as UserMineFeedbackSubmitActivity
        val entry = label
        val suspended = COROUTINE_SUSPENDED
        if (entry !in 0..2) {
            Checks.fail("call to 'resume' before 'invoke' with coroutine")
            return null
        }
        if (entry == 0) ResultUtils.throwOnFailure(result)
        try {
            try {
                var value: Any? = result
                if (entry == 0) {
                    // The images come from the adapter's selection and are uploaded first. The
                    // returned keys are sent as the feedback's image list.
                    val uploader = activity.photoPicker.value as OssUploader
                    val images = CollectionUtils.toList((activity.imageAdapter.value as FeedbackSelectImagesTask).images)
                    label = 1
                    value = suspend { uploader.uploadImages(images) }.startCoroutineUninterceptedOrReturn(this)
                    if (value === suspended) {
                        return suspended
                    }
                } else {
                    ResultUtils.throwOnFailure(result)
                }
                if (entry <= 1) {
                    val urls = value as List<*>
                    val repository = activity.feedbackRepository
                    val content = capturedThird as String?
                    val contact = capturedFirst as String?
                    val category = capturedSecond as String?
                    val binding = activity.binding
                    // The accept checkbox is read when the submission starts, not when it resumes.
                    val checked = (binding.accept as CheckBox).isChecked
                    label = 2
                    if (suspend { repository.submitFeedback(content, contact, category, checked, urls) }.startCoroutineUninterceptedOrReturn(this) === suspended) {
                        return suspended
                    }
                }
                // Success shows the success toast and finishes the activity. Any other Exception
                // shows the failure toast, and cancellation is rethrown.
                activity.showToast(com.wh.yuyabo.R.string.user_mine_feedback_submit_success)
                activity.finish()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                activity.showToast(com.wh.yuyabo.R.string.user_mine_feedback_submit_failed)
            }
        } catch (t: Throwable) {
            // Once the label check has passed, every exit that does not suspend resets the
            // submitting state, both after a throwable and after normal completion.
            activity.submitting = false
            activity.setSubmitting(false)
            throw t
        }
        activity.submitting = false
        activity.setSubmitting(false)
        return Unit
    }

    // Sends the logoff request, then clears the local session.
    private fun submitLogoff(result: Any?): Any? {
        // Runs for case 18. receiver is the activity, capturedSecond the UserAuthApi, and
        // capturedThird and capturedFirst the two texts sent with logoff.
        val activity = receiver as UserMineLogoffTipActivity
        val repository = capturedSecond as UserAuthApi
        val entry = label
        val suspended = COROUTINE_SUSPENDED
        if (entry !in 0..2) {
            Checks.fail("call to 'resume' before 'invoke' with coroutine")
            return null
        }
        if (entry == 0) ResultUtils.throwOnFailure(result)
        try {
            try {
                if (entry == 0) {
                    val reason = capturedThird as String?
                    val detail = capturedFirst as String?
                    label = 1
                    if (suspend { repository.logoff(reason, detail) }.startCoroutineUninterceptedOrReturn(this) === suspended) {
                        return suspended
                    }
                } else {
                    ResultUtils.throwOnFailure(result)
                }
                // After logoff succeeds, the dialog is dismissed and clearSession runs at label 2.
                // The success toast and restartApp follow only when both calls succeed.
                if (entry <= 1) {
                    activity.dismissDialog()
                    label = 2
                    if (suspend { repository.clearSession() }.startCoroutineUninterceptedOrReturn(this) === suspended) {
                        return suspended
                    }
                }
                activity.showToast(com.wh.yuyabo.R.string.user_mine_settings_logoff_success)
                UserMineLogoffTipActivity.restartApp(activity)
            } catch (e: CancellationException) {
                throw e
            } catch (e: ApiException) {
                val message = e.serverMessage
                val text = if (message != null && !StringExt.isBlank(message)) {
                    message
                } else {
                    activity.getString(com.wh.yuyabo.R.string.user_mine_settings_logoff_failed)
                }
                ToastHelper.showText(activity, text, StatusLevel.INFO)
            } catch (e: Exception) {
                activity.showToast(com.wh.yuyabo.R.string.user_mine_settings_logoff_failed)
            }
        } catch (t: Throwable) {
            // Once the label check has passed, every exit that does not suspend resets submitting
            // and refreshes the actions.
            activity.submitting = false
            activity.refreshActions()
            throw t
        }
        activity.submitting = false
        activity.refreshActions()
        return Unit
    }

    // Loads the first page of reservations for the selected filter.
    private fun loadReservations(result: Any?): Any? {
        // Runs for case 19. receiver is the scope and capturedThird the status filter.
        val activity = capturedSecond as UserMineReservationActivity
        val reservations = activity.items
        val scope = receiver as TaskScope?
        val entry = label
        val unit = Unit
        if (entry != 0 && entry != 1) {
            Checks.fail("call to 'resume' before 'invoke' with coroutine")
            return null
        }
        val job: TaskJob?
        if (entry == 0) {
            ResultUtils.throwOnFailure(result)
            // The Job is kept in capturedFirst across the suspension and compared with loadJob at
            // the end. Only the current load clears loading and stops the refresh indicator.
            // Without a Job the body returns at once.
            job = scope!!.coroutineContext.get(Job) as TaskJob?
            if (job == null) {
                return unit
            }
        } else {
            job = capturedFirst as TaskJob?
        }
        try {
            try {
                var value: Any? = result
                if (entry == 0) {
                    val repository = activity.tabStates
                    val filter = capturedThird as ReservationStatus
                    receiver = null
                    capturedFirst = job
                    label = 1
                    // Requests page 1 with 10 items for the filter.
                    value = suspend { repository.loadMineReservations(filter, 1, 10) }.startCoroutineUninterceptedOrReturn(this)
                    if (value === COROUTINE_SUSPENDED) {
                        return value
                    }
                } else {
                    ResultUtils.throwOnFailure(result)
                }
                val page = value as ReservationPage
                // The list is replaced as a whole, hasMore is copied from the page, and the empty
                // state is updated.
                reservations.clear()
                reservations.addAll(page.items)
                activity.adapter.submitList(CollectionUtils.toList(reservations))
                activity.hasMore = page.hasMore
                UserMineReservationActivity.updateEmptyState(activity)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                // A failed load keeps the existing items, updates the empty state and shows the
                // load-failure toast.
                UserMineReservationActivity.updateEmptyState(activity)
                activity.showToast(com.wh.yuyabo.R.string.user_mine_reservation_load_failed)
            }
        } catch (t: Throwable) {
            if (activity.loadJob === job) {
                activity.loading = false
                (activity.binding.refresh as SwipeRefreshLayout).isRefreshing = false
            }
            throw t
        }
        if (activity.loadJob === job) {
            activity.loading = false
            (activity.binding.refresh as SwipeRefreshLayout).isRefreshing = false
            return unit
        }
        return unit
    }

    // Fetches the member account for the current brand and opens the pickup page.
    private fun loadMembership(result: Any?): Any? {
        // Runs for case 21. capturedSecond is the MineViewModel, receiver the scope, and
        // capturedThird the snapshot taken when the load was started.
        val viewModel = capturedSecond as MineViewModel
        val scope = receiver as TaskScope?
        val unit = Unit
        val job: TaskJob?
        var value: Any? = result
        when (label) {
            0 -> {
                ResultUtils.throwOnFailure(result)
                // The run's Job is saved in capturedFirst across the suspension. Without a Job the
                // body returns at once.
                job = scope!!.coroutineContext.get(Job) as TaskJob?
                if (job == null) {
                    return unit
                }
                try {
                    val repository = viewModel.repository
                    receiver = scope
                    capturedFirst = job
                    label = 1
                    value = suspend { repository.loadSmartDevices() }.startCoroutineUninterceptedOrReturn(this)
                } catch (t: Throwable) {
                    if (viewModel.storeJob === job) {
                        viewModel.storeJob = null
                    }
                    throw t
                }
                if (value === COROUTINE_SUSPENDED) {
                    return value
                }
            }
            1 -> {
                job = capturedFirst as TaskJob?
                try {
                    ResultUtils.throwOnFailure(result)
                } catch (t: Throwable) {
                    if (viewModel.storeJob === job) {
                        viewModel.storeJob = null
                    }
                    throw t
                }
            }
            else -> {
                Checks.fail("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        try {
            val membership = value as SmartDeviceFloor
            // ensureActive throws if the scope was cancelled while loadSmartDevices ran, so a
            // cancelled run writes no state.
            CoroutineSupport.ensureActive(scope!!.coroutineContext)
            // The result is applied only when a fresh snapshot equals the one captured at launch.
            // Otherwise it is dropped as stale.
            if (ObjectUtils.areEqual(MineViewModel.buildSnapshot(), capturedThird as OverviewLoadContext?)) {
                val state = viewModel.state
                // The state update retries compareAndSet with a copy of the latest value until no
                // concurrent update got in between, so fields changed in the meantime are kept.
                while (true) {
                    val current = state.value
                    if (state.compareAndSet(current,
                            UserMineUiState.copyState(current as UserMineUiState, false, null, null,
                                MineViewModel.mapDevices(membership), false, false, 479))) {
                        break
                    }
                }
            }
        } catch (t: Throwable) {
            if (viewModel.storeJob === job) {
                viewModel.storeJob = null
            }
            throw t
        }
        // storeJob is cleared only if it still refers to this run.
        if (viewModel.storeJob === job) {
            viewModel.storeJob = null
        }
        return unit
    }

    // Resolves the tenant from a scanned code and navigates to it.
    private fun resolveScanTenant(result: Any?): Any? {
        // Runs for case 22 with the view model in capturedSecond and the scanned code in
        // capturedThird. Label 1 follows sending ScanHandling, 2 resolving the tenant, 3 resolving
        // the live room name, 4 the confirm event, and 5 the error message.
        val viewModel = capturedSecond as MineViewModel
        val entry = label
        val suspended = COROUTINE_SUSPENDED
        // Label 5 resumes after the error message was sent. It sits outside the try, so a failure
        // there propagates.
        if (entry == 5) {
            ResultUtils.throwOnFailure(result)
            return Unit
        }
        if (entry !in 0..4) {
            Checks.fail("call to 'resume' before 'invoke' with coroutine")
            return null
        }
        if (entry == 0) ResultUtils.throwOnFailure(result)
        var tenant: UserMineTenantQrCode? = null
        var sender: SendChannel<TenantEvent>? = null
        // At label 3, the tenant and the sender were saved in capturedFirst and receiver before
        // the name lookup suspended.
        if (entry == 3) {
            tenant = capturedFirst as UserMineTenantQrCode?
            sender = receiver as SendChannel<TenantEvent>
        }
        val failure: Exception = try {
            var value: Any? = result
            if (entry == 0) {
                val events = viewModel.eventChannel
                label = 1
                if (suspend { events.send(ScanHandling) }.startCoroutineUninterceptedOrReturn(this) === suspended) {
                    return suspended
                }
            } else {
                ResultUtils.throwOnFailure(result)
            }
            // Label 4 means the confirm event was sent, so the run is complete.
            if (entry == 4) {
                return Unit
            }
            if (entry <= 1) {
                val repository = viewModel.repository
                val scanned = capturedThird as UserMineTenantQrCode?
                label = 2
                value = suspend { repository.resolveScanTenant(scanned) }.startCoroutineUninterceptedOrReturn(this)
                if (value === suspended) {
                    return suspended
                }
            }
            if (entry <= 2) {
                tenant = value as UserMineTenantQrCode?
                sender = viewModel.eventChannel as SendChannel<TenantEvent>
                receiver = sender
                capturedFirst = tenant
                label = 3
                value = suspend { viewModel.resolveLiveRoomName() }.startCoroutineUninterceptedOrReturn(this)
                if (value === suspended) {
                    return suspended
                }
            }
            // The confirm event carries the resolved tenant and the name lookup's result. The
            // slots are cleared before the final send.
            val token = value as String?
            val event = ConfirmScannedTenant(ConfirmInfo(tenant!!, token))
            receiver = null
            capturedFirst = null
            label = 4
            if (suspend { sender!!.send(event) }.startCoroutineUninterceptedOrReturn(this) === suspended) {
                return suspended
            }
            return Unit
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            e
        }
        // Any Exception from the steps above, including a failed send, becomes a ShowMessage
        // event. A null or blank message is replaced by the fixed fallback text.
        val events = viewModel.eventChannel
        var message = failure.message
        if (message != null) {
            if (StringExt.isBlank(message)) {
                message = null
            }
            if (message == null) {
                message = "\u626b\u7801\u83b7\u53d6\u79df\u6237\u4fe1\u606f\u5931\u8d25\uff0c\u8bf7\u91cd\u8bd5"
            }
        } else {
            message = "\u626b\u7801\u83b7\u53d6\u79df\u6237\u4fe1\u606f\u5931\u8d25\uff0c\u8bf7\u91cd\u8bd5"
        }
        val event = ShowMessage(message)
        receiver = null
        capturedFirst = null
        label = 5
        if (suspend { events.send(event) }.startCoroutineUninterceptedOrReturn(this) === suspended) {
            return suspended
        }
        return Unit
    }

    /**
     * Builds a new instance for the same caseId from this instance's captured slots, with the
     * argument order chosen per case to fit the constructor's slot layout. For example, case 4
     * passes capturedThird first because that constructor stores sessionId in capturedThird. Cases
     * 0, 6, 7, 9, 10, 12 to 15, 19 to 21 and the default branch also store value in receiver; the
     * others ignore it.
     */
    override fun create(value: Any?, completion: TaskContinuation): TaskContinuation {
        when (caseId) {
            0 -> {
                val task = CoroutineTaskLambda(capturedFirst as Function2<*, *, *>?, capturedSecond as Function0<*>?,
                    capturedThird as String?, completion, 0)
                task.receiver = value
                return task
            }
            1 -> return CoroutineTaskLambda(capturedSecond as MetricsEndpoint?, capturedThird as AppUsageTracker?, completion, 1)
            2 -> return CoroutineTaskLambda(receiver as BindMobileViewModel?, capturedFirst as AuthPendingBindMobileContext?,
                capturedThird as String?, capturedSecond as String?, completion, 2)
            3 -> return CoroutineTaskLambda(capturedFirst as SessionRecord?, capturedSecond as Long?, capturedThird as Long?, completion, 3)
            4 -> return CoroutineTaskLambda(capturedThird as String?, receiver as OneClickAuthResult,
                capturedFirst as Activity, capturedSecond as Activity, completion)
            5 -> return CoroutineTaskLambda(receiver as BridgeHandlerContext?, capturedFirst as BridgeSession?,
                capturedThird as String?, capturedSecond as WebBridgeCallback?, completion, 5)
            6 -> {
                val task = CoroutineTaskLambda(capturedFirst as BridgeHandlerContext?, capturedSecond as MiniProgramRequest?,
                    capturedThird as WebBridgeCallback?, completion, 6)
                task.receiver = value
                return task
            }
            7 -> {
                val task = CoroutineTaskLambda(capturedSecond as ApiCall?, capturedThird as CallExecutor?, completion, 7)
                task.receiver = value
                return task
            }
            8 -> return CoroutineTaskLambda(capturedSecond as StateViewModel, completion, 8)
            9 -> {
                val task = CoroutineTaskLambda(capturedSecond as Ref.ObjectRef<Any?>?, capturedThird as ValueCollector?, completion, 9)
                task.receiver = value
                return task
            }
            10 -> {
                val task = CoroutineTaskLambda(capturedFirst as FlowSource?, capturedSecond as SharedFlowSink?, capturedThird, completion, 10)
                task.receiver = value
                return task
            }
            11 -> return CoroutineTaskLambda(capturedFirst as ShareStrategy, capturedSecond as FlowSource,
                capturedThird as SharedFlowSink, receiver, completion)
            12 -> {
                val task = CoroutineTaskLambda(capturedThird as ScaleDeviceManageActivity, completion)
                task.receiver = value
                return task
            }
            13 -> {
                val task = CoroutineTaskLambda(capturedFirst as ScaleMeasureReportActivity?, capturedSecond as Bitmap?,
                    capturedThird as FeedType?, completion, 13)
                task.receiver = value
                return task
            }
            14 -> {
                val task = CoroutineTaskLambda(capturedFirst as ScaleUserProfileActivity?, capturedSecond as Device?,
                    capturedThird as ScaleUserProfile?, completion, 14)
                task.receiver = value
                return task
            }
            15 -> {
                val task = CoroutineTaskLambda(capturedSecond as UserMineBrowserHistoryActivity?, capturedThird as ContentType?, completion, 15)
                task.receiver = value
                return task
            }
            16 -> return CoroutineTaskLambda(capturedFirst as List<*>, capturedSecond as OssUploader, completion)
            17 -> return CoroutineTaskLambda(receiver as UserMineFeedbackSubmitActivity, capturedThird as String?,
                capturedFirst as String?, capturedSecond as String?, completion, 17)
            18 -> return CoroutineTaskLambda(receiver as UserMineLogoffTipActivity, capturedThird as String?,
                capturedFirst as String?, capturedSecond as UserAuthApi?, completion, 18)
            19 -> {
                val task = CoroutineTaskLambda(capturedSecond as UserMineReservationActivity?, capturedThird as ReservationStatus?, completion, 19)
                task.receiver = value
                return task
            }
            20 -> {
                val task = CoroutineTaskLambda(capturedSecond as MineViewModel, completion, 20)
                task.receiver = value
                return task
            }
            21 -> {
                val task = CoroutineTaskLambda(capturedSecond as MineViewModel?, capturedThird as OverviewLoadContext?, completion, 21)
                task.receiver = value
                return task
            }
            22 -> return CoroutineTaskLambda(capturedSecond as MineViewModel?, capturedThird as UserMineTenantQrCode?, completion, 22)
            else -> {
                val task = CoroutineTaskLambda(capturedFirst as MineViewModel?, capturedSecond as PendingWechatAuth?,
                    capturedThird as String?, completion, 23)
                task.receiver = value
                return task
            }
        }
    }

    /**
     * Each call runs on a new instance from create, with p1 as the per-run value and p2 as the
     * completion, and starts it with invokeSuspend(Unit). This instance's own label and slots are
     * not touched. p1 is cast per case: a ValueCollector for case 7, a ChannelResultBox for 9, a
     * ShareCommand for 10, and a TaskScope otherwise.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val unit = Unit
        return when (caseId) {
            0 -> (create(p1 as TaskScope, p2 as TaskContinuation) as CoroutineTaskLambda).invokeSuspend(unit)
            1 -> (create(p1 as TaskScope, p2 as TaskContinuation) as CoroutineTaskLambda).invokeSuspend(unit)
            2 -> (create(p1 as TaskScope, p2 as TaskContinuation) as CoroutineTaskLambda).invokeSuspend(unit)
            3 -> (create(p1 as TaskScope, p2 as TaskContinuation) as CoroutineTaskLambda).invokeSuspend(unit)
            4 -> (create(p1 as TaskScope, p2 as TaskContinuation) as CoroutineTaskLambda).invokeSuspend(unit)
            5 -> (create(p1 as TaskScope, p2 as TaskContinuation) as CoroutineTaskLambda).invokeSuspend(unit)
            6 -> (create(p1 as TaskScope, p2 as TaskContinuation) as CoroutineTaskLambda).invokeSuspend(unit)
            7 -> (create(p1 as ValueCollector, p2 as TaskContinuation) as CoroutineTaskLambda).invokeSuspend(unit)
            8 -> (create(p1 as TaskScope, p2 as TaskContinuation) as CoroutineTaskLambda).invokeSuspend(unit)
            9 -> {
                // Case 9 wraps the holder in a new ChannelResultBox before passing it on.
                val holder = (p1 as ChannelResultBox).holder
                val completion = p2 as TaskContinuation
                (create(ChannelResultBox(holder), completion) as CoroutineTaskLambda).invokeSuspend(unit)
            }
            10 -> (create(p1 as ShareCommand, p2 as TaskContinuation) as CoroutineTaskLambda).invokeSuspend(unit)
            11 -> (create(p1 as TaskScope, p2 as TaskContinuation) as CoroutineTaskLambda).invokeSuspend(unit)
            12 -> (create(p1 as TaskScope, p2 as TaskContinuation) as CoroutineTaskLambda).invokeSuspend(unit)
            13 -> (create(p1 as TaskScope, p2 as TaskContinuation) as CoroutineTaskLambda).invokeSuspend(unit)
            14 -> (create(p1 as TaskScope, p2 as TaskContinuation) as CoroutineTaskLambda).invokeSuspend(unit)
            15 -> (create(p1 as TaskScope, p2 as TaskContinuation) as CoroutineTaskLambda).invokeSuspend(unit)
            16 -> (create(p1 as TaskScope, p2 as TaskContinuation) as CoroutineTaskLambda).invokeSuspend(unit)
            17 -> (create(p1 as TaskScope, p2 as TaskContinuation) as CoroutineTaskLambda).invokeSuspend(unit)
            18 -> (create(p1 as TaskScope, p2 as TaskContinuation) as CoroutineTaskLambda).invokeSuspend(unit)
            19 -> (create(p1 as TaskScope, p2 as TaskContinuation) as CoroutineTaskLambda).invokeSuspend(unit)
            20 -> (create(p1 as TaskScope, p2 as TaskContinuation) as CoroutineTaskLambda).invokeSuspend(unit)
            21 -> (create(p1 as TaskScope, p2 as TaskContinuation) as CoroutineTaskLambda).invokeSuspend(unit)
            22 -> (create(p1 as TaskScope, p2 as TaskContinuation) as CoroutineTaskLambda).invokeSuspend(unit)
            else -> (create(p1 as TaskScope, p2 as TaskContinuation) as CoroutineTaskLambda).invokeSuspend(unit)
        }
    }

    /**
     * Dispatches on caseId. Cases 0 to 4 and 7 run inline here, and the others hand the same
     * result to the private bodies above. Case 20 and the default branch throw
     * IllegalStateException.
     */
    override fun invokeSuspend(result: Any?): Any? {
        val warnLevel = LogLevel.WARN
        val suspended = COROUTINE_SUSPENDED
        val unit = Unit
        when (caseId) {
            0 -> {
                // Runs the block; any failure other than cancellation triggers the optional error callback.
                val scope = receiver as TaskScope?
                when (label) {
                    0 -> {
                        ResultUtils.throwOnFailure(result)
                        try {
                            // capturedFirst is the block and capturedSecond the optional error
                            // callback. The block receives the scope and this lambda as its
                            // continuation.
                            val block = capturedFirst as Function2<Any?, Any?, Any?>
                            receiver = null
                            label = 1
                            if (block.invoke(scope, this) === suspended) {
                                return suspended
                            }
                            return unit
                        } catch (e: CancellationException) {
                            throw e
                        } catch (e: Exception) {
                        }
                    }
                    // Label 1 resumes after the block suspended. A failed result goes to the error
                    // callback just like a direct throw.
                    1 -> {
                        try {
                            ResultUtils.throwOnFailure(result)
                            return unit
                        } catch (e: CancellationException) {
                            throw e
                        } catch (e: Exception) {
                        }
                    }
                    else -> {
                        Checks.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // The error callback is invoked at most once per run. Anything it throws other
                // than cancellation is ignored, and the body still returns Unit.
                try {
                    val onError = capturedSecond as Function0<*>?
                    onError?.invoke()
                    return unit
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    return unit
                }
            }
            1 -> {
                // Waits, then reports every queued usage event.
                val entry = label
                var hasNext: Any?
                val reporter: AccountMetricsReporter
                val iterator: EventChannelIterator
                when (entry) {
                    0, 1 -> {
                        if (entry == 0) {
                            ResultUtils.throwOnFailure(result)
                            label = 1
                            // The first report waits 8000 ms. After that, events are drained from
                            // the tracker's channel until hasNext returns false.
                            if (FlowSupport.delay(8000L, this) === suspended) {
                                return suspended
                            }
                        } else {
                            ResultUtils.throwOnFailure(result)
                        }
                        // The reporter and iterator are created once. They are saved in receiver
                        // and capturedFirst before each hasNext call, so a resume at label 2
                        // continues with the same objects.
                        reporter = AccountMetricsReporter(capturedSecond as MetricsEndpoint?)
                        val events = (capturedThird as AppUsageTracker).eventChannel
                        iterator = EventChannelIterator(events)
                        receiver = reporter
                        capturedFirst = iterator
                        label = 2
                        hasNext = suspend { iterator.hasNext() }.startCoroutineUninterceptedOrReturn(this)
                        if (hasNext === suspended) {
                            return suspended
                        }
                    }
                    2 -> {
                        iterator = capturedFirst as EventChannelIterator
                        reporter = receiver as AccountMetricsReporter
                        ResultUtils.throwOnFailure(result)
                        hasNext = result
                    }
                    else -> {
                        Checks.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // Each event is reported in turn. A Rejected outcome is logged as a warning with
                // its reason, and a report that throws is logged and skipped, so one bad event
                // does not end the loop. Cancellation still propagates.
                do {
                    if (!(hasNext as Boolean)) {
                        return unit
                    }
                    val event = iterator.next() as AppUsageEvent
                    try {
                        val outcome = reporter.report(event)
                        if (outcome is Rejected) {
                            val sinks = Quill.sinksFor(warnLevel, "AppUsageTracker")
                            if (!sinks.isEmpty()) {
                                val text = try {
                                    "Account metrics event rejected. reason=" + outcome.reason
                                } catch (t: Throwable) {
                                    Quill.dispatch(sinks, warnLevel, "AppUsageTracker", t, "Quill message supplier failed.")
                                    null
                                }
                                if (text != null) {
                                    Quill.dispatch(sinks, warnLevel, "AppUsageTracker", null, text)
                                }
                            }
                        }
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Exception) {
                        val sinks = Quill.sinksFor(warnLevel, "AppUsageTracker")
                        if (!sinks.isEmpty()) {
                            Quill.dispatch(sinks, warnLevel, "AppUsageTracker", e, "Report account metrics event failed.")
                        }
                    }
                    receiver = reporter
                    capturedFirst = iterator
                    label = 2
                    hasNext = suspend { iterator.hasNext() }.startCoroutineUninterceptedOrReturn(this)
                } while (hasNext !== suspended)
                return suspended
            }
            2 -> {
                val viewModel = receiver as BindMobileViewModel
                when (label) {
                    0 -> {
                        ResultUtils.throwOnFailure(result)
                        val repository = viewModel.repository
                        val params = capturedFirst as AuthPendingBindMobileContext?
                        val first = capturedThird as String
                        val second = capturedSecond as String
                        // The request block gets the repository, the pending bind context and the
                        // two strings. The flow wraps it in the FlowOperators stages, with the
                        // view model passed to observeLoading and to FlowStateHandler, and is
                        // collected into a BindMobileFlowCollector. The body ends when that
                        // collection ends.
                        val block = RequestFlowBlock(null, repository, params, first, second)
                        val flow = FlowOperators.asSimpleFlow(FlowOperators.handleFailure(
                            FlowOperators.observeLoading(FlowOperators.prepare(LambdaFlow(block, 7)), viewModel),
                            FlowStateHandler(viewModel, 6)))
                        val collector = BindMobileFlowCollector(viewModel, 0)
                        label = 1
                        if (suspend { flow.collect(collector) }.startCoroutineUninterceptedOrReturn(this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> ResultUtils.throwOnFailure(result)
                    else -> {
                        Checks.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return unit
            }
            3 -> {
                // Awaits the job and records its range whether it succeeded or failed.
                val rangeStart = capturedSecond as Long?
                val rangeEnd = capturedThird as Long?
                var error: Throwable? = null
                when (label) {
                    0 -> {
                        ResultUtils.throwOnFailure(result)
                        try {
                            // The wait length is the SessionRecord's generation, used as
                            // milliseconds for delay. A failure of the delay, on first entry or on
                            // resume, is kept in error instead of being thrown.
                            val delayMillis = (capturedFirst as SessionRecord).generation
                            label = 1
                            if (FlowSupport.delay(delayMillis, this) === suspended) {
                                return suspended
                            }
                        } catch (t: Throwable) {
                            error = t
                        }
                    }
                    1 -> {
                        try {
                            ResultUtils.throwOnFailure(result)
                        } catch (t: Throwable) {
                            error = t
                        }
                    }
                    2 -> {
                        ResultUtils.throwOnFailure(result)
                        return unit
                    }
                    3 -> {
                        val saved = receiver as Throwable
                        ResultUtils.throwOnFailure(result)
                        throw saved
                    }
                    else -> {
                        Checks.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // releaseSessionEpoch runs after the wait whether it succeeded or failed, but only
                // when both range bounds are non-null. A kept error is saved in receiver before
                // that release suspends, so label 3 can rethrow it on resume.
                if (error != null) {
                    if (rangeStart != null && rangeEnd != null) {
                        receiver = error
                        label = 3
                        if (suspend { TenantSessionManager.releaseSessionEpoch(rangeStart, rangeEnd) }.startCoroutineUninterceptedOrReturn(this) === suspended) {
                            return suspended
                        }
                    }
                    throw error
                }
                if (rangeStart != null && rangeEnd != null) {
                    label = 2
                    if (suspend { TenantSessionManager.releaseSessionEpoch(rangeStart, rangeEnd) }.startCoroutineUninterceptedOrReturn(this) === suspended) {
                        return suspended
                    }
                }
                return unit
            }
            4 -> {
                // Handles the one-click login authorization result.
                val hostActivity = capturedSecond as Activity
                val authResult = receiver as OneClickAuthResult
                val activity = capturedFirst as Activity
                val sessionId = capturedThird as String?
                val entry = label
                val errorStyle = StatusLevel.ERROR
                if (entry !in 0..3) {
                    Checks.fail("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                // On first entry the session must still be in ONE_CLICK_LOGIN, or the result is
                // ignored. Later entries skip this check.
                if (entry == 0) {
                    ResultUtils.throwOnFailure(result)
                    val session = AuthLoginManager.findSession(sessionId)
                    val state = session?.stage
                    if (state != LoginStage.ONE_CLICK_LOGIN) {
                        return unit
                    }
                }
                val failure: Exception
                try {
                    var outcome: Any? = result
                    when (entry) {
                        0 -> {
                            // Switch-to-SMS starts SMS login (label 2), and cancel finishes the
                            // session. A failure logs a warning and then also starts SMS login
                            // (label 3). Any other type throws NoWhenBranchMatchedException, which
                            // the catch below handles.
                            if (authResult !is OneClickAuthorized) {
                                if (authResult == OneClickSwitchToSms.INSTANCE) {
                                    label = 2
                                    if (AuthLoginManager.startSmsLogin(sessionId, hostActivity, this) === suspended) {
                                        return suspended
                                    }
                                    return unit
                                }
                                if (authResult == OneClickCancelled.INSTANCE) {
                                    AuthLoginManager.finishSession(sessionId)
                                    return unit
                                }
                                if (authResult !is OneClickFailed) {
                                    throw NoWhenBranchMatchedException()
                                }
                                val sinks = Quill.sinksFor(warnLevel, "AuthLoginManager")
                                if (!sinks.isEmpty()) {
                                    val text = try {
                                        "One-click authorization failed, use SMS login. message=" + authResult.message
                                    } catch (t: Throwable) {
                                        Quill.dispatch(sinks, warnLevel, "AuthLoginManager", t, "Quill message supplier failed.")
                                        null
                                    }
                                    if (text != null) {
                                        Quill.dispatch(sinks, warnLevel, "AuthLoginManager", null, text)
                                    }
                                }
                                label = 3
                                if (AuthLoginManager.startSmsLogin(sessionId, hostActivity, this) === suspended) {
                                    return suspended
                                }
                                return unit
                            }
                            // An authorized result first moves the session from ONE_CLICK_LOGIN to
                            // REQUESTING_ONE_CLICK_LOGIN, then completes the login with the token
                            // (label 1).
                            AuthLoginManager.transitionState(sessionId, CoreFactories.singleSetOf(LoginStage.ONE_CLICK_LOGIN),
                                LoginStage.REQUESTING_ONE_CLICK_LOGIN)
                            val token = authResult.token
                            label = 1
                            outcome = AuthLoginManager.completeOneClickLogin(this, activity, token)
                            if (outcome === suspended) {
                                return suspended
                            }
                        }
                        1 -> ResultUtils.throwOnFailure(result)
                        else -> {
                            // Labels 2 and 3 resume after SMS login was started and simply finish.
                            ResultUtils.throwOnFailure(result)
                            return unit
                        }
                    }
                    // LoginSucceeded shows the success toast. LoginFailed shows its message, or
                    // the generic string when the message is null or blank. In both cases the
                    // session is then finished.
                    val loginOutcome = outcome as LoginOutcome
                    if (loginOutcome == LoginSucceeded.INSTANCE) {
                        val applicationContext = activity.applicationContext
                        val string = activity.getString(com.wh.yuyabo.R.string.auth_one_click_login_success)
                        ToastHelper.showText(applicationContext, string, StatusLevel.SUCCESS)
                    } else {
                        if (loginOutcome !is LoginFailed) {
                            throw NoWhenBranchMatchedException()
                        }
                        val applicationContext = activity.applicationContext
                        val message = loginOutcome.message
                        val text = if (message != null && !StringExt.isBlank(message)) {
                            message
                        } else {
                            applicationContext.getString(com.wh.yuyabo.R.string.auth_one_click_center_login_failed)
                        }
                        ToastHelper.showText(applicationContext, text, errorStyle)
                    }
                    AuthLoginManager.finishSession(sessionId)
                    return unit
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    failure = e
                }
                // Any non-cancellation Exception is logged, shown as a toast with its message or
                // the generic string, and followed by finishSession.
                val sinks = Quill.sinksFor(warnLevel, "AuthLoginManager")
                if (!sinks.isEmpty()) {
                    Quill.dispatch(sinks, warnLevel, "AuthLoginManager", failure, "Handle one-click login result failed.")
                }
                val applicationContext = activity.applicationContext
                val message = failure.message
                val text = if (message != null && !StringExt.isBlank(message)) {
                    message
                } else {
                    applicationContext.getString(com.wh.yuyabo.R.string.auth_one_click_center_login_failed)
                }
                ToastHelper.showText(applicationContext, text, errorStyle)
                AuthLoginManager.finishSession(sessionId)
                return unit
            }
            5 -> return refreshLiveRoomToken(result)
            6 -> return launchMiniProgram(result)
            7 -> {
                // Emits loading, runs the call and emits its state or the error.
                var collector = receiver as ValueCollector?
                val entry = label
                when (entry) {
                    0 -> {
                        ResultUtils.throwOnFailure(result)
                        receiver = collector
                        label = 1
                        if (suspend { collector!!.emit(LoadingState) }.startCoroutineUninterceptedOrReturn(this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> ResultUtils.throwOnFailure(result)
                    2 -> collector = capturedFirst as ValueCollector
                    3 -> {
                        ResultUtils.throwOnFailure(result)
                        return unit
                    }
                    else -> {
                        Checks.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                val state: LoadState = try {
                    var response: Any? = result
                    if (entry == 2) {
                        ResultUtils.throwOnFailure(result)
                    } else {
                        val call = capturedSecond as ApiCall
                        val executor = capturedThird as CallExecutor?
                        val handle = call.clone()
                        receiver = null
                        capturedFirst = collector
                        label = 2
                        response = suspend { CallExecutor.execute(executor, handle) }.startCoroutineUninterceptedOrReturn(this)
                        if (response === suspended) {
                            return suspended
                        }
                    }
                    (response as ApiResponse<*>).toState()
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    // Any non-cancellation Exception from executing or converting the response
                    // becomes LoadState.Error, so the collector receives a final state either way.
                    LoadState.Error(e)
                }
                receiver = null
                capturedFirst = null
                label = 3
                if (suspend { collector!!.emit(state) }.startCoroutineUninterceptedOrReturn(this) === suspended) {
                    return suspended
                }
                return unit
            }
            8 -> return loadPlatformInfo(result)
            9 -> return emitChannelResult(result)
            10 -> return handleShareCommand(result)
            11 -> return shareUpstream(result)
            12 -> return unbindScaleDevice(result)
            13 -> return shareReportImage(result)
            14 -> return bindScaleUser(result)
            15 -> return loadBrowseHistory(result)
            16 -> return uploadFeedbackImages(result)
            17 -> return submitFeedback(result)
            18 -> return submitLogoff(result)
            19 -> return loadReservations(result)
            // case 20 (mine page pickup account load): created nowhere (MineViewModel launches its own pickup job); MineViewModel
            // startLoading/finishLoading/openPage/currentTenant and repository fetchMemberAccount exist nowhere; left out
            20 -> throw IllegalStateException("CoroutineTaskLambda case 20")
            21 -> return loadMembership(result)
            22 -> return resolveScanTenant(result)
            // case 23 (mine page WeChat bind/sync with the auth code): created nowhere (MineViewModel runs its own auth job); MineViewModel
            // startLoading/pendingSync/pendingCode/wechatAuthState/wechatAuthCode/releaseWechatAuth and repository syncWechatProfile exist nowhere; left out
            else -> throw IllegalStateException("CoroutineTaskLambda case $caseId")
        }
    }

    /**
     * Used by cases 8 and 20. Only the view model is captured, in capturedSecond, and create cases
     * 8 and 20 read it back from there.
     */
    constructor(model: BaseViewModel, completion: TaskContinuation?, caseId: Int) : super(2, completion) {
        this.caseId = caseId
        capturedSecond = model
    }

    /**
     * Stores the activity in receiver, first in capturedThird, second in capturedFirst and extra
     * in capturedSecond. A caller passing receiver, capturedThird, capturedFirst and
     * capturedSecond in that order gets the same layout back.
     */
    constructor(
        activity: AppCompatActivity,
        first: String?,
        second: String?,
        extra: Any?,
        completion: TaskContinuation?,
        caseId: Int,
    ) : super(2, completion) {
        this.caseId = caseId
        receiver = activity
        capturedThird = first
        capturedFirst = second
        capturedSecond = extra
    }

    /**
     * Case 12 only. The activity sits in capturedThird, which leaves the other slots free for
     * unbindScaleDevice to save locals in.
     */
    constructor(activity: ScaleDeviceManageActivity, completion: TaskContinuation?) : super(2, completion) {
        caseId = 12
        capturedThird = activity
    }

    /**
     * Two-value layout: first goes into capturedSecond and second into capturedThird.
     * capturedFirst and receiver stay null until create or a body writes them.
     */
    constructor(first: Any?, second: Any?, completion: TaskContinuation?, caseId: Int) : super(2, completion) {
        this.caseId = caseId
        capturedSecond = first
        capturedThird = second
    }

    /**
     * Three-value layout in slot order. Where a case uses receiver, create sets it afterwards.
     */
    constructor(first: Any?, second: Any?, third: Any?, completion: TaskContinuation?, caseId: Int) : super(2, completion) {
        this.caseId = caseId
        capturedFirst = first
        capturedSecond = second
        capturedThird = third
    }

    /**
     * Stores target in receiver, first in capturedFirst, text in capturedThird and extra in
     * capturedSecond. This is the layout that refreshLiveRoomToken and case 2 read.
     */
    constructor(
        target: Any?,
        first: Any?,
        text: String?,
        extra: Any?,
        completion: TaskContinuation?,
        caseId: Int,
    ) : super(2, completion) {
        this.caseId = caseId
        receiver = target
        capturedFirst = first
        capturedThird = text
        capturedSecond = extra
    }

    constructor(
        sessionId: String?,
        authResult: OneClickAuthResult,
        activity: Activity,
        hostActivity: Activity,
        completion: TaskContinuation?,
    ) : super(2, completion) {
        caseId = 4
        capturedThird = sessionId
        receiver = authResult
        capturedFirst = activity
        capturedSecond = hostActivity
    }

    /**
     * Case 16 only: the paths go into capturedFirst and the uploader into capturedSecond. receiver
     * and capturedThird later hold the filtered paths and the user id across the credential
     * request.
     */
    constructor(paths: List<*>, uploader: OssUploader, completion: TaskContinuation?) : super(2, completion) {
        caseId = 16
        capturedFirst = paths
        capturedSecond = uploader
    }
}

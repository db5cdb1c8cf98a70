package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.SystemClock
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import java.lang.ref.WeakReference
import java.util.UUID
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import unnamed.CommonUtils3.Companion.buildWechatLoginResult

/**
 * Runs the center login: one transaction at a time (a [LoginTransaction]), moved through its
 * [LoginStage]s by the one-click page, the SMS login page and the mobile-binding pages, and ended
 * by [finishSession]. The center token itself is kept by [CenterSessionManager].
 */
object AuthLoginManager {

    /** Set by the SDK init stage; the one-click and SMS pages link to them. */
    @JvmField @Volatile var userAgreementUrl: String? = null
    @JvmField @Volatile var privacyPolicyUrl: String? = null

    /** Guards [currentTransaction] and its stage. */
    @JvmField val stateLock = Any()

    @JvmField @Volatile var currentTransaction: LoginTransaction? = null

    /** Binding steps run here: they outlive the pages that start them. */
    @JvmField val bindingScope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    /** Intent extra of the SMS login page: the id of the transaction it belongs to. */
    const val EXTRA_SESSION_ID = "auth_login_session_id"

    private const val SMS_LOGIN_ACTIVITY = "com.brivelix.auth.impl.ui.activity.AuthSmsLoginActivity"
    private const val ONE_CLICK_ACTIVITY = "cn.jiguang.verifysdk.CtLoginActivity"

    /** How long the WeChat code of an account without a mobile number waits for its binding (a WeChat code's lifetime). */
    private const val PENDING_BIND_MOBILE_MILLIS = 10 * 60 * 1000L

    private val bindingStages = setOf(
        LoginStage.ONE_CLICK_BINDING, LoginStage.CLOSING_ONE_CLICK_BINDING,
        LoginStage.BINDING_STARTING, LoginStage.SMS_BINDING,
    )

    /** Each stage change and each end publishes a new value, so waiters re-check. */
    private val changes = MutableStateFlow(0L)
    private val ends = HashMap<String, CompletableDeferred<Unit>>()

    private fun changed() {
        changes.value = changes.value + 1
    }

    @JvmStatic
    fun findSession(id: String?): LoginTransaction? = synchronized(stateLock) {
        currentTransaction?.takeIf { id != null && it.id == id }
    }

    /** Moves transaction [id] to [to] only from one of [from]; false when it is gone or elsewhere. */
    @JvmStatic
    fun transitionState(id: String?, from: Set<LoginStage>, to: LoginStage): Boolean {
        val moved = synchronized(stateLock) {
            val transaction = currentTransaction?.takeIf { it.id == id && it.stage in from }
            transaction?.stage = to
            transaction != null
        }
        if (moved) changed()
        return moved
    }

    /** Ends transaction [id]: it is no longer current, and [login] returns. */
    @JvmStatic
    fun finishSession(id: String?) {
        val ended = synchronized(stateLock) {
            val transaction = currentTransaction?.takeIf { it.id == id } ?: return
            currentTransaction = null
            transaction.oneClickBindingPageAwaitJob?.cancel(null)
            ends.remove(transaction.id)
        }
        ended?.complete(Unit)
        changed()
    }

    @JvmStatic
    fun isActivityUsable(activity: Activity): Boolean = !activity.isFinishing && !activity.isDestroyed

    @JvmStatic
    fun isActivityResumed(activity: Activity): Boolean {
        if (!isActivityUsable(activity)) return false
        return (activity as? LifecycleOwner)?.lifecycle?.currentState?.isAtLeast(Lifecycle.State.RESUMED)
            ?: activity.hasWindowFocus()
    }

    /** A transaction lives while it is current and its origin page or application is still there. */
    @JvmStatic
    fun isSessionAlive(transaction: LoginTransaction): Boolean {
        if (findSession(transaction.id) !== transaction) return false
        val origin = transaction.originActivityRef.get() as Activity?
        return (origin != null && isActivityUsable(origin)) || transaction.applicationRef.get() != null
    }

    /** The one-click page counts only while a transaction is on one of its stages. */
    @JvmStatic
    fun isLoginPageActive(activity: Activity): Boolean {
        if (activity.javaClass.name != ONE_CLICK_ACTIVITY || !isActivityUsable(activity)) return false
        val stage = synchronized(stateLock) { currentTransaction?.stage }
        return stage == LoginStage.ONE_CLICK_LOGIN || stage == LoginStage.ONE_CLICK_BINDING ||
            stage == LoginStage.CLOSING_ONE_CLICK_BINDING
    }

    /** True when [candidate] is the SMS login page recorded for [transaction]. */
    @JvmStatic
    fun isSameLoginActivity(candidate: Activity, transaction: LoginTransaction): Boolean =
        transaction.smsLoginActivityRef?.get() === candidate

    /** The page the transaction started from, or the page now on top when that one is gone. */
    @JvmStatic
    suspend fun awaitHostActivity(transaction: LoginTransaction): Activity? {
        val origin = transaction.originActivityRef.get() as Activity?
        if (origin != null && isActivityUsable(origin)) return origin
        return withContext(Dispatchers.Main.immediate) {
            (ActivityTracker.currentActivity?.get() as Activity?)?.takeIf { isActivityUsable(it) }
        }
    }

    /**
     * Starts a login from the page on top (or from [context]) and returns when its transaction
     * ends; the center token it may have stored is [CenterSessionManager]'s.
     */
    @JvmStatic
    suspend fun login(context: Context): Any? = login(context, null, null)

    /** [login] for an entry point that names itself ([entry], [tag]) in the log. */
    @JvmStatic
    suspend fun login(context: Context, entry: String?, tag: String?): Any? {
        val host = (context as? Activity) ?: (ActivityTracker.currentActivity?.get() as Activity?)
            ?: error("No page to start the login from.")
        val id = UUID.randomUUID().toString()
        val transaction = LoginTransaction(id, WeakReference(host), host.javaClass, WeakReference(host.application))
        val end = CompletableDeferred<Unit>()
        val previous = synchronized(stateLock) {
            val old = currentTransaction
            currentTransaction = transaction
            ends[id] = end
            old
        }
        previous?.let { finishSession(it.id) }
        val sinks = Quill.sinksFor(LogLevel.INFO, "AuthLoginManager")
        if (sinks.isNotEmpty()) Quill.dispatch(sinks, LogLevel.INFO, "AuthLoginManager", null, "Login started. entry=$entry tag=$tag")
        startOneClickAuthorization(host, tag)
        end.await()
        return Unit
    }

    /** Shows the SMS login page for transaction [sessionId] again; true when it opened. */
    @JvmStatic
    suspend fun restartLogin(activity: Activity, sessionId: String): Any? {
        transitionState(sessionId, bindingStages, LoginStage.STARTING)
        return openSmsLogin(sessionId, activity)
    }

    @JvmStatic
    fun isLoginSuccess(result: Any?): Boolean = result == true

    /** Opens the SMS login page for transaction [sessionId] over [host]. */
    @JvmStatic
    suspend fun openSmsLogin(sessionId: String?, host: Activity): Boolean {
        if (findSession(sessionId) == null) return false
        withContext(Dispatchers.Main.immediate) {
            host.startActivity(Intent().setClassName(host, SMS_LOGIN_ACTIVITY).putExtra(EXTRA_SESSION_ID, sessionId))
        }
        return true
    }

    /** Opens the SMS login page for transaction [sessionId] over its host page; false when either is gone. */
    suspend fun openSmsLogin(sessionId: String?): Boolean {
        val transaction = findSession(sessionId) ?: return false
        val host = awaitHostActivity(transaction) ?: return false
        return openSmsLogin(sessionId, host)
    }

    /** A compiled-form frame entered again after its body finished: the body's result (a failure is thrown). */
    private fun resumedResult(result: Any?): Any? {
        ResultUtils.throwOnFailure(result)
        return result
    }

    /** For state-machine callers: whether one-click login can be offered; see [oneClickAvailable]. */
    fun checkOneClickAvailability(context: Context?, continuation: Continuation<Any?>): Any? {
        if (continuation is OneClickAvailabilityContinuation && continuation.label < 0) {
            continuation.label -= Int.MIN_VALUE
            return resumedResult(continuation.result)
        }
        return (suspend { oneClickAvailable(context) }).startCoroutineUninterceptedOrReturn(OneClickAvailabilityContinuation(this, continuation))
    }

    /** One-click login can be offered: the SDK is up and its pre-login succeeded (as the prefetch checks it). */
    suspend fun oneClickAvailable(context: Context?): Boolean {
        val from = context ?: (ActivityTracker.currentActivity?.get() as Context?) ?: return false
        return OneClickAuthHelper.requestLoginToken(from, true) === PreLoginResult.READY
    }

    /**
     * For state-machine callers: starts the one-click login of the current transaction from [activity] (its
     * host page when null); where one-click can't be used, the SMS login page opens instead.
     */
    fun startOneClickAuthorization(continuation: Continuation<Any?>, activity: Activity?, tag: String?): Any? {
        if (continuation is AuthLoginContinuation && continuation.owner != null && continuation.label < 0) {
            continuation.label -= Int.MIN_VALUE
            return resumedResult(continuation.result)
        }
        val frame = AuthLoginContinuation(this, continuation).also { it.activity = activity; it.tag = tag }
        return (suspend { startOneClickAuthorization(frame.activity, frame.tag) }).startCoroutineUninterceptedOrReturn(frame)
    }

    /**
     * Starts the one-click login of the current transaction from [activity] (its host page when null): the
     * authorization page's answer goes to the one-click result handler; where one-click can't be used, the SMS
     * login page opens instead.
     */
    suspend fun startOneClickAuthorization(activity: Activity?, tag: String?): Any? {
        val transaction = synchronized(stateLock) { currentTransaction }
        val host = activity ?: transaction?.let { awaitHostActivity(it) }
        if (transaction == null || host == null) return false
        if (!oneClickAvailable(host)) return fallBackToSms(null)
        if (!transitionState(transaction.id, setOf(LoginStage.STARTING), LoginStage.ONE_CLICK_LOGIN)) return false
        val id = transaction.id
        @Suppress("UNCHECKED_CAST")
        val started = withContext(Dispatchers.Main.immediate) {
            OneClickAuthHelper.startLoginAuth(
                host,
                // The page as the login shows it: its SMS link and its WeChat button (login from the page).
                SwitchCallback(19, host, SwitchCallback(9, id, host)) as (ActivityOnceCallback) -> Unit,
                { _, token, _ -> handleOneClickResult(id, OneClickAuthorized(token.orEmpty()), host) },
                { state, detail ->
                    handleOneClickResult(id, when (state) {
                        ActivityReadyState.INSTANCE -> OneClickSwitchToSms.INSTANCE
                        6002 -> OneClickCancelled.INSTANCE
                        else -> OneClickFailed(detail as? String)
                    }, host)
                },
            )
        }
        return started || restartLogin(host, id) == true
    }

    /** The authorization page's answer for transaction [sessionId] goes to the one-click result handler. */
    private fun handleOneClickResult(sessionId: String, result: OneClickAuthResult, host: Activity) {
        bindingScope.launch {
            // Without a token the page is done: it closes (if still open) and is free for the next login.
            if (result !is OneClickAuthorized) StartupTaskCoroutine(5).run()
            @Suppress("UNCHECKED_CAST")
            (CoroutineTaskLambda(sessionId, result, host, host, null) as suspend CoroutineScope.() -> Unit).invoke(this)
        }
    }

    /** For state-machine callers: the one-click page's carrier [token] logs in; see [loginWithOneClickToken]. */
    @JvmStatic
    fun completeOneClickLogin(continuation: Continuation<Any?>, activity: Activity?, token: String?): Any? =
        (suspend { loginWithOneClickToken(token) }).startCoroutineUninterceptedOrReturn(continuation)

    /**
     * The carrier [token] buys the center token, which is stored and the one-click page closed:
     * [LoginSucceeded]; a refusal gives [LoginFailed] with the server's message.
     */
    suspend fun loginWithOneClickToken(token: String?): LoginOutcome {
        val repository = AuthRepository()
        val response = repository.client.authService().oneClickLogin(OneClickTokenRequest(token.orEmpty()))
        repository.loginWithToken(response)
        if (response.code != 0) return LoginFailed(response.message)
        // Closing the page also frees it for the next login.
        StartupTaskCoroutine(5).run()
        return LoginSucceeded.INSTANCE
    }

    /**
     * The one-click binding page of transaction [sessionId] answered bind request [bindingKey] with
     * the carrier [token]: the number is bound, the center token stored and the login ends; a
     * refusal goes the way of [handleBindingFailure].
     */
    @JvmStatic
    suspend fun completeBindingWithToken(sessionId: String?, bindingKey: String?, token: String): Any? {
        val repository = AuthRepository()
        val response = repository.client.authService().oneClickBind(OneClickTokenRequest(token, bindingKey))
        if (response.code != 0) return handleBindingFailure(sessionId, bindingKey, response.message)
        repository.loginWithToken(response)
        OneClickAuthHelper.dismissAuthPage()
        finishSession(sessionId)
        return true
    }

    /** For state-machine callers: one-click login can't go on ([text] says why); see [fallBackToSms]. */
    fun confirmSmsFallback(text: String?, continuation: Continuation<Any?>): Any? {
        if (continuation is SmsFallbackContinuation && continuation.label < 0) {
            continuation.label -= Int.MIN_VALUE
            return resumedResult(continuation.result)
        }
        val frame = SmsFallbackContinuation(this, continuation).also { it.text = text }
        return (suspend { fallBackToSms(frame.text) }).startCoroutineUninterceptedOrReturn(frame)
    }

    /** The user is told why one-click login can't go on ([text]), and the SMS login page takes over. */
    suspend fun fallBackToSms(text: String?): Any? {
        val transaction = synchronized(stateLock) { currentTransaction } ?: return false
        val host = awaitHostActivity(transaction) ?: return false
        if (!text.isNullOrBlank()) {
            withContext(Dispatchers.Main.immediate) { ToastHelper.showText(host.applicationContext, text, StatusLevel.WARNING) }
        }
        return restartLogin(host, transaction.id)
    }

    /** For state-machine callers: opens the SMS login page of the current transaction over [activity] (its host page when null). */
    fun openSmsLoginPage(continuation: Continuation<Any?>, activity: Activity?, phone: String?): Any? {
        if (continuation is SmsLoginContinuation && continuation.label < 0) {
            continuation.label -= Int.MIN_VALUE
            return resumedResult(continuation.result)
        }
        val frame = SmsLoginContinuation(this, continuation).also { it.phone = phone }
        return (suspend {
            val id = synchronized(stateLock) { currentTransaction?.id }
            if (activity != null) openSmsLogin(id, activity) else openSmsLogin(id)
        }).startCoroutineUninterceptedOrReturn(frame)
    }

    /** For state-machine callers: the SMS login page [activity] runs transaction [sessionId]; returns when the transaction has ended. */
    @JvmStatic
    fun runSmsLogin(activity: Activity?, sessionId: String?, continuation: Continuation<Any?>): Any? {
        if (continuation is SmsLoginSuspend && continuation.label < 0) {
            continuation.label -= Int.MIN_VALUE
            return resumedResult(continuation.result)
        }
        val frame = SmsLoginSuspend(continuation).also { it.walletId = sessionId }
        return (suspend {
            if (activity == null) false
            else {
                findSession(sessionId)?.smsLoginActivityRef = WeakReference(activity)
                collectSessionState(sessionId)
            }
        }).startCoroutineUninterceptedOrReturn(frame)
    }

    /**
     * WeChat login chosen on the one-click page of transaction [sessionId] (opened over [host]): WeChat's code
     * buys the center token and the login ends. Throws when WeChat can't be asked or the center refuses.
     */
    suspend fun loginWithWechat(sessionId: String?, host: Activity, oneClickPage: Activity): Any? {
        if (!transitionState(sessionId, setOf(LoginStage.ONE_CLICK_LOGIN), LoginStage.STARTING_WECHAT)) return false
        val state = WechatHelper.createTransaction("login_")
        // Listening starts before the request is sent, so a fast answer is not missed.
        val answer = bindingScope.async(start = CoroutineStart.UNDISPATCHED) {
            @Suppress("UNCHECKED_CAST")
            (WechatHelper.authResponses as Flow<AuthResult>).first { it.state == state }
        }
        if (!WechatHelper.sendAuthRequest(state)) {
            answer.cancel()
            throw IllegalStateException()
        }
        val result = answer.await()
        val code = result.code?.takeIf { result.errCode == 0 } ?: throw IllegalStateException(result.errStr)
        val outcome = bindAuthCode(sessionId, host, code)
        if (outcome is FailedLogin) throw IllegalStateException(outcome.message)
        OneClickAuthHelper.dismissAuthPage()
        // An account without a mobile number stays in its login: the bind-mobile page ends it.
        if (outcome is AuthSuccess) finishSession(sessionId)
        return true
    }

    /**
     * The center's answer to the WeChat login of transaction [sessionId] with [code]: [AuthSuccess] once the
     * center token is stored; an account with no mobile number yet ([NeedBindMobile]) keeps the code for the
     * bind-mobile page, which opens over [host]; a refusal is [FailedLogin].
     */
    suspend fun bindAuthCode(sessionId: String?, host: Activity, code: String): BindState {
        val repository = AuthRepository()
        val response = repository.wechatLogin(code)
        repository.loginWithToken(response)
        val outcome = DismissCallback()
        AuthStateCollector(1, outcome).emit(ApiResponse3<Any?>(response.code, response.message, response.data).buildWechatLoginResult(code).toResult())
        val state = outcome.value as BindState
        if (state is NeedBindMobile) {
            val bindSessionId = UUID.randomUUID().toString()
            TimedCache.cache[bindSessionId] = AuthPendingBindMobileContext(state.wechatCode, SystemClock.elapsedRealtime() + PENDING_BIND_MOBILE_MILLIS)
            if (startBindingFlow(sessionId, bindSessionId) == true) {
                @Suppress("UNCHECKED_CAST")
                withContext(Dispatchers.Main.immediate, StartBindMobileAction(sessionId, host, bindSessionId, null) as suspend CoroutineScope.() -> Any?)
            }
        }
        return state
    }

    /** For state-machine callers that pass their own continuation. */
    @JvmStatic
    fun startSmsLogin(sessionId: String?, host: Activity, continuation: Continuation<Any?>): Any? =
        (suspend { openSmsLogin(sessionId, host) }).startCoroutineUninterceptedOrReturn(continuation)

    /** Closes the SMS login page of transaction [sessionId], if it is open. */
    @JvmStatic
    fun dismissSmsPage(sessionId: String?) {
        val page = findSession(sessionId)?.smsLoginActivityRef?.get() as Activity?
        if (page != null && isActivityUsable(page)) page.finish()
    }

    /** Returns when transaction [key] has ended. */
    @JvmStatic
    suspend fun collectSessionState(key: String?): Any? {
        val end = synchronized(stateLock) { ends[key] } ?: return Unit
        end.await()
        return Unit
    }

    /** The SMS login page open for transaction [sessionId], if it is still usable. */
    suspend fun findSmsLoginActivity(sessionId: String?): Activity? = withContext(Dispatchers.Main.immediate) {
        (findSession(sessionId)?.smsLoginActivityRef?.get() as Activity?)?.takeIf { isActivityUsable(it) }
    }

    /**
     * Starts the mobile binding of transaction [sessionId] for the bind session [bindSessionId]:
     * false when the transaction is gone or already binding.
     */
    @JvmStatic
    suspend fun startBindingFlow(sessionId: String?, bindSessionId: String?): Any? {
        val started = synchronized(stateLock) {
            val transaction = currentTransaction?.takeIf { it.id == sessionId && it.stage !in bindingStages }
            transaction?.pendingBindSessionId = bindSessionId
            transaction?.stage = LoginStage.BINDING_STARTING
            transaction != null
        }
        if (started) changed()
        return started
    }

    /** A failed binding of transaction [sessionId] goes back to the SMS login page. */
    @JvmStatic
    suspend fun retryBinding(sessionId: String?, bindingKey: String?, message: String?): Any? {
        val transaction = findSession(sessionId) ?: return false
        val host = awaitHostActivity(transaction) ?: return false
        return restartLogin(host, transaction.id)
    }

    /** Shows the login page of transaction [sessionId] again over its host page; false when either is gone. */
    @JvmStatic
    suspend fun resumeLoginHost(sessionId: String?): Any? {
        val transaction = findSession(sessionId) ?: return false
        val host = awaitHostActivity(transaction) ?: return false
        return restartLogin(host, transaction.id)
    }

    /**
     * The one-click binding of transaction [sessionId] failed: the host page shows [message]
     * (or [title] when there is none), then the same as a retry from the SMS page.
     */
    suspend fun handleBindingFailure(sessionId: String?, bindingKey: String?, message: String?, title: String? = null): Any? {
        val content = message?.takeIf { it.isNotBlank() } ?: title
        val activity = findSession(sessionId)?.let { awaitHostActivity(it) }
        if (activity != null && content != null) {
            withContext(Dispatchers.Main.immediate) { ToastHelper.showText(activity.applicationContext, content, StatusLevel.ERROR) }
        }
        return retryBinding(sessionId, bindingKey, message)
    }

    /** The mobile-binding page bound [phone]: the current transaction's login is done. */
    @JvmStatic
    fun emitBindingCompleted(phone: String?) {
        val id = synchronized(stateLock) { currentTransaction?.takeIf { it.stage in bindingStages }?.id }
        if (id != null) finishSession(id)
    }

    /** The user left the mobile-binding page without binding [phone]: the login ends unbound. */
    @JvmStatic
    fun emitBindingCancelled(phone: String?) {
        val id = synchronized(stateLock) { currentTransaction?.takeIf { it.stage in bindingStages }?.id }
        if (id != null) finishSession(id)
    }

    /** The mobile-binding page of [phone] is going away: the SMS login page it covered closes too. */
    @JvmStatic
    fun onUserActivityDestroyed(phone: String?) {
        val page = synchronized(stateLock) { currentTransaction?.smsLoginActivityRef?.get() } as Activity?
        if (page != null && isActivityUsable(page)) page.finish()
    }

    /** For state-machine callers: shows the SMS login page of transaction [sessionId] over [host] again. */
    @JvmStatic
    fun reopenLoginPage(continuation: Continuation<Any?>, sessionId: String?, host: Activity?): Any? =
        (suspend { if (host == null || sessionId == null) false else restartLogin(host, sessionId) })
            .startCoroutineUninterceptedOrReturn(continuation)

    /** Returns when transaction [sessionId]'s binding request [key] has been answered (see [collectBindingResult]). */
    @JvmStatic
    suspend fun collectBindingRequest(sessionId: String?, key: String?): Any? = collectBindingResult(sessionId)

    /** The one-click binding page answered request [bindingKey] of transaction [sessionId]: it no longer needs awaiting. */
    @JvmStatic
    fun onBindingResultReceived(sessionId: String?, bindingKey: String?) {
        val answered = synchronized(stateLock) {
            currentTransaction?.takeIf { it.id == sessionId && it.pendingBindSessionId == bindingKey }
                ?.oneClickBindingPageAwaitJob?.also { currentTransaction?.oneClickBindingPageAwaitJob = null }
        }
        answered?.cancel(null)
        changed()
    }

    /** The user picked another number on the one-click binding page: the SMS bind-mobile page takes over. */
    @JvmStatic
    fun switchBinding(sessionId: String?, bindingKey: String?): Boolean =
        transitionState(sessionId, setOf(LoginStage.ONE_CLICK_BINDING), LoginStage.CLOSING_ONE_CLICK_BINDING)

    /** The user closed the one-click binding page: the login of transaction [sessionId] ends unbound. */
    @JvmStatic
    fun closeBinding(sessionId: String?, bindingKey: String?) {
        if (findSession(sessionId)?.stage in bindingStages) finishSession(sessionId)
    }

    /** A one-click binding that failed while transaction [sessionId] was on one of [stages] goes back to the SMS login page. */
    @JvmStatic
    suspend fun failOneClickBinding(sessionId: String?, bindingKey: String?, stages: Set<LoginStage>, message: String?): Any? {
        if (findSession(sessionId)?.stage !in stages) return false
        return handleBindingFailure(sessionId, bindingKey, message)
    }

    /** Returns when transaction [key] has left the binding stages: the stage it reached, or null when it ended. */
    @JvmStatic
    suspend fun collectBindingResult(key: String?): Any? {
        changes.first { findSession(key)?.stage !in bindingStages }
        return findSession(key)?.stage
    }
}

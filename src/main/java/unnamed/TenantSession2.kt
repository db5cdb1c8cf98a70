/*
 * Builds one JavaScript bridge module whose kind decides both what its five untyped slots hold and
 * which web APIs it registers. The constructor fills delegate, resolver, action, responder and
 * state with lambdas or a repository, and register casts each slot back to the function type it
 * expects for that kind. Handlers resolve a lifecycle scope for the page, launch their work
 * undispatched on it and answer through the responder slot. The companion helpers turn raw
 * argument text into a MiniProgramRequest for the WeChat launch. The casts only hold when init and
 * register see the same kind, because the slot layout differs between the two branches.
 */
package unnamed

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

// Kind 0 serves the login and tenant APIs, any other kind the WeChat and user info APIs.
internal class TenantSession2(private val kind: Int) : BridgeModule {
    /**
     * These slots hold different types per kind, so every read below must cast to the layout
     * chosen in init.
     */
    private val delegate: Any
    private val resolver: Any
    private val action: Any
    private val responder: Any
    private val state: Any

    init {
        // Kind 1 gets the user info layout and any other kind gets the login and token layout;
        // register uses the same split on 0 versus the rest.
        when (kind) {
            1 -> {
                val scopeOf = { session: WebViewSession -> (session.activity as? LifecycleOwner)?.lifecycleScope }
                val perform = { _: Any, _: BridgeReply -> }
                val send = { callback: BridgeReply, response: ApiResponse2 -> callback.dispatchResponse(response) }
                // Only kind 1 has this flag; it starts false and is exposed below as
                // refreshInFlight.
                state = AtomicBoolean(false)
                delegate = UserInfoRepositoryImpl
                resolver = scopeOf
                action = perform
                responder = send
            }
            else -> {
                // In this layout state carries the scope lookup, so the refreshToken and
                // refreshUserLiveRoomToken handlers read the scope from state rather than from
                // resolver.
                val openLogin = { _: WebViewSession, _: BridgeReply -> }
                val refresh: suspend (WebViewSession, BridgeReply) -> Unit =
                    { session, reply -> BackgroundTaskContinuation(this, session, reply, null, 2).invokeSuspend(Unit) }
                val refreshRoomToken: suspend (String?) -> ApiResponse2? = { null }
                val deliver = { _: BridgeReply, _: ApiResponse2? -> }
                val scopeOf = { session: WebViewSession -> (session.activity as? LifecycleOwner)?.lifecycleScope }
                delegate = openLogin
                resolver = refresh
                action = refreshRoomToken
                responder = deliver
                state = scopeOf
            }
        }
    }

    // JsApiDispatcher (the share, mini program, pay and user info handlers in Java form) reads the
    // scope lookup, the user info repository and kind 1's refresh-in-flight flag under these names.
    @JvmField
    val invoker: Any = if (kind == 1) resolver else state
    /**
     * The cast runs at each call, so calling this is only sound for kind 1, where delegate is the
     * repository; for any other kind it throws ClassCastException.
     */
    @JvmField
    val profileApiFactory: () -> UserInfoRepository = { delegate as UserInfoRepository }
    /**
     * For kind 1 this is the AtomicBoolean; for other kinds it is the scope lookup.
     */
    @JvmField
    val refreshInFlight: Any = state

    /**
     * Returns null silently for blank args, and logs a warning before returning null when the text
     * is not a parsable JSON object.
     */
    private fun parseTenantId(args: String?): String? {
        val text = args?.trim() ?: ""
        if (text.isEmpty()) {
            return null
        }
        if (text.startsWith("{")) {
            val parsed = runCatching { JSONObject(text) }
            if (parsed.exceptionOrNull() == null) {
                // The value is trimmed and an empty result becomes null, so {"tenantId":" 42 "}
                // yields "42".
                val tenantId = parsed.getOrThrow().optString("tenantId", "").trim().takeIf { it.isNotEmpty() }
                // A tenant id of "0" counts as absent, so {"tenantId":0} yields null.
                return if (tenantId != null && tenantId != "0") tenantId else null
            }
            logWarning("invalid refresh user live room token args")
            return null
        }
        logWarning("invalid refresh user live room token args")
        return null
    }

    /**
     * The repository call runs on the IO dispatcher, and the JSON is built after it returns.
     */
    suspend fun fetchUserInfo(repository: UserInfoRepository, args: String?): ApiResponse2 {
        val user = withContext(Dispatchers.IO) {
            repository.loadUserInfo(args)
        }
        // Every key is always written: missing text fields become JSON null, while points and
        // welfareCount are written as they are.
        if (user != null) {
            val data = JSONObject()
                .putOrNull("id", user.userId)
                .putOrNull("avatarUrl", user.avatarUrl)
                .putOrNull("nickname", user.nickname)
                .putOrNull("mobile", user.mobile)
                .put("points", user.points)
                .put("welfareCount", user.welfareCount)
                .putOrNull("userType", user.userType)
                .putOrNull("storeId", user.storeId)
                .putOrNull("registerTime", user.registerTime)
                .putOrNull("createTime", user.createTime)
                .putOrNull("memberDisplayName", user.memberDisplayName)
            // Code 0 with the user object marks success; a null user gives code 5008 and no data.
            return ApiResponse2(0, data, "ok")
        }
        return ApiResponse2(5008, null, "refresh user info failed")
    }

    /**
     * org.json removes a key when put receives null, so JSONObject.NULL keeps the key present with
     * a JSON null value.
     */
    private fun JSONObject.putOrNull(key: String, value: Any?): JSONObject =
        put(key, value ?: JSONObject.NULL)

    /**
     * Dispatch is skipped when Quill returns no sinks for WARN under this tag.
     */
    private fun logWarning(message: String) {
        val sinks = Quill.sinksFor(LogLevel.WARN, "TenantWebBridge")
        if (sinks.isNotEmpty()) {
            Quill.dispatch(sinks, LogLevel.WARN, "TenantWebBridge", null, message)
        }
    }

    // The page still stands: its activity is neither finishing nor destroyed and its web view is
    // in a window.
    private fun isAttached(session: WebViewSession): Boolean =
        !session.activity.isFinishing && !session.activity.isDestroyed && session.webView.isAttachedToWindow

    /**
     * Kind 0 registers the login and token APIs; every other kind registers the WeChat share, mini
     * program, pay and user info APIs.
     */
    override fun register(gateway: CenterBridge2) = with(gateway) {
        // The gateway has its own kind and delegate, so this module's are named in full.
        when (this@TenantSession2.kind) {
            0 -> {
                // Runs synchronously on the calling thread, with no lifecycle scope involved.
                registerJs("jumpToLogin", "1.0.0") { session, _, callback ->
                    @Suppress("UNCHECKED_CAST")
                    (this@TenantSession2.delegate as (WebViewSession, BridgeReply) -> Unit)(session, callback)
                }
                // When the scope lookup returns null nothing is launched and the callback is never
                // answered.
                registerJs("refreshToken", "1.2.0") { session, _, callback ->
                    @Suppress("UNCHECKED_CAST")
                    val scope = (state as (WebViewSession) -> CoroutineScope?)(session)
                    // UNDISPATCHED runs the coroutine on the current thread until its first
                    // suspension, so the refresh starts before the handler returns.
                    scope?.launch(start = CoroutineStart.UNDISPATCHED) {
                        @Suppress("UNCHECKED_CAST")
                        (resolver as suspend (WebViewSession, BridgeReply) -> Unit)(session, callback)
                    }
                }
                registerJs("refreshUserLiveRoomToken", "1.3.2.2") { session, args, callback ->
                    val tenantId = parseTenantId(args)
                    @Suppress("UNCHECKED_CAST")
                    val scope = (state as (WebViewSession) -> CoroutineScope?)(session)
                    scope?.launch(start = CoroutineStart.UNDISPATCHED) {
                        @Suppress("UNCHECKED_CAST")
                        val response = (action as suspend (String?) -> ApiResponse2?)(tenantId)
                        @Suppress("UNCHECKED_CAST")
                        (responder as (BridgeReply, ApiResponse2?) -> Unit)(callback, response)
                    }
                }
            }
            else -> {
                // Args that are not a JSON object are passed on as an empty object.
                // JsApiDispatcher holds the share and pay handlers.
                registerBridgeMethod("shareLinkToWechat", "1.0.0", JsApiDispatcher(this@TenantSession2, 0))
                registerJs("openWeChatMiniProgram", "1.2.0") { session, args, callback ->
                    val params = parseArgs(args) ?: JSONObject()
                    val request = buildMiniProgramOptions(args, params)
                    // With no userName or appId the request is null and no reply is sent.
                    if (request != null) {
                        openMiniProgram(session, request, callback)
                    }
                }
                registerBridgeMethod("pay", "1.0.0", JsApiDispatcher(this@TenantSession2, 2))
                // Registered without a version, and it resolves its scope through
                // lifecycleScopeOf, which also checks that the page is attached.
                registerJs("refreshUserInfo") { session, args, callback ->
                    lifecycleScopeOf(session)?.launch(start = CoroutineStart.UNDISPATCHED) {
                        reply(callback, fetchUserInfo(this@TenantSession2.delegate as UserInfoRepository, args))
                    }
                }
            }
        }
    }

    /**
     * Returns null when the page is finishing, destroyed or detached, or when its activity is not
     * a LifecycleOwner.
     */
    fun lifecycleScopeOf(session: WebViewSession): CoroutineScope? {
        if (isAttached(session)) {
            val owner = session.activity as? LifecycleOwner
            if (owner != null) {
                return owner.lifecycleScope
            }
        }
        return null
    }

    /**
     * For kind 1 the responder forwards the response to callback.dispatchResponse.
     */
    fun reply(callback: BridgeReply, response: ApiResponse2) {
        @Suppress("UNCHECKED_CAST")
        (responder as (BridgeReply, ApiResponse2) -> Unit)(callback, response)
    }

    /**
     * The resolver lookup used here does not check attachment, only whether the activity is a
     * LifecycleOwner.
     */
    fun openMiniProgram(session: WebViewSession, request: MiniProgramRequest, callback: BridgeReply) {
        @Suppress("UNCHECKED_CAST")
        val scope = (resolver as (WebViewSession) -> CoroutineScope?)(session)
        // Without a scope the callback is answered at once with code -1.
        if (scope == null) {
            reply(callback, ApiResponse2(-1, null, "web lifecycle unavailable"))
            return
        }
        // The launch and WeChat's answer (CoroutineTaskLambda 6) reply through the responder.
        @Suppress("UNCHECKED_CAST")
        scope.launch(
            start = CoroutineStart.UNDISPATCHED,
            block = CoroutineTaskLambda(BridgeHandlerContext(null, responder, null), request, callback, null, 6)
                as suspend CoroutineScope.() -> Unit
        )
    }

    companion object {
        // Returns the first value among the keys that is neither blank nor "null".
        @JvmStatic
        fun firstNonEmpty(json: JSONObject, vararg keys: String): String {
            // Keys are tried in order, so {"userName":"","appId":"wx1"} with keys userName, appId
            // gives "wx1"; an empty string is returned when none match.
            for (key in keys) {
                val value = json.optString(key, "")
                // optString reads a JSON null as the text "null", so that value is skipped like a
                // blank one.
                if (!value.isBlank() && value != "null") {
                    return value
                }
            }
            return ""
        }

        // Unwraps a nested "args" object when present, otherwise returns the parsed payload itself.
        @JvmStatic
        fun parseArgs(raw: String?): JSONObject? {
            // Blank or null input gives an empty object, not null.
            val text = raw?.trim() ?: ""
            if (text.isBlank()) {
                return JSONObject()
            }
            // Text that does not start with "{", or that fails to parse, gives null.
            if (text.startsWith("{")) {
                var json = runCatching { JSONObject(text) }.getOrNull()
                if (json != null) {
                    // A nested object is returned as is; a nested string is parsed, so
                    // {"args":"{\"appId\":\"x\"}"} gives {"appId":"x"}.
                    if (json.has("args") && !json.isNull("args")) {
                        val nested = json.opt("args")
                        if (nested != null) {
                            if (nested is JSONObject) {
                                return nested
                            }
                            val nestedText = nested.toString().trim()
                            if (!nestedText.isBlank() && nestedText != "null") {
                                val nestedJson = runCatching { JSONObject(nestedText) }.getOrNull()
                                if (nestedJson != null) {
                                    // If the nested value does not parse, for example {"args":5},
                                    // the outer object is returned unchanged.
                                    json = nestedJson
                                }
                            }
                        }
                    }
                    return json
                }
            }
            return null
        }

        @JvmStatic
        fun buildMiniProgramOptions(rawArgs: String?, params: JSONObject): MiniProgramRequest? {
            // userName wins over appId; with neither there is no request.
            val userName = firstNonEmpty(params, "userName", "appId")
            if (userName.isBlank()) {
                return null
            }
            var path: String? = firstNonEmpty(params, "path")
            // firstNonEmpty never returns null, so this maps an empty path to null.
            if (path.isNullOrBlank()) {
                path = null
            }
            var extraData: String? = null
            if (params.has("extraData") && !params.isNull("extraData")) {
                val extra = params.opt("extraData")
                if (extra != null) {
                    val extraText = extra.toString().trim()
                    // A nested object is kept as its JSON text, while blank, "null" and "{}" leave
                    // extraData null.
                    if (!extraText.isBlank() && extraText != "null" && extraText != "{}") {
                        extraData = extraText
                    }
                }
            }
            // envVersion takes priority over miniProgramType, and opt returns null when a key is
            // absent.
            val rawType = params.opt("envVersion") ?: params.opt("miniProgramType")
            val type = rawType?.toString()?.trim() ?: ""
            // Matching ignores case and works on the text form, so "Trial" gives TEST, the number
            // 2 gives PREVIEW, and a missing or unknown value gives RELEASE.
            val programType = if (type == "1" || type.equals("test", ignoreCase = true) || type.equals("trial", ignoreCase = true)) {
                BuildChannel.TEST
            } else if (type == "2" || type.equals("preview", ignoreCase = true) || type.equals("develop", ignoreCase = true)) {
                BuildChannel.PREVIEW
            } else {
                BuildChannel.RELEASE
            }
            // The raw args text is passed through unchanged with the parsed fields.
            return MiniProgramRequest(userName, path, extraData, programType, rawArgs)
        }
    }
}

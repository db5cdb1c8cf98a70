/*
 * Runs the live reservation bridge. Both bridge methods are registered with the same handler class
 * and differ only in the index 0 or 1. buildReserveRequest checks the page, login, arguments, user
 * and tenant in a fixed order, and it stops at the first failure. It returns either a
 * LiveBridgeSessionKey or an error response. The key is what reserveLiveCalendar and
 * cancelReserveLiveCalendar take, so it must be built before either one runs. Each of those two
 * runs the server call on the IO dispatcher before the calendar step, and the calendar step runs
 * only when that call succeeds.
 */
package unnamed

import android.app.Activity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

//  直播预约支持。
//  - reserveLive       -> 先执行预约请求，成功后插入日历提醒
//  - cancelReserveLive -> 先执行取消预约请求，成功后删除日历提醒
//  - 两者都校验登录、userId、tenantId，且直播租户需与当前租户一致。

class LiveCalendarBridge : BridgeModule {

    /**
     * These providers are looked up again on every call. Each call site wraps them in runCatching,
     * so a lookup that throws counts the same as one that returns null.
     */
    private val authCapabilityProvider: () -> ThemeAware? = { AsterManager.instance.getCapability(ThemeAware::class.java) }
    private val tenantCapabilityProvider: () -> SessionManager? = { AsterManager.instance.getCapability(SessionManager::class.java) }

    // Named as their readers name them (ApiCallCoroutine, the calendar lambdas, PermissionCheckCoroutine).
    // calendarEventStore and reminderConfig: nothing reads them and no class of those names exists; left out.
    @JvmField val liveIdGenerator = MultiTypeHandler(25)
    @JvmField val resultParser = MultiKindHelper(26)
    @JvmField val reservationLimiter = DispatchFunction2(9)

    override fun register(registrar: NetworkBridge) {
        registrar.registerBridgeMethod(
            "reserveLive",
            "1.2.0",
            LiveBridgeHandler(this, 0)
        )
        registrar.registerBridgeMethod(
            "cancelReserveLive",
            "1.2.0",
            LiveBridgeHandler(this, 1)
        )
    }

    suspend fun reserveLiveCalendar(
        activity: Activity,
        key: LiveBridgeSessionKey
    ): ApiResponse2 {
        // The third argument to ApiCallCoroutine is the only difference between the reserve call
        // (1) and the cancel call (0).
        val response = withContext(Dispatchers.IO) {
            ApiCallCoroutine(this@LiveCalendarBridge, key, 1).invoke(this)
        }
        val fail = response.exceptionOrNull()
        // On failure the result code is -1 and the message falls back to fixed text when the
        // exception has none. The calendar step is skipped.
        if (fail != null) return ApiResponse2(-1, null, fail.message ?: "预约失败")
        // A null success value becomes an empty LiveBookCreateResp, so getLiveName may return null
        // and the name from the JS parameters is used instead.
        val data = response.getOrNull() as LiveBookCreateResp? ?: LiveBookCreateResp()
        // 日历名优先用后端返回的 liveName，为 null 时用 JS 参数里的 liveName
        val liveName = data.getLiveName() ?: key.params.liveName
        // When both names are null, the name part of the text is simply empty.
        val scheduleText = "【开播提醒】${liveName ?: ""}已开始！"
        @Suppress("UNCHECKED_CAST")
        val inserted = withContext(
            Dispatchers.IO,
            CalendarSuspendLambda(this, activity, scheduleText, data, key, null) as suspend CoroutineScope.() -> Boolean
        )
        Quill.i("LiveWebBridge") {
            "Reserve live calendar result. liveId=${key.params.liveId} tenantId=${key.tenantId} inserted=$inserted"
        }
        // Success is reported even when inserted is false. The calendar result is only logged.
        return ApiResponse2(0, true, "ok")
    }

    suspend fun cancelReserveLiveCalendar(
        activity: Activity,
        key: LiveBridgeSessionKey
    ): ApiResponse2 {
        val response = withContext(Dispatchers.IO) {
            ApiCallCoroutine(this@LiveCalendarBridge, key, 0).invoke(this)
        }
        val fail = response.exceptionOrNull()
        // Same failure handling as reserve, with its own fallback message and no calendar
        // deletion.
        if (fail != null) return ApiResponse2(-1, null, fail.message ?: "取消预约失败")
        @Suppress("UNCHECKED_CAST")
        val deleted = withContext(
            Dispatchers.IO,
            BackgroundTaskContinuation(this, activity, key, null, 5) as suspend CoroutineScope.() -> Boolean
        )
        Quill.i("LiveWebBridge") {
            "Cancel reserve live calendar result. liveId=${key.params.liveId} tenantId=${key.tenantId} deleted=$deleted"
        }
        // As with reserve, deleted only affects the log and not the returned code.
        return ApiResponse2(0, true, "ok")
    }

    // bridge 入口通用前置：校页面 -> 校登录 -> 解析参数 -> 校 liveId/userId/tenantId
    fun buildReserveRequest(
        request: ActivityWebViewPair,
        args: String?
    ): BridgeValidationResult {
        val activity = request.activity
        // The page check comes first, so a closing page gets this error even when the user is not
        // logged in.
        if (activity.isFinishing || activity.isDestroyed) {
            return BridgeValidationResult(null, ApiResponse2(-1, null, "web container unavailable"))
        }
        val authCapability = runCatching { authCapabilityProvider() }.getOrNull()
        if (authCapability == null) {
            Quill.w("LiveWebBridge") { "AuthCapability is unavailable." }
            return BridgeValidationResult(null, ApiResponse2(-1, null, "请先登录"))
        }
        // Having the capability is not enough. isThemeActive must also be true, or the result is
        // the same login error.
        if (!ThemeAware.isThemeActive()) {
            return BridgeValidationResult(null, ApiResponse2(-1, null, "请先登录"))
        }
        // For example, args of null gives "", which does not start with "{". The parameters are
        // then all null and the request fails with the liveId error.
        val json = args?.trim() ?: ""
        // 只有 JSON 对象才解析，其余按空参数处理
        val parsed = if (!json.startsWith("{")) {
            null
        } else {
            // Malformed JSON is caught and treated exactly like missing arguments.
            runCatching {
                val obj = JSONObject(json)
                val liveId = jsonStringOrNull("liveId", obj)
                val liveName = jsonStringOrNull("liveName", obj)
                val liveTenantId = jsonStringOrNull("liveTenantId", obj)
                val cover = jsonStringOrNull("cover", obj)
                // A status that is not an integer, such as "abc", makes getInt throw. Only status
                // becomes null and the other fields are kept.
                val status = if (obj.has("status") && !obj.isNull("status")) {
                    runCatching { obj.getInt("status") }.getOrNull()
                } else {
                    null
                }
                LiveBridgeParams(liveId, liveName, liveTenantId, cover, status)
            }.getOrNull()
        }
        val params = parsed ?: LiveBridgeParams(null, null, null, null, null)
        if (params.liveId.isNullOrBlank()) {
            return BridgeValidationResult(null, ApiResponse2(-1, null, "liveId 不能为空"))
        }
        val userId = UserSession.currentUserId()
            ?.toString()
            ?.takeUnless { it.isBlank() }
            ?: return BridgeValidationResult(null, ApiResponse2(-1, null, "userId 缺失"))
        val tenantCapability = runCatching { tenantCapabilityProvider() }.getOrNull()
        // The capability is only checked for presence. The tenant ID itself comes from
        // LockedSessionCache, trimmed, and a blank value counts as missing.
        val tenantId = (if (tenantCapability == null) {
            Quill.w("LiveWebBridge") { "TenantCapability is unavailable." }
            null
        } else {
            LockedSessionCache.resolveCurrent()?.tenantId?.trim()?.takeUnless { it.isBlank() }
        }) ?: return BridgeValidationResult(null, ApiResponse2(-1, null, "tenantId 缺失"))
        // 直播带了租户（非空且非 "0"）时必须与当前租户一致，防串租户
        val liveTenantId = params.liveTenantId?.trim() ?: ""
        // For example, a live tenant " 12 " is trimmed to "12" and is rejected when the current
        // tenant is "34". A blank or "0" value skips the check.
        if (liveTenantId.isNotEmpty() && liveTenantId != "0" && liveTenantId != tenantId) {
            return BridgeValidationResult(
                null,
                ApiResponse2(-1, null, "直播租户与当前租户不一致，请切换到对应租户后重试")
            )
        }
        // Only this path returns a key, and its error is null.
        return BridgeValidationResult(LiveBridgeSessionKey(params, userId, tenantId), null)
    }

    /** The trimmed string under [key], or null when it is absent, JSON null or blank. */
    private fun jsonStringOrNull(key: String, json: JSONObject): String? =
        if (json.isNull(key)) null else json.optString(key).trim().takeIf { it.isNotEmpty() }
}

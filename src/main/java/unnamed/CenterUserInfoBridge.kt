/*
 * Exposes a "getCenterUserInfo" bridge method and builds its reply by loading user info on the IO
 * dispatcher. A failed or null load, or one whose userId differs from the timestamp argument,
 * yields code -1 with "user info unavailable". Otherwise code 0 carries a JSON object of the
 * user's fields and "ok". Warnings are dispatched only when Quill returns sinks for the
 * "UserWebBridge" tag.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

class CenterUserInfoBridge : BridgeModule {

    @JvmField val userInfoCache = LazyServiceFactory(5)
    @JvmField val tokenCache = LazyServiceFactory(6)
    @JvmField val repository = UserInfoRepository.DEFAULT
    @JvmField val bridgeAction = DefaultCoroutineScopeFunction2.INSTANCE

    override fun register(bridge: NetworkBridge) {
        // Binds the method name and version "1.0.0" to an adapter built from this module and
        // selector 28.
        bridge.registerBridgeMethod("getCenterUserInfo", "1.0.0", MultiCallbackAdapter(this, 28))
    }

    suspend fun fetchUserInfo(marker: ReadableMarker, timestamp: Long): ApiResponse2 {
        // runCatching turns any throw from the load into a failed Result, so errors end in the -1
        // response below instead of propagating.
        val result = runCatching {
            withContext(Dispatchers.IO, ResumableTask(24, marker, null) as suspend kotlinx.coroutines.CoroutineScope.() -> UserInfo?)
        }
        result.exceptionOrNull()?.let {
            val loggers = Quill.sinksFor(LogLevel.WARN, "UserWebBridge")
            if (loggers.isNotEmpty()) {
                Quill.dispatch(loggers, LogLevel.WARN, "UserWebBridge", it, "Load center user info for web bridge failed.")
            }
        }
        val userInfo = result.getOrNull() ?: return ApiResponse2(
            -1,
            null,
            "user info unavailable"
        )
        // The loaded record must carry the id passed in as timestamp. For example, userId 42 with
        // timestamp 43 is rejected even though the load succeeded.
        if (userInfo.userId != timestamp) {
            val loggers = Quill.sinksFor(LogLevel.WARN, "UserWebBridge")
            if (loggers.isNotEmpty()) {
                Quill.dispatch(loggers, LogLevel.WARN, "UserWebBridge", null, "Loaded center user info mismatches current auth user.")
            }
            return ApiResponse2(
                -1,
                null,
                "user info unavailable"
            )
        }
        // Every key is written: null fields become JSON null through putNullable, while points and
        // welfareCount are put as they are.
        return ApiResponse2(
            0,
            JSONObject()
                .putNullable("id", userInfo.userId)
                .putNullable("avatarUrl", userInfo.avatarUrl)
                .putNullable("nickname", userInfo.nickname)
                .putNullable("mobile", userInfo.mobile)
                .put("points", userInfo.points)
                .apply {
                    put("welfareCount", userInfo.welfareCount)
                }
                .putNullable("userType", userInfo.userType)
                .putNullable("storeId", userInfo.storeId)
                .putNullable("registerTime", userInfo.registerTime)
                .putNullable("createTime", userInfo.createTime)
                .putNullable("memberDisplayName", userInfo.memberDisplayName),
            "ok"
        )
    }

    /**
     * org.json's put removes the key when given null, so JSONObject.NULL is substituted to keep
     * the key present with a null value.
     */
    private fun JSONObject.putNullable(key: String, value: Any?): JSONObject =
        put(key, value ?: JSONObject.NULL)
}

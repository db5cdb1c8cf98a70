/*
 * Logs in with a WeChat code, logs which fields of the response are present, and turns a
 * successful response into a stored session. A caller passes the result of wechatLogin to
 * loginWithToken, which acts only on code 0 and hands the payload to storeLoginToken. That method
 * refreshes the session first. Then, when a SessionSyncService capability can be resolved, it
 * starts a background sync on the shared companion scope.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class AuthRepository {

    val client = ApiServiceHolder(2)

    suspend fun wechatLogin(code: String): ApiResponse<CenterAuthTokenResp?> {
        val response = try {
            // The code is trimmed before sending, so whitespace around it never reaches the
            // server.
            client.authService().login(LoginRequest(code.trim()))
        } catch (throwable: Throwable) {
            // Transport and parsing failures are logged and rethrown unchanged. A non-zero
            // business code is not an exception and is returned below.
            val errorLevel = LogLevel.ERROR
            val errorSinks = Logger2.sinksFor(errorLevel, "AuthRepository")
            if (errorSinks.isNotEmpty()) {
                Logger2.dispatch(
                    errorSinks,
                    errorLevel,
                    "AuthRepository",
                    throwable,
                    "Wechat login request failed before business response.",
                )
            }
            throw throwable
        }
        val data = response.data
        val level = LogLevel.INFO
        val sinks = Logger2.sinksFor(level, "AuthRepository")
        // Only presence flags are logged, never token, id or mobile values, and the message is
        // built only when some INFO sink is enabled.
        if (sinks.isNotEmpty()) {
            // A failing message builder is reported instead of the message itself.
            val message = try {
                "Wechat login response parsed. " +
                        "responseCode=${response.code}, " +
                        "hasData=${data != null}, " +
                        "hasUserId=${data?.userId != null}, " +
                        "hasAccessToken=${data?.accessToken.hasText()}, " +
                        "hasRefreshToken=${data?.refreshToken.hasText()}, " +
                        "hasExpiresTime=${data?.expiresTime != null}, " +
                        "hasOpenId=${data?.openId.hasText()}, " +
                        "hasUnionId=${data?.unionId.hasText()}, " +
                        "hasMobile=${data?.mobile.hasText()}, " +
                        "isReturn=${data?.isReturn}"
            } catch (throwable: Throwable) {
                Logger2.dispatch(sinks, level, "AuthRepository", throwable, "Quill message supplier failed.")
                null
            }
            if (message != null) {
                Logger2.dispatch(sinks, level, "AuthRepository", null, message)
            }
        }
        return response
    }

    suspend fun loginWithToken(
        response: ApiResponse<CenterAuthTokenResp?>,
    ) {
        // A non-zero code is ignored silently, while code 0 without data is an error.
        if (response.code == 0) {
            val data = response.data
            if (data != null) {
                storeLoginToken(data)
            } else {
                error("Center login token response must not be null.")
            }
        }
    }

    suspend fun storeLoginToken(
        payload: CenterAuthTokenResp,
    ) {
        val loginToken = LoginTokenMapper.toLoginToken(payload)
        if (loginToken == null) {
            error("Center login token response must not be null.")
        }
        CenterSessionManager.refreshSession(loginToken)
        val sessionManager = runCatching {
            AsterManager.typeImage.getCapability(SessionSyncService::class.java)
        }.getOrNull()
        if (sessionManager != null) {
            runCatching { LockedSessionCache.resolveCurrent() }
            // The sync runs on the companion scope, so storeLoginToken returns without waiting for
            // it. With a SupervisorJob, one failing sync does not cancel the other syncs launched
            // on that scope.
            scope.launch {
                sessionManager.syncSession()
            }
        }
    }

    private fun String?.hasText(): Boolean = !isNullOrBlank()

    companion object {
        val scope = CoroutineScope(
            SupervisorJob() +
                    Dispatchers.IO,
        )
    }
}

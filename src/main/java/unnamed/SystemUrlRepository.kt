/*
 * Loads the common system URL config for a key through a service from ApiHolder and keeps the last
 * successfully parsed config and its key in volatile fields. Transport errors, non-zero business
 * codes and JSON parse errors are logged to Quill under one tag, only when a sink exists for that
 * level. Only a response with code 0 and a non-blank configValue that Gson parses updates
 * urlConfig and systemUrl; every other outcome returns null and leaves them as they were. The
 * companion adds a tenant account lookup and an error formatter that reports HTTP status, path and
 * a compacted body for HttpException.
 */
package unnamed

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import kotlin.coroutines.cancellation.CancellationException

/**
 * 系统 URL 配置仓库：按 key 拉取通用系统 URL 配置，并保存最近一次解析成功的结果。
 */
class SystemUrlRepository {

    val cache = ApiHolder(16)
    val gson = Gson()

    /**
     * Volatile makes writes from the loading coroutine visible to readers on other threads.
     */
    @Volatile
    var urlConfig: UrlConfig? = null

    @Volatile
    var systemUrl: String? = null

    suspend fun loadSystemUrl(key: String): UrlConfig? {
        val result = runCatching {
            (cache.service as SystemUrlService).fetchConfig("commonSystemUrlKey", key)
        }
        // Cancellation is rethrown so it still cancels the caller rather than being logged as a
        // load failure.
        result.exceptionOrNull()?.let { if (it is CancellationException) throw it }
        result.exceptionOrNull()?.let { error ->
            val sinks = Quill.sinksFor(LogLevel.ERROR, "UserSystemConfigRepository")
            // The message is built only when an ERROR sink exists; if building it throws, that
            // exception is logged with the original attached as suppressed and the failure message
            // is dropped.
            if (sinks.isNotEmpty()) {
                val message = try {
                    "Load common system url config failed. ".plus(describeError(error))
                } catch (e: Throwable) {
                    Quill.addSuppressed(e, error)
                    Quill.dispatch(
                        sinks, LogLevel.ERROR, "UserSystemConfigRepository", e,
                        "Quill message supplier failed. Original throwable is attached as suppressed."
                    )
                    null
                }
                if (message != null) {
                    Quill.dispatch(sinks, LogLevel.ERROR, "UserSystemConfigRepository", error, message)
                }
            }
        }

        val response = result.getOrNull()
        if (response != null) {
            val code = response.code
            // A null code counts as a business failure just like a non-zero one.
            if (code == null || code != 0) {
                val sinks = Quill.sinksFor(LogLevel.WARN, "UserSystemConfigRepository")
                if (sinks.isNotEmpty()) {
                    val message = try {
                        response.message ?: "Load common system url config business failed."
                    } catch (e: Throwable) {
                        Quill.dispatch(
                            sinks, LogLevel.WARN, "UserSystemConfigRepository", e,
                            "Quill message supplier failed."
                        )
                        return null
                    }
                    Quill.dispatch(sinks, LogLevel.WARN, "UserSystemConfigRepository", null, message)
                }
            } else {
                // A null or blank configValue returns null without any log.
                val cfg = response.data as UserSystemConfigResp?
                cfg?.configValue?.let { s -> if (s.isNotBlank()) s else null }
                    ?.let { parseUrlConfig(it) }
                    ?.let {
                        systemUrl = key
                        urlConfig = it
                        // The key and config are stored only after parsing succeeds, so a failed
                        // load keeps the previous values.
                        return it
                    }
            }
        }
        return null
    }

    private fun parseUrlConfig(rawConfigValue: String): UrlConfig? {
        // Any parse exception yields null; JsonSyntaxException gets its own message in the ERROR
        // log.
        val parsed = runCatching { gson.fromJson(rawConfigValue, UrlConfig::class.java) }
        parsed.exceptionOrNull()?.let { error ->
            val sinks = Quill.sinksFor(LogLevel.ERROR, "UserSystemConfigRepository")
            if (sinks.isNotEmpty()) {
                if (error is JsonSyntaxException) {
                    Quill.dispatch(
                        sinks, LogLevel.ERROR, "UserSystemConfigRepository", error,
                        "Common system url config json is invalid."
                    )
                } else {
                    Quill.dispatch(
                        sinks, LogLevel.ERROR, "UserSystemConfigRepository", error,
                        "Parse common system url config failed."
                    )
                }
            }
        }
        return parsed.getOrNull()
    }

    companion object {

        /**
         * 存在租户会话时返回当前账号信息；没有会话或出错时返回 null。
         */
        @JvmStatic
        fun getTenantAccount(): AccountInfoProvider? = runCatching {
            // runCatching turns any exception from the lookup into null.
            if (AsterManager.instance.getCapability(SessionManager::class.java) != null) LockedSessionCache.resolveCurrent() else null
        }.getOrNull()

        @JvmStatic
        fun describeError(error: Throwable): String {
            // Non-HTTP errors report only their message, or an empty string when it is null.
            if (error !is HttpException) return error.message.orEmpty()
            val response = error.response
            val path = response?.raw?.request?.url?.encodedPath.orEmpty()
            // Reading the body consumes it; a failure reads as empty.
            val body = runCatching { response?.raw?.body?.string().orEmpty() }.getOrNull().orEmpty()
            // 多行响应体压成一行，最多保留 500 个字符
            val compactBody = body.lineSequence().joinToString(" ") { it.trim() }.take(500)
            // E.g. a 404 on /api/x with a two-line body gives code=404 path=/api/x and the two
            // trimmed lines joined by one space.
            return "code=${error.code} path=$path body=$compactBody"
        }
    }
}

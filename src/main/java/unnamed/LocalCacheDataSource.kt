/*
 * LocalCacheDataSource turns upload responses into either ParseSuccess or a Retryable outcome,
 * which can carry a retry time derived from Retry-After. It also caches the app config and
 * per-user store info as Gson JSON in named LocalStore stores, writing an update timestamp
 * alongside each. Cache reads and writes never throw: failures are logged at ERROR level, and
 * reads then return null.
 */
package unnamed

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

class LocalCacheDataSource(
    val gson: Gson,
) {
    // Every variant works with a default Gson instance.
    constructor(variant: Int) : this(Gson())

    /**
     * Failures keep only their error code. A non-2xx status gives HTTP_STATUS. A 2xx response
     * whose body cannot be parsed, or has no code, gives INVALID_RESPONSE. Body code 200 gives
     * ParseSuccess, and any other code gives BUSINESS_CODE with that code.
     */
    fun parseResponse(response: UploadResult, sentAtEpochMillis: Long): ParseOutcome {
        return when (response) {
            is UploadFailure -> Retryable(response.errorCode, null, null, null)
            is UploadSuccess -> {
                val statusCode = response.code
                // The retry time is computed before the status check, so every Retryable built
                // from a success response carries it, while ParseSuccess drops it.
                val retryAtEpochMillis = parseRetryAt(response.retryAfter, sentAtEpochMillis)

                if (statusCode !in 200..299) {
                    Retryable(ErrorCode.HTTP_STATUS, statusCode, null, retryAtEpochMillis)
                } else {
                    val body = try {
                        gson.fromJson(response.body, BaseResponse::class.java)
                    } catch (e: Exception) {
                        null
                    } ?: return Retryable(ErrorCode.INVALID_RESPONSE, statusCode, null, retryAtEpochMillis)

                    when (val bodyCode = body.code()) {
                        null -> Retryable(ErrorCode.INVALID_RESPONSE, statusCode, null, retryAtEpochMillis)
                        200 -> ParseSuccess
                        else -> Retryable(ErrorCode.BUSINESS_CODE, statusCode, bodyCode, retryAtEpochMillis)
                    }
                }
            }
        }
    }

    /**
     * Turns a Retry-After value (delay in seconds or an HTTP date) into an epoch time in millis.
     */
    private fun parseRetryAt(retryAfter: String?, sentAtEpochMillis: Long): Long? {
        val value = retryAfter?.trim()?.takeIf { it.isNotEmpty() } ?: return null
        val seconds = value.toLongOrNull()
        if (seconds != null) {
            // A negative delay yields no retry time, not a time in the past.
            if (seconds < 0L) return null
            // Clamp instead of overflowing.
            val delayMillis = if (seconds > Long.MAX_VALUE / 1000L) Long.MAX_VALUE else seconds * 1000L
            return if (sentAtEpochMillis > Long.MAX_VALUE - delayMillis) {
                Long.MAX_VALUE
            } else {
                sentAtEpochMillis + delayMillis
            }
        }
        return try {
            // Non-numeric values are parsed strictly as an HTTP date in GMT, and an unparseable
            // date yields null. A new formatter is made on each call because SimpleDateFormat
            // keeps mutable state.
            val format = SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss zzz", Locale.US)
            format.timeZone = TimeZone.getTimeZone("GMT")
            format.isLenient = false
            format.parse(value)?.time
        } catch (e: ParseException) {
            null
        }
    }

    suspend fun saveAppConfigCache(config: AppConfig) {
        runCatching {
            // A missing store makes !! throw inside runCatching, so the failure is logged rather
            // than propagated, and the JSON and timestamp are simply not saved.
            LocalStore.getStore("app.config")!!
                .setString(Keys.REMOTE_CONFIG_JSON, gson.toJson(config))
                .setLong(Keys.REMOTE_CONFIG_UPDATED_AT, System.currentTimeMillis())
        }.onFailure { e ->
            logError("AppConfigLocalDataSource", e, "Save app config cache failed.")
        }
    }

    suspend fun readCachedAppConfig(): AppConfig? {
        // A missing store, a missing key or a blank value returns null without logging anything.
        val cachedJson = LocalStore.getStore("app.config")
            ?.getString(Keys.REMOTE_CONFIG_JSON)
            .takeIf { !it.isNullOrBlank() }
            ?: return null

        return runCatching {
            gson.fromJson(cachedJson, AppConfig::class.java)
        }.onFailure { e ->
            if (e is JsonSyntaxException) {
                logError("AppConfigLocalDataSource", e, "Cached app config json is invalid.")
            } else {
                logError("AppConfigLocalDataSource", e, "Read cached app config failed.")
            }
        }.getOrNull()
    }

    suspend fun saveStoreInfoCache(userId: String, info: UserMineStoreInfoResp) {
        // Info with a null or non-positive id is not cached.
        val storeId = info.id?.takeIf { it > 0L } ?: return
        runCatching {
            LocalStore.getStore("user.store")!!
                .setString(Keys.storeInfoCacheKey(userId, storeId), gson.toJson(info))
                .setLong(Keys.storeInfoCacheUpdatedAtKey(userId, storeId), System.currentTimeMillis())
        }.onFailure { e ->
            logError("UserMineStoreLocalDataSource", e, "Save store info cache failed.")
        }
    }

    /**
     * The parameters run storeId then userId, but the cache key is built from userId then storeId.
     */
    suspend fun readCachedStoreInfo(storeId: Long, userId: String): UserMineStoreInfoResp? {
        val cachedJson = LocalStore.getStore("user.store")
            ?.getString(Keys.storeInfoCacheKey(userId, storeId))
            .takeIf { !it.isNullOrBlank() }
            ?: return null

        return runCatching {
            gson.fromJson(cachedJson, UserMineStoreInfoResp::class.java)
        }.onFailure { e ->
            if (e is JsonSyntaxException) {
                logError("UserMineStoreLocalDataSource", e, "Cached store info json is invalid.")
            } else {
                logError("UserMineStoreLocalDataSource", e, "Read cached store info failed.")
            }
        }.getOrNull()
    }

    private fun logError(tag: String, error: Throwable, message: String) {
        val sinks = Quill.sinksFor(LogLevel.ERROR, tag)
        if (sinks.isNotEmpty()) {
            Quill.dispatch(sinks, LogLevel.ERROR, tag, error, message)
        }
    }

    private object Keys {
        /**
         * For example, userId "u1" and storeId 7 give "store_info_json_u1_7", so each user and
         * store pair has its own entry.
         */
        fun storeInfoCacheKey(userId: String, storeId: Long): String {
            return "store_info_json_${userId}_${storeId}"
        }

        fun storeInfoCacheUpdatedAtKey(userId: String, storeId: Long): String {
            return "store_info_updated_at_${userId}_${storeId}"
        }

        const val REMOTE_CONFIG_JSON = "remote_config_json"
        const val REMOTE_CONFIG_UPDATED_AT = "remote_config_updated_at"
    }
}

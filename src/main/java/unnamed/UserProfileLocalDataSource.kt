/*
 * Keeps a single user profile snapshot as Gson JSON in the local store named user.profile, next to
 * a timestamp of the last save. readCachedProfile returns null when nothing is stored or the JSON
 * can't be parsed. saveProfile writes the JSON and then the current time in milliseconds.
 * clearCache sets both keys to null. Failures while parsing, saving or clearing are logged at
 * ERROR instead of thrown.
 */
package unnamed

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException

/** 用户主页本地缓存数据源。 */
class UserProfileLocalDataSource {

    private val gson = Gson()

    suspend fun readCachedProfile(): UserMineProfileResp? {
        val json = localStore().getString(KEY_PROFILE_JSON)
        // Blank text counts the same as a missing entry, so Gson never parses whitespace.
        if (json.isNullOrBlank()) {
            return null
        }
        return runCatching {
            gson.fromJson(json, UserMineProfileResp::class.java)
        }.onFailure {
            if (it is JsonSyntaxException) {
                logError("Cached user profile json is invalid.", it)
            } else {
                logError("Read cached user profile failed.", it)
            }
        }.getOrNull()
    }

    suspend fun saveProfile(profile: UserMineProfileResp) {
        runCatching {
            localStore()
                .setString(KEY_PROFILE_JSON, gson.toJson(profile))
                .setLong(KEY_PROFILE_UPDATED_AT, System.currentTimeMillis())
        }.onFailure {
            logError("Save user profile cache failed.", it)
        }
    }

    suspend fun clearCache() {
        runCatching {
            localStore()
                .setString(KEY_PROFILE_JSON, null)
                .setLong(KEY_PROFILE_UPDATED_AT, null)
        }.onFailure {
            logError("Clear user profile cache failed.", it)
        }
    }

    private fun localStore(): LocalStore2 {
        return LocalStore.getStore(USER_PROFILE_STORE_NAME)
    }

    private fun logError(message: String, throwable: Throwable) {
        // Errors are dispatched only when some sink accepts ERROR for this tag.
        val sinks = Quill.sinksFor(LogLevel.ERROR, TAG)
        if (sinks.isNotEmpty()) {
            Quill.dispatch(sinks, LogLevel.ERROR, TAG, throwable, message)
        }
    }

    private companion object {
        /** 日志标签。 */
        private const val TAG = "UserMineProfileLocalDataSource"
        /** 用户主页缓存 store。 */
        private const val USER_PROFILE_STORE_NAME = "user.profile"
        /** 用户主页快照 key。 */
        private const val KEY_PROFILE_JSON = "profile_json"
        /** 用户主页快照更新时间 key。 */
        private const val KEY_PROFILE_UPDATED_AT = "profile_updated_at"
    }
}

/*
 * Persists two kinds of Gson JSON in named local stores. One is a single pending scale measurement
 * record with its id. The others are per-user tenant profile caches, keyed by the trimmed user id
 * and saved with a timestamp. Reads return null for a missing or blank entry, or for JSON that
 * does not parse. uploadReportIfCurrent clears the pending record only when its stored id matches
 * the one given.
 */
package unnamed

import android.content.Context
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException

// Every constructor variant ends up with the same state.
class UserTenantRepository(@Suppress("UNUSED_PARAMETER") variant: Int) {
    val gson = Gson()

    suspend fun saveRecord(record: ScaleMeasurementRecord) {
        // The id is stored beside the JSON so uploadReportIfCurrent can compare ids without
        // parsing the record.
        LocalStore.getStore("iot.scale.report")!!.setLong(
            KEY_MEASUREMENT_ID,
            record.id,
        ).setString(
            KEY_MEASUREMENT_RECORD_JSON,
            gson.toJson(record),
        )
    }

    suspend fun readRecord(): ScaleMeasurementRecord? {
        val json = LocalStore.getStore("iot.scale.report")!!.getString(KEY_MEASUREMENT_RECORD_JSON)?.ifBlank { null } ?: return null
        // Parse errors become null without logging, unlike readCachedTenantUser.
        return runCatching {
            gson.fromJson(json, ScaleMeasurementRecord::class.java)
        }.getOrNull()
    }

    suspend fun uploadReport() {
        // Writes null to both measurement keys in one chained call.
        LocalStore.getStore("iot.scale.report")!!.setLong(
            KEY_MEASUREMENT_ID,
            null,
        ).setString(
            KEY_MEASUREMENT_RECORD_JSON,
            null,
        )
    }

    suspend fun uploadReportIfCurrent(recordId: Long): Any? {
        val currentId = LocalStore.getStore("iot.scale.report")!!.getLongOrZero(KEY_MEASUREMENT_ID)
        // Example: with stored id 7, recordId 9 returns Unit and leaves the record in place, while
        // recordId 7 clears both keys.
        if (currentId.toLong() != recordId) {
            return Unit
        }
        return uploadReport()
    }

    suspend fun readCachedTenantUser(userId: String): UserMineProfileResp? {
        // The id is trimmed, so " 42 " and "42" read the same key, tenant_user_json_42.
        val json = LocalStore.getStore("user.tenant")!!.getString(tenantUserCacheJsonKey(userId.trim()))?.ifBlank { null } ?: return null
        return runCatching {
            gson.fromJson(json, UserMineProfileResp::class.java)
        }.onFailure { throwable ->
            val message = when (throwable) {
                is JsonSyntaxException -> "Cached tenant user json is invalid."
                else -> "Read cached tenant user failed."
            }
            // Logging happens only when an ERROR sink exists for this tag, and the failure still
            // yields null.
            val loggers = Quill.sinksFor(LogLevel.ERROR, LOG_TAG)
            if (loggers.isNotEmpty()) {
                Quill.dispatch(loggers, LogLevel.ERROR, LOG_TAG, throwable, message)
            }
        }.getOrNull()
    }

    suspend fun saveCachedTenantUser(
        userId: String,
        user: UserMineProfileResp,
    ) {
        val normalizedUserId = userId.trim()
        // A blank id saves nothing, so no entry is written under the bare prefix key.
        if (normalizedUserId.isEmpty()) {
            return
        }
        // Store failures are logged, not rethrown, so the caller cannot tell whether the cache was
        // written.
        runCatching {
            LocalStore.getStore("user.tenant")!!.setString(
                tenantUserCacheJsonKey(normalizedUserId),
                gson.toJson(user),
            ).setLong(
                tenantUserCacheUpdatedAtKey(normalizedUserId),
                System.currentTimeMillis(),
            )
        }.onFailure { throwable ->
            val loggers = Quill.sinksFor(LogLevel.ERROR, LOG_TAG)
            if (loggers.isNotEmpty()) {
                Quill.dispatch(loggers, LogLevel.ERROR, LOG_TAG, throwable, "Save tenant user cache failed.")
            }
        }
    }

    companion object {
        /** Whether the signed-in account has a current tenant (the monitoring SDK starts only then). */
        @JvmStatic
        fun hasTenant(context: Context): Boolean = LockedSessionCache.resolveCurrent() != null

        const val LOG_TAG = "UserMineTenantUserLocalDataSource"
        const val KEY_MEASUREMENT_ID = "measurement_id"
        const val KEY_MEASUREMENT_RECORD_JSON = "record_json"
        const val KEY_TENANT_USER_CACHE_PREFIX = "tenant_user_json_"
        const val KEY_TENANT_USER_CACHE_UPDATED_AT_PREFIX = "tenant_user_updated_at_"

        fun tenantUserCacheJsonKey(userId: String): String {
            return KEY_TENANT_USER_CACHE_PREFIX + userId
        }

        fun tenantUserCacheUpdatedAtKey(userId: String): String {
            return KEY_TENANT_USER_CACHE_UPDATED_AT_PREFIX + userId
        }
    }
}

/*
 * Reads and writes typed values in a Preferences DataStore by string key. String, boolean, int and
 * long each get a getter, a getter that falls back to a default, and a chainable setter. All of
 * them go through readValue and writeValue, which reject blank keys and hand the conversion to
 * ValueType. A stored value of the wrong type is logged as an error and read back as null, so
 * callers get the same result as for a missing key.
 */
package unnamed

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.flow.first

class LocalStore2 {
    val store: DataStore<Preferences>

    constructor(store: DataStore<Preferences>) {
        this.store = store
    }

    /**
     * Returns null for a blank key, a missing key, or a value of the wrong type. Only a present
     * value that passes type.matches comes back. The operation label is used only in the mismatch
     * log.
     */
    suspend fun readValue(key: String, type: ValueType, operation: String): Any? {
        if (key.isBlank()) {
            Checks.illegalArgument("LocalStore key must not be blank.")
            return null
        }

        // first() takes one snapshot of the data flow, so the read reflects the preferences at
        // that moment and does not wait for later changes.
        val preferences = store.data.first()
        // A ClassCastException from ValueType.read becomes a logged mismatch and a null result
        // instead of propagating.
        val value = try {
            type.read(preferences, key)
        } catch (error: ClassCastException) {
            logTypeMismatch(operation, key, type, error)
            return null
        }

        if (value == null) {
            return null
        }

        // A second check catches values that ValueType.read returned without throwing but that
        // type.matches still rejects. These are logged without an exception attached.
        return if (type.matches(value)) {
            value
        } else {
            logTypeMismatch(operation, key, type, null)
            null
        }
    }

    /**
     * Blank keys are skipped. Otherwise the value, including null, is passed to ValueType.write
     * inside a single DataStore edit.
     */
    suspend fun writeValue(key: String, type: ValueType, value: Any?) {
        if (key.isBlank()) {
            Checks.illegalArgument("LocalStore key must not be blank.")
            return
        }

        store.edit { mutablePreferences ->
            type.write(mutablePreferences, key, value)
        }
    }

    companion object {
        /**
         * Builds and sends the message only when some sink accepts ERROR for the LocalStoreSpace
         * tag. The ClassCastException, when present, travels with the dispatched entry.
         */
        @JvmStatic
        fun logTypeMismatch(
            operation: String,
            key: String,
            expectedType: ValueType,
            error: ClassCastException?,
        ) {
            val level = LogLevel.ERROR
            val collectors = Quill.sinksFor(level, "LocalStoreSpace")
            if (collectors.isEmpty()) {
                return
            }
            val message = try {
                "LocalStore key type mismatched. operation=$operation key=$key expectedType=${expectedType.name}"
            } catch (failure: Throwable) {
                // Building the message failed: report that failure together with the original error.
                error?.let { Quill.addSuppressed(failure, it) }
                Quill.dispatch(collectors, level, "LocalStoreSpace", failure, "Quill message supplier failed. Original throwable is attached as suppressed.")
                return
            }
            Quill.dispatch(collectors, level, "LocalStoreSpace", error, message)
        }
    }

    suspend fun getString(key: String): String? {
        return readValue(key, ValueType.STRING, "read") as? String
    }

    suspend fun getStringOrDefault(key: String, default: String): String {
        // The let step passes the value through unchanged. Any null from getString, whether from a
        // missing key, a type mismatch or a blank key, yields default.
        return getString(key)?.let { it } ?: default
    }

    /**
     * Returns this so writes can be chained, and each call still runs its own edit.
     */
    suspend fun setString(key: String, value: String?): LocalStore2 {
        writeValue(key, ValueType.STRING, value)
        return this
    }

    suspend fun getBoolean(key: String): Boolean? {
        return readValue(key, ValueType.BOOLEAN, "read") as? Boolean
    }

    suspend fun getBooleanOrDefault(key: String, default: Boolean): Boolean {
        return getBoolean(key)?.let { it } ?: default
    }

    suspend fun setBoolean(key: String, value: Boolean?): LocalStore2 {
        writeValue(key, ValueType.BOOLEAN, value)
        return this
    }

    suspend fun getInt(key: String): Int? {
        return readValue(key, ValueType.INT, "read") as? Int
    }

    suspend fun getIntOrDefault(key: String, default: Int): Int {
        return getInt(key)?.let { it } ?: default
    }

    suspend fun setInt(key: String, value: Int?): LocalStore2 {
        writeValue(key, ValueType.INT, value)
        return this
    }

    suspend fun getLong(key: String): Long? {
        return readValue(key, ValueType.LONG, "read") as? Long
    }

    /**
     * Unlike the other fallback getters, this one takes no default parameter. Missing or
     * mismatched values read as 0L.
     */
    suspend fun getLongOrZero(key: String): Long {
        return getLong(key)?.let { it } ?: 0L
    }

    suspend fun setLong(key: String, value: Long?): LocalStore2 {
        writeValue(key, ValueType.LONG, value)
        return this
    }
}

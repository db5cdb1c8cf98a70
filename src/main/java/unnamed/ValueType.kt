/*
 * Maps each kind of stored value to a typed DataStore preferences key built from a name, and tells
 * whether a value fits that kind. read and write build the key from the name on every call; read
 * returns null when the key is absent.
 */
package unnamed

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey

/**
 * The value types a LocalStore keeps, each under its own preferences key type. Writing null
 * removes the key.
 */
enum class ValueType {
    STRING {
        override fun key(name: String): Preferences.Key<*> = stringPreferencesKey(name)
        override fun matches(value: Any): Boolean = value is String
    },
    BOOLEAN {
        override fun key(name: String): Preferences.Key<*> = booleanPreferencesKey(name)
        override fun matches(value: Any): Boolean = value is Boolean
    },
    INT {
        override fun key(name: String): Preferences.Key<*> = intPreferencesKey(name)
        override fun matches(value: Any): Boolean = value is Int
    },
    LONG {
        override fun key(name: String): Preferences.Key<*> = longPreferencesKey(name)
        override fun matches(value: Any): Boolean = value is Long
    };

    /**
     * Each constant supplies its own key factory for the given name.
     */
    abstract fun key(name: String): Preferences.Key<*>

    /**
     * The type check is exact: INT accepts only Int, so a Long 5 fails INT and an Int 5 fails
     * LONG.
     */
    abstract fun matches(value: Any): Boolean

    fun read(preferences: Preferences, name: String): Any? = preferences[key(name)]

    @Suppress("UNCHECKED_CAST")
    fun write(preferences: MutablePreferences, name: String, value: Any?) {
        // The unchecked cast lets one method set any type, but the value must still be of this
        // constant's type, as matches checks.
        val key = key(name) as Preferences.Key<Any>
        if (value == null) {
            preferences.remove(key)
        } else {
            preferences[key] = value
        }
    }
}

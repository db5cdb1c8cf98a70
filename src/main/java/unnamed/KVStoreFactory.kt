/*
 * Adapts one named SharedPreferences file, opened private to the app, into an IKVStore: reads pass
 * the caller's default through, and each write opens its own editor and applies it.
 */
package unnamed

import android.content.Context
import com.bytedance.applog.store.kv.IKVStore

/** Key-value stores by name, kept in the app's shared preferences. */
object KVStoreFactory {

    @JvmStatic
    fun create(context: Context, name: String): IKVStore {
        val prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE)
        return object : IKVStore {
            override fun getString(key: String, defaultValue: String?): String? = prefs.getString(key, defaultValue)

            override fun putString(key: String, value: String?) {
                // apply() updates the in-memory values at once and writes them to disk in the
                // background.
                prefs.edit().putString(key, value).apply()
            }

            override fun getBoolean(key: String, defaultValue: Boolean): Boolean = prefs.getBoolean(key, defaultValue)

            override fun putBoolean(key: String, value: Boolean) {
                prefs.edit().putBoolean(key, value).apply()
            }
        }
    }
}

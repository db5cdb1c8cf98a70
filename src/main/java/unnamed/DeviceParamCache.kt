package unnamed

import android.content.Context

/** The first link of the id cache chain, kept in the key-value store the config names. */
class DeviceParamCache(@JvmField val config: AppLogConfig, context: Context, name: String) : OpenUdidCache() {
    private val kvStore = KVStoreFactory.create(context, name)

    override fun load(key: String): String? = kvStore.getString(key, null)

    override fun save(key: String, value: String) {
        kvStore.putString(key, value)
    }

    override fun remove(key: String) {
        kvStore.putString(key, null)
    }
}

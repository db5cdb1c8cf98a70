package unnamed

import android.content.Context

/** The log engine the common request parameters read: its context, header store, blocked APIs and logger. */
class LogEngine(@JvmField val context: Context?, @JvmField val registrar: Registrar) {

    @JvmField
    val logger: DefaultLogger = DefaultLogger.get()

    @JvmField
    val blockedApis: MutableSet<String> = HashSet()

    fun isApiBlocked(name: String): Boolean = name in blockedApis

    class Registrar(@JvmField val manager: Manager, @JvmField val config: Any?)

    class Manager(@JvmField val headerStore: HeaderStore)

    fun interface HeaderStore {
        fun getHeaderValue(config: Any?, key: String, fallback: Any?, type: Class<*>): Any?
    }
}

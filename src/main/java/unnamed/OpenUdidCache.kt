package unnamed

/**
 * One link of a chain of id caches. A given value is kept here and along the chain; without one,
 * the first link holding a value answers, else the candidate is kept and returned.
 */
open class OpenUdidCache {
    @JvmField
    var next: OpenUdidCache? = null

    private val values = HashMap<String, String>()

    protected open fun load(key: String): String? = synchronized(values) { values[key] }

    protected open fun save(key: String, value: String) {
        synchronized(values) { values[key] = value }
    }

    protected open fun remove(key: String) {
        synchronized(values) { values.remove(key) }
    }

    fun resolve(value: String?, candidate: String?, loader: CacheLoader): Any? {
        val key = loader.key
        if (!value.isNullOrEmpty()) {
            save(key, value)
            next?.resolve(value, null, loader)
            return value
        }
        val found = load(key) ?: (next?.resolve(null, null, loader) as String?) ?: candidate
        if (!found.isNullOrEmpty()) {
            save(key, found)
        }
        return found
    }

    fun clear(key: String?) {
        if (key != null) {
            remove(key)
        }
        next?.clear(key)
    }
}

package unnamed

/**
 * The service ServiceFactory hands out for this API type (RemoteDataSource's lookups); the code
 * names no requests or paths for it.
 */
interface ContentDao {
    suspend fun findByEntryKey(key: EntryKey): Any?

    suspend fun findByTabKey(key: TabKey): Any?

    suspend fun findByEntryQuery(query: EntryQuery): Any?
}

/** A lookup by cache key and sub key. */
data class EntryKey(val cacheKey: String, val subKey: String)

/** A lookup by cache key, sub key and source id. */
data class TabKey(val cacheKey: String, val subKey: String, val sourceId: String)

/** A query by cache key and sub key. */
data class EntryQuery(val cacheKey: String, val subKey: String)

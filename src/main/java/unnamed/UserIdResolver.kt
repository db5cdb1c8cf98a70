package unnamed

/** Picks the tenant user id the mine page shows and the store service needs. */
object UserIdResolver {
    /**
     * The remote tenant profile's positive user id wins; else the cached profile's positive id,
     * which counts only while a tenant is selected.
     */
    fun resolve(cachedUserId: Long?, tenantId: String?, remoteUserId: Long?): Long? {
        remoteUserId?.takeIf { it > 0L }?.let { return it }
        if (tenantId.isNullOrBlank()) return null
        return cachedUserId?.takeIf { it > 0L }
    }
}

/*
 * Finds the first configured system URL for the current tenant and returns null, with a WARN log,
 * at each step where the lookup cannot continue. It goes from the registered ReadableMarker
 * capability to its state holder, then to the tenant id, then to a cached or freshly loaded URL
 * config.
 */
package unnamed

class TenantH5HostProvider {

    suspend fun getBornUrl(): String? {
        val level = LogLevel.WARN
        val marker = AsterManager.typeImage.getCapability(ReadableMarker::class.java)
            ?: return fallback(level)
        // Assumes the registered ReadableMarker is a SdkInitializer; any other type throws
        // ClassCastException.
        val stateHolder = (marker as SdkInitializer).stateHolder
        val tenantId = SystemUrlRepository.getTenantAccount()
            ?.tenantId
            ?.ifBlank { null }
            ?: return fallback(level)
        // Reuse the cached config only when it was loaded for the same tenant.
        val config = stateHolder.urlConfig
            ?.takeIf { stateHolder.systemUrl == tenantId }
            ?: stateHolder.loadSystemUrl(tenantId)
            ?: return fallback(level)
        // Only the first item's url counts. It is trimmed, so an entry of only whitespace falls
        // into the unavailable branch.
        val bornUrl = config.items().orEmpty().firstOrNull()?.url()?.trim()
        if (bornUrl.isNullOrBlank()) {
            val collectors = Logger.collectors(level, "YueTenantH5HostProvider")
            if (collectors.isEmpty()) {
                return null
            }
            Logger.dispatch(
                collectors,
                level,
                "YueTenantH5HostProvider",
                null,
                "Common system url config bornUrl is unavailable.",
            )
            return null
        }
        return bornUrl
    }

    /**
     * Shared exit for a missing capability, an absent or blank tenant id, or a failed config load.
     * It always returns null, so callers can return its result directly.
     */
    private fun fallback(level: LogLevel): String? {
        val collectors = Logger.collectors(level, "YueTenantH5HostProvider")
        if (collectors.isEmpty()) {
            return null
        }
        Logger.dispatch(
            collectors,
            level,
            "YueTenantH5HostProvider",
            null,
            "Common system url config is unavailable.",
        )
        return null
    }
}

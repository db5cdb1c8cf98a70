package unnamed

/** A user's resolved tenant; cacheHit marks a selection that still has to be stored. */
data class OptionState(val tenant: TenantCacheEntry?, val cacheHit: Boolean)

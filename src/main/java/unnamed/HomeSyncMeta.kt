package unnamed

/**
 * A home section's sync state under the names the feed mediator uses; it is stored as its
 * `home_sync_meta` row (cache_key = ownerId, section = syncType, sub_key = syncKey).
 */
class HomeSyncMeta(
    val ownerId: String,
    val syncType: String,
    val refreshTime: Long,
    val dataSyncTime: Long,
    val syncKey: String,
    val lastErrorMessage: String?,
) : HomeSyncMetaEntity(ownerId, syncType, syncKey, refreshTime, dataSyncTime, lastErrorMessage)

/*
 * Keeps a user's tenant list and current tenant selection in a local Room database in step with a
 * remote service. fetchAndCacheTenants pulls the list and stores the rows through the tenant DAO.
 * It then checks the stored selection against the new entries and writes or deletes it through
 * refreshEntry. getSelectedTenant and selectTenant do the same check over the rows read back by
 * getCachedEntries, and load, check, select and drop turn the results into CurrentTenant values
 * with an app auth code held only in memory. The database and DAO are looked up in ServiceRegistry
 * on each call, and most failures become null, an empty list or TenantRefreshFailed rather than
 * exceptions.
 */
package unnamed

import androidx.room.util.performSuspending

/**
 * Instances differ only in what lazyService holds; the credential map and the registry lookups are
 * shared through the companion object.
 */
class CacheRepository {
    /**
     * Built on the first read of value. Callers that need an ApiClient do the cast inside
     * runCatching, so a failed cast is handled like a failed request.
     */
    val lazyService: Lazy<Any>

    constructor(variant: Int) {
        // Variant 2 gives an ApiClient; every other value, including 0 or negatives, gives a
        // DefaultFactory.
        lazyService = when (variant) {
            2 -> lazy { ApiClient() }
            else -> lazy { DefaultFactory() }
        }
    }

    constructor(serviceProvider: SessionNetworkFactory) {
        // The given provider is wrapped as it is; nothing new is built on first access.
        lazyService = lazy { serviceProvider }
    }

    // Looks up a tenant matching the user's center subject and merges it with the user's own data
    suspend fun getCachedTenant(user: CenterOverview): TenantProfile? {
        // A subject that is empty or only whitespace returns null before any request is made.
        val subject = user.centerSubject.trim()
        if (subject.isBlank()) {
            return null
        }

        // The client lookup, the cast and the request all run inside runCatching, so any exception
        // returns null just as a non-matching result would.
        val response = runCatching {
            val client = lazyService.value as ApiClient
            client.apiService.value.searchTenants(subject)
        }.getOrElse {
            return null
        }
        if (response.code != 0) {
            return null
        }

        // A tenant matches when its tenantId or id, as a string, equals the trimmed subject. For
        // subject " 42 ", a tenant with tenantId 42 or id 42 matches, and the first match in
        // response order wins.
        val tenant = response.data.orEmpty().firstOrNull {
            val key = subject.trim()
            !key.isBlank() && (it.tenantId?.toString() == key || it.id?.toString() == key)
        } ?: return null

        val badge = tenant.badge
        // Badge text is used only when visible is exactly true; a null badge or a null visible
        // flag gives no badge.
        val badgeText = if (badge?.visible == true) badge.text else null
        // Example: a tenant with appClientName null and name "A" gives "A"; the user's
        // appClientName is used only when both tenant values are null.
        val name = tenant.appClientName ?: tenant.name ?: user.appClientName
        // A blank tenant logo falls back to the user's logo, the same as a null one.
        val logo = tenant.tenantLogo?.takeIf { !it.isBlank() } ?: user.tenantLogo

        // Activity, remark, address and store-manager fields always come from the user; tenant
        // type and intro always come from the tenant.
        return TenantProfile(
            user.isActive,
            tenant.tenantType,
            user.centerSubject,
            name,
            logo,
            user.tenantRemark,
            tenant.tenantIntro,
            badgeText,
            tenant.tenantCompanyName ?: user.tenantCompanyName,
            user.shopAddress,
            user.storeManagerAvatar,
            user.storeManagerNickname
        )
    }

    // Reads the locally stored tenants of a user; rows without a tenant id are skipped
    suspend fun getCachedEntries(userId: String): List<TenantCacheEntry> {
        val key = userId.trim()
        if (key.isBlank()) {
            return emptyList()
        }
        // A blank id or a missing DAO gives an empty list, which callers read as no cached
        // tenants.
        val pageDao = getPageDao() ?: return emptyList()

        val rows = runCatching {
            // Runs as a read-only call outside a transaction; any exception, including a failed
            // cast of the result, gives an empty list.
            performSuspending(pageDao.database, true, false, UserQuery(key, 5)) as List<TenantEntity>
        }.getOrElse {
            return emptyList()
        }

        return rows.mapNotNull { row ->
            val tenantId = row.tenantId.trim().takeIf { it.length > 0 } ?: return@mapNotNull null
            // A missing status or status 0/1 counts as selectable
            val selectable = row.remoteStatus == null || row.remoteStatus == 0 || row.remoteStatus == 1
            // The appClientName, accountId, lng, lat and endAt positions are null here, so entries
            // read back lack what only a fresh fetch supplies.
            TenantCacheEntry(
                row.centerUserId,
                tenantId,
                row.name,
                row.logoUrl,
                row.tenantCompanyName,
                row.tenantType,
                null,
                null,
                selectable,
                row.storeId,
                row.isNew,
                row.createdAtMillis,
                row.updatedAtMillis,
                row.lastRemoteSyncAtMillis,
                null,
                null,
                null,
                row.gatewayRawValue
            )
        }
    }

    /**
     * Stores the resolved tenant selection of a user.
     * With a tenant, the selection is written only when [OptionState.cacheHit] is set.
     * Without one, the stored selection is deleted only when [deleteWhenMissing] is set.
     */
    suspend fun refreshEntry(
        db: RequestData,
        requestCenterUserId: String,
        resolvedState: OptionState,
        cacheUpdatedAtMillis: Long,
        deleteWhenMissing: Boolean
    ): Boolean {
        // Here cacheHit true means the selection must be written. A tenant that already matches
        // the stored selection arrives with false and returns true without touching the database.
        val selectedTenant = resolvedState.tenant

        if (selectedTenant != null) {
            if (!resolvedState.cacheHit) {
                return true
            }

            return runCatching {
                val selection = TenantCurrentSelection(requestCenterUserId, selectedTenant.tenantId, cacheUpdatedAtMillis)
                // The upsert runs in a transaction; whether the block throws, not how many rows
                // change, decides the result.
                performSuspending(db.database, false, true) { connection -> db.upsertAdapter.upsert(connection, selection) }
            }.isSuccess
        } else {
            // Returns true and leaves any stored selection in place when the caller asked to keep
            // it.
            if (!deleteWhenMissing) {
                return true
            }

            return runCatching {
                performSuspending(db.database, false, true, UserQuery(requestCenterUserId, 3))
            }.isSuccess
        }
    }

    // Fetches the tenants from the server, replaces the local copies and refreshes the selection
    suspend fun fetchAndCacheTenants(requestCenterUserId: String): Any {
        val sanitizedUserId = requestCenterUserId.trim()
        if (sanitizedUserId.isBlank()) {
            return TenantRefreshFailed
        }
        // A blank id, a missing DAO or a missing database each fail the refresh before any network
        // call.
        val pageDao = getPageDao() ?: return TenantRefreshFailed
        val db = getDatabase() ?: return TenantRefreshFailed

        val remoteResponse = runCatching {
            val client = lazyService.value as ApiClient
            client.apiService.value.fetchEnterpriseTenants()
        }.getOrElse {
            return TenantRefreshFailed
        }
        if (remoteResponse.code != 0) {
            return TenantRefreshFailed
        }
        // One timestamp per refresh serves as created, updated and last-sync time for every entry
        // and as the selection's update time.
        val cachedAtMillis = System.currentTimeMillis()

        // Keep each cache entry together with the remote item it came from
        val pairs = remoteResponse.data
            .orEmpty()
            .mapNotNull { remote: EnterpriseTenantResp ->
                val tenantId = remote.tenantId?.trim()?.takeIf { it.length > 0 } ?: return@mapNotNull null
                // The auth code is cached under "user/tenant" before selectability is checked, so
                // unselectable tenants get one too. A tenant without a code leaves any older code
                // in place.
                remote.credentialInfo?.appAuthCode?.let { credentials["$sanitizedUserId/$tenantId"] = it }
                // Same rule that getCachedEntries applies to stored rows.
                val selectable = remote.status == null || remote.status == 0 || remote.status == 1
                val cached = TenantCacheEntry(
                    sanitizedUserId,
                    tenantId,
                    remote.name,
                    remote.icon,
                    remote.entityName,
                    remote.tenantType,
                    remote.appClientName,
                    remote.accountId,
                    selectable,
                    remote.storeId,
                    remote.isNew,
                    cachedAtMillis,
                    cachedAtMillis,
                    cachedAtMillis,
                    remote.lng,
                    remote.lat,
                    remote.endAt,
                    remote.gatewayUrl
                )
                // The remote item is kept so that the entity below can store its raw status.
                Pair(cached, remote)
            }

        val entries = pairs.map { it.first }
        // Entities store remote.status rather than the derived flag, so getCachedEntries works out
        // selectability again on each read.
        val entities = pairs.map { (entry, remote) ->
            TenantEntity(
                entry.userId,
                entry.tenantId,
                entry.name,
                entry.icon,
                entry.storeId,
                entry.gatewayRawValue,
                entry.tenantType,
                entry.entityName,
                null,
                remote.status,
                remote.isNew,
                entry.createdAtMillis,
                entry.updatedAtMillis,
                entry.lastRemoteSyncAtMillis,
                null,
                null,
                null
            )
        }

        val persisted = runCatching {
            // Any exception here fails the refresh before the stored selection is read or written.
            pageDao.deleteTenantRecords(sanitizedUserId, ArrayList(entities))
        }
        if (persisted.isFailure) {
            return TenantRefreshFailed
        }

        val selection = runCatching {
            performSuspending(db.database, true, false, UserQuery(sanitizedUserId, 4)) as TenantCurrentSelection?
        }.getOrElse {
            return TenantRefreshFailed
        }

        // Example: if the stored selection is t2 and t2 is gone after this refresh, the first
        // selectable tenant is written. If none is selectable, deleteWhenMissing true removes the
        // stored selection.
        val state = resolveOptionState(selection?.currentTenantId, entries)
        if (refreshEntry(db, sanitizedUserId, state, cachedAtMillis, true)) {
            // Succeeds with a null tenant when the new list has no selectable tenant.
            return TenantRefreshed(state.tenant?.toCenterOverview())
        }
        return TenantRefreshFailed
    }

    // Makes a cached, selectable tenant the user's selection
    suspend fun selectTenant(userId: String, tenantId: String): CenterOverview? {
        val key = userId.trim()
        val selectedId = tenantId.trim()
        if (key.isBlank() || selectedId.isBlank()) {
            return null
        }
        val db = getDatabase() ?: return null

        // Only stored rows count, so the tenant must have arrived through an earlier fetch; an
        // unknown or unselectable id returns null and writes nothing.
        val entry = getCachedEntries(key).firstOrNull { it.tenantId == selectedId && it.isSelectable }
            ?: return null

        // cacheHit true forces the write even when this tenant is already the stored selection.
        val saved = refreshEntry(db, key, OptionState(entry, true), System.currentTimeMillis(), false)
        return if (saved) entry.toCenterOverview() else null
    }

    /**
     * The stored selection when it is a cached, selectable tenant (nothing to write); else the
     * first selectable tenant, to be stored; else none.
     */
    private fun resolveOptionState(selectedTenantId: String?, entries: List<TenantCacheEntry>): OptionState {
        // Example: with stored id "t2" and entries [t1 selectable, t2 not, t3 selectable], t2
        // fails the check, so t1 is returned marked for writing. With stored id "t1", t1 is
        // returned unmarked.
        entries.firstOrNull { it.tenantId == selectedTenantId && it.isSelectable }?.let { return OptionState(it, false) }
        return OptionState(entries.firstOrNull { it.isSelectable }, true)
    }

    /**
     * The credential is found only when centerSubject holds the tenant id used as the key at fetch
     * time; before any fetch in this process it is null.
     */
    private fun CenterOverview.toCurrentTenant(): CurrentTenant =
        CurrentTenant(userId, centerSubject, storeId, credentials["$userId/$centerSubject"], name, gatewayRawValue)

    /** The user's selected tenant (the tenant cache's choice when none is stored). */
    suspend fun load(userId: String): CurrentTenant? = getSelectedTenant(userId)?.toCurrentTenant()

    /** Fetches the user's tenants again: the resolved tenant, or missing when the fetch failed. */
    suspend fun check(userId: String): SessionCheck =
        when (val result = fetchAndCacheTenants(userId)) {
            is TenantRefreshed -> SessionValid(result.tenant?.toCurrentTenant())
            else -> SessionMissing
        }

    /** Makes [tenantId] the user's tenant; null when it is not a cached, selectable tenant. */
    suspend fun select(userId: String, tenantId: String): CurrentTenant? = selectTenant(userId, tenantId)?.toCurrentTenant()

    /** Forgets the user's selection and hands back what the session cache held for the user. */
    suspend fun drop(userId: String): ResolveResult {
        // The delete runs only when a database is registered, and its failure is ignored; the
        // drained entries are returned either way.
        getDatabase()?.let { db -> runCatching { performSuspending(db.database, false, true, UserQuery(userId.trim(), 3)) } }
        return ResolveResult(null, LockedSessionCache.drainEntries(userId))
    }

    suspend fun getCachedOverviews(userId: String): List<CenterOverview> {
        // Same order and filtering as getCachedEntries, so a blank id gives an empty list.
        return getCachedEntries(userId).map { it.toCenterOverview() }
    }

    // Resolves the user's stored selection against the cached tenants
    suspend fun getSelectedTenant(userId: String): CenterOverview? {
        val key = userId.trim()
        if (key.isBlank()) {
            return null
        }
        val db = getDatabase() ?: return null

        // Entries are read first. If that read fails they are empty, no tenant is found below, and
        // null is returned.
        val entries = getCachedEntries(key)
        val selection = runCatching {
            performSuspending(db.database, true, false, UserQuery(key, 4)) as TenantCurrentSelection?
        }.getOrElse {
            return null
        }

        val state = resolveOptionState(selection?.currentTenantId, entries)
        // deleteWhenMissing is false, so with no selectable tenant the stored selection stays.
        // When the stored one is missing or no longer selectable, the first selectable tenant is
        // written and returned.
        if (refreshEntry(db, key, state, System.currentTimeMillis(), false)) {
            return state.tenant?.toCenterOverview()
        }
        return null
    }

    /**
     * Shared by all instances, so the credential map lives as long as the class stays loaded.
     */
    companion object {
        /** The tenants' credentials (user/tenant to app auth code) as the tenant list last gave them; they are not stored. */
        private val credentials = java.util.concurrent.ConcurrentHashMap<String, String>()

        /**
         * Any exception from the registry or the cast gives null, and callers then skip their
         * database work.
         */
        @JvmStatic
        fun getDatabase(): RequestData? {
            return runCatching {
                ServiceRegistry.get(RequestData::class) as RequestData?
            }.getOrNull()
        }

        @JvmStatic
        fun getPageDao(): TenantRecordDao_Impl? {
            return runCatching {
                ServiceRegistry.get(TenantRecordDao::class) as TenantRecordDao_Impl?
            }.getOrNull()
        }
    }
}

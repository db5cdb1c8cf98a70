package unnamed

import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending

class CacheRepository {
    val lazyService: Lazy<Any>

    constructor(variant: Int) {
        lazyService = when (variant) {
            2 -> lazy(ValueFactory(22))
            else -> lazy(DefaultFactory(2))
        }
    }

    constructor(serviceProvider: ServiceProvider) {
        lazyService = lazy(ProviderFactory(serviceProvider, 11))
    }

    // Looks up a tenant matching the user's center subject and merges it with the user's own data
    suspend fun getCachedTenant(user: CenterOverview): TenantProfile? {
        val subject = user.centerSubject.trim()
        if (subject.isBlank()) {
            return null
        }

        // Any exception here, including the cast when lazyService does not hold an ApiClient,
        // yields null.
        val response = runCatching {
            val client = lazyService.value as ApiClient
            client.apiService.value.searchTenants(subject)
        }.getOrElse {
            return null
        }
        // A non-zero code counts as failure.
        if (response.code != 0) {
            return null
        }

        // A tenant matches when its tenantId or id, as text, equals the trimmed subject.
        val tenant = response.data.orEmpty().firstOrNull {
            val key = subject.trim()
            !key.isBlank() && (it.tenantId?.toString() == key || it.id?.toString() == key)
        } ?: return null

        // A missing visible flag hides the badge, the same as false.
        val badgeText = if (tenant.badge?.visible == true) tenant.badge.text else null
        // The name falls back from the tenant's client name to its name, then to the user's client
        // name.
        val name = tenant.appClientName ?: tenant.name ?: user.appClientName
        // A blank tenant logo falls back to the user's logo.
        val logo = tenant.tenantLogo?.takeIf { !it.isBlank() } ?: user.tenantLogo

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
    suspend fun getCachedEntries(userId: String): List<CacheEntry> {
        val key = userId.trim()
        if (key.isBlank()) {
            return emptyList()
        }
        val pageDao = getPageDao() ?: return emptyList()

        val rows = runCatching {
            // This is a read-only query outside a transaction; any failure yields an empty list.
            performSuspending(pageDao.database, true, false, UserQuery(key, 5)) as List<CachedTenantEntity>
        }.getOrElse {
            return emptyList()
        }

        return rows.mapNotNull { row ->
            val tenantId = row.tenantId.trim().takeIf { it.length > 0 } ?: return@mapNotNull null
            // A missing status or status 0/1 counts as selectable
            val selectable = row.status == null || row.status == 0 || row.status == 1
            CacheEntry(
                row.userId,
                tenantId,
                row.name,
                row.icon,
                row.entityName,
                row.tenantType,
                row.appClientName,
                row.accountId,
                selectable,
                row.storeId,
                row.isNew,
                row.createdAtMillis,
                row.updatedAtMillis,
                row.lastRemoteSyncAtMillis,
                row.lng,
                row.lat,
                row.endAt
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
        val selectedTenant = resolvedState.tenant

        if (selectedTenant != null) {
            // Without a cache hit nothing is written, yet this still counts as success.
            if (!resolvedState.cacheHit) {
                return true
            }

            // Any exception from the write becomes false rather than propagating.
            return runCatching {
                val selection = SelectedTenant(requestCenterUserId, selectedTenant.tenantId, cacheUpdatedAtMillis)
                performSuspending(db.database, false, true, SelectionWrite(0, db, selection))
            }.isSuccess
        } else {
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
        // Both stores must be available before the network call, so nothing is fetched otherwise.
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
        // One timestamp serves as created, updated and last-sync time for every row of this
        // refresh.
        val cachedAtMillis = System.currentTimeMillis()

        // Keep each cache entry together with the remote item it came from
        val pairs = remoteResponse.data
            .orEmpty()
            .mapNotNull { remote: EnterpriseTenantResp ->
                val tenantId = remote.tenantId?.trim()?.takeIf { it.length > 0 } ?: return@mapNotNull null
                // This must stay the same rule as in getCachedEntries, or fresh and stored entries
                // would disagree on selectability.
                val selectable = remote.status == null || remote.status == 0 || remote.status == 1
                val cached = CacheEntry(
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
                    remote.endAt
                )
                Pair(cached, remote)
            }

        val entries = pairs.map { it.first }
        // The stored entity takes the raw remote status rather than the derived flag, so
        // getCachedEntries can re-derive selectability from it with the same rule.
        val entities = pairs.map { (entry, remote) ->
            CachedTenantEntity(
                entry.userId,
                entry.tenantId,
                entry.name,
                entry.icon,
                entry.entityName,
                entry.storeId,
                entry.tenantType,
                remote.appClientName,
                remote.accountId,
                remote.status,
                remote.isNew,
                entry.createdAtMillis,
                entry.updatedAtMillis,
                entry.lastRemoteSyncAtMillis,
                entry.lng,
                entry.lat,
                entry.endAt
            )
        }

        // The replacement runs in one transaction; on failure the stored selection is left
        // untouched because this returns first.
        val persisted = runCatching {
            performInTransactionSuspending(pageDao.database, ReplaceEntriesBlock(pageDao, sanitizedUserId, entities))
        }
        if (persisted.isFailure) {
            return TenantRefreshFailed
        }

        val selection = runCatching {
            performSuspending(db.database, true, false, UserQuery(sanitizedUserId, 4)) as SelectedTenant?
        }.getOrElse {
            return TenantRefreshFailed
        }

        val state = resolveOptionState(selection?.tenantId, entries)
        // Passing true means a refresh that resolves to no tenant deletes the stored selection,
        // while a resolved tenant is written only on a cache hit.
        if (refreshEntry(db, sanitizedUserId, state, cachedAtMillis, true)) {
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

        // Only a cached, selectable tenant can be chosen; an unknown or unselectable id yields
        // null.
        val entry = getCachedEntries(key).firstOrNull { it.tenantId == selectedId && it.isSelectable }
            ?: return null

        // A cache hit of true forces the write; deleteWhenMissing does not matter because a tenant
        // is always present here.
        val saved = refreshEntry(db, key, OptionState(entry, true), System.currentTimeMillis(), false)
        return if (saved) entry.toCenterOverview() else null
    }

    suspend fun getCachedOverviews(userId: String): List<CenterOverview> {
        return getCachedEntries(userId).map { it.toCenterOverview() }
    }

    // Resolves the user's stored selection against the cached tenants
    suspend fun getSelectedTenant(userId: String): CenterOverview? {
        val key = userId.trim()
        if (key.isBlank()) {
            return null
        }
        val db = getDatabase() ?: return null

        val entries = getCachedEntries(key)
        val selection = runCatching {
            performSuspending(db.database, true, false, UserQuery(key, 4)) as SelectedTenant?
        }.getOrElse {
            return null
        }

        val state = resolveOptionState(selection?.tenantId, entries)
        // Passing false means a read never deletes the stored selection; a write happens only when
        // the resolved state is a cache hit.
        if (refreshEntry(db, key, state, System.currentTimeMillis(), false)) {
            return state.tenant?.toCenterOverview()
        }
        return null
    }

    /**
     * Lookup failures turn into null, so every caller returns early instead of throwing.
     */
    companion object {
        @JvmStatic
        fun getDatabase(): RequestData? {
            return runCatching {
                GlobalServiceRegistry.getService<RequestData>(RequestData::class)
            }.getOrNull()
        }

        @JvmStatic
        fun getPageDao(): TenantRecordDao? {
            return runCatching {
                GlobalServiceRegistry.getService<TenantRecordDao>(TenantRecordDao::class)
            }.getOrNull()
        }
    }
}

/*
 * Home screen data access. It throttles section refreshes into the local source, switches the
 * session's identity when the tenant mode or an event requires it, and exposes flows of paged tabs
 * and of the home shell read from Room tables. Both refresh throttles share one mutex and keep the
 * last refresh time per key against a 30-second window. Key versions use a separate monitor lock
 * and a running sequence number. The observe and collect methods restart whenever the session
 * binding's state flows emit.
 */
package unnamed

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.room.coroutines.createFlow
import androidx.room.util.performInTransactionSuspending
import androidx.sqlite.SQLiteConnection
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class HomeRepository(
    @JvmField val localSource: LocalDataSource,
    @JvmField val session: ActivityUserMineSwitchTenantBinding,
    @JvmField val api: RemoteApi,
    @JvmField val syncer: DynamicBinding,
    @JvmField val mediator: ReceiverCallbackDispatcher
) {

    /**
     * Guards both fetch-time maps. It is held only while checking and stamping a time, never
     * during the refresh itself.
     */
    private val mutex = Mutex()
    private val bannerFetchTimes = mutableMapOf<String, Long>()
    private val feedFetchTimes = mutableMapOf<String, Long>()
    /**
     * 30 seconds in milliseconds: a key refreshed at 100000 is skipped until 130000.
     */
    private val THROTTLE_WINDOW = 30_000L

    @JvmField internal val lock = Any()
    /**
     * Maps each key to the sequence number of its latest markKeyUpdated call, and is guarded by
     * lock.
     */
    @JvmField internal val keyVersions = mutableMapOf<String, Long>()
    private var sequence = 0L
    @JvmField internal val entryCache = mutableMapOf<String, Any?>()

    /**
     * Runs the local source's tenant work inside one suspending Room transaction on
     * localSource.db.
     */
    suspend fun runTransaction(tenantId: Long) {
        performInTransactionSuspending(localSource.db) {
            localSource.runInTransaction(tenantId)
        }
    }

    suspend fun refreshFeedThrottled(tenantId: String, feedKey: String) {
        // Tenant and feed together form the key, so different feeds of one tenant are throttled
        // independently, e.g. "7|hot" and "7|new".
        val key = "$tenantId|$feedKey"
        val now = System.currentTimeMillis()

        // Skip the refresh if the same feed was requested within the throttle window
        val allow = mutex.withLock {
            // A key with no entry reads as 0, so its first request always passes the window check.
            val last = feedFetchTimes[key] ?: 0L
            if (now - last < THROTTLE_WINDOW) return@withLock false
            // The time is stamped before the refresh runs, so a refresh that fails still blocks
            // retries for the rest of the window.
            feedFetchTimes[key] = now
            true
        }
        if (!allow) return

        localSource.refreshSection(now, tenantId, "FEED", feedKey)
    }

    suspend fun refreshBannersAndTabs(
        previousKey: String,
        shouldRefreshTopBanner: Boolean,
        shouldRefreshCenterBanner: Boolean,
        shouldRefreshBottomBanner: Boolean,
        shouldRefreshTabs: Boolean
    ) {
        // When nothing is requested the method returns before the throttle, so no time is stamped
        // and a later real request is not blocked.
        if (!shouldRefreshTopBanner && !shouldRefreshCenterBanner && !shouldRefreshBottomBanner && !shouldRefreshTabs) return

        val now = System.currentTimeMillis()
        val allow = mutex.withLock {
            // Banners and tabs share one entry per previousKey, so a tabs-only refresh within 30
            // seconds also suppresses a banner refresh.
            val last = bannerFetchTimes[previousKey] ?: 0L
            if (now - last < THROTTLE_WINDOW) return@withLock false
            bannerFetchTimes[previousKey] = now
            true
        }
        if (!allow) return

        val tenantId = previousKey

        // Any of the three banner flags refreshes the same "BANNER" section under "default".
        if (shouldRefreshTopBanner || shouldRefreshCenterBanner || shouldRefreshBottomBanner) {
            localSource.refreshSection(now, tenantId, "BANNER", "default")
        }
        if (shouldRefreshTabs) {
            localSource.refreshSection(now, tenantId, "TAB", "default")
        }
    }

    /**
     * If the tenant mode is unchanged and the event forces no check, the session switches
     * directly. Otherwise handleSessionChange decides, and a false result returns
     * HomeSyncResult.EMPTY without syncing.
     */
    suspend fun syncWithRemote(event: EventType): HomeSyncResult {
        val tenantId = (session.root as AsterManager).collectDeviceInfo()
        val lastMode = session.sizesOrParams
        val curTenantMode = WebHelper.resolveTenantType(tenantId)

        // Same mode and no forced check: only switch to the current identity
        val modeUnchanged = !event.forcesSessionCheck && lastMode == curTenantMode
        if (modeUnchanged) {
            switchTo(tenantId)
        } else if (!handleSessionChange(event, tenantId)) {
            return HomeSyncResult.EMPTY
        }

        if (event.updatesKeyVersion) markKeyUpdated(session.currentKey())
        // The key is read after the switch so that the sync runs against the new identity.
        val newKey = session.currentKey()
        return syncer.sync(newKey, event, tenantId)
    }

    /**
     * Without a forced check, returns the current key unchanged. With one, returns the key after
     * the session change.
     */
    suspend fun refreshSession(event: EventType): String {
        if (!event.forcesSessionCheck) {
            return session.currentKey()
        }

        val tenantId = (session.root as AsterManager).collectDeviceInfo()
        handleSessionChange(event, tenantId)
        return session.currentKey()
    }

    /**
     * The old key is captured before switching so that a LOGOUT that changes the key can delete
     * the old key's tabs in a transaction. If the key is unchanged, the tabs are kept.
     */
    suspend fun handleSessionChange(event: EventType, snapshot: HomeIdentitySnapshot): Boolean {
        val oldKey = session.currentKey()
        val newKey = switchTo(snapshot)
        if (event.updatesKeyVersion) markKeyUpdated(newKey)
        if (event == EventType.LOGOUT && oldKey != newKey) {
            performInTransactionSuspending(localSource.db) {
                localSource.deleteTabsByTenant(oldKey)
            }
        }
        return true
    }

    /**
     * The session takes the snapshot's identity: its home key (WebHelper.buildPagePath) and its
     * mode (WebHelper.resolveTenantType); returns the new key.
     */
    private fun switchTo(snapshot: HomeIdentitySnapshot): String =
        session.applyEntry(StoreEntry(WebHelper.buildPagePath(snapshot)!!, WebHelper.resolveTenantType(snapshot)))

    /**
     * Product tabs restart their pager on every home key or SessionState emission. Other tabs
     * restart on every KeyChange from session.extras, under the key from AsterManager.toTabKey.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    fun observeState(tab: HomeTab): Flow<Any?> {
        if (tab.isProduct) {
            // Each emission of the home key or the session state (SessionState) restarts the
            // product pager, and transformLatest cancels the previous one.
            return combine((session.cache as MutableStateFlow<String>).asStateFlow(), SessionState.flow.state) { products, shared ->
                products to shared
            }.transformLatest(PagingFlowLambda(this, tab))
        }
        val tenantId = AsterManager.toTabKey(tab)
        return (session.extras as MutableStateFlow<KeyChange>).asStateFlow().transformLatest {
            PagingFlowBuilder(this@HomeRepository, tenantId, tab).invoke(this, it)
        }
    }

    /**
     * The home shell of the current key for [viewModel]: the cached banners, king-kong entries,
     * feature floors and tabs (Room queries of CacheQueryFunction 15, 14, 11 and 10) are merged by
     * HomeSectionsBuilder each time one of those tables changes; a new key restarts the queries.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    @Suppress("UNCHECKED_CAST")
    suspend fun collectStateFlow(viewModel: HomeViewModel) {
        (session.cache as MutableStateFlow<String>).asStateFlow().flatMapLatest { key ->
            val db = localSource.db
            // combine first emits once all four queries have produced a result, and after that on
            // every change to any of them.
            combine(
                createFlow(db, false, arrayOf("home_banner"), CacheQueryFunction(key, 15) as (SQLiteConnection) -> Any?),
                createFlow(db, false, arrayOf("home_king_kong"), CacheQueryFunction(key, 14) as (SQLiteConnection) -> Any?),
                createFlow(db, false, arrayOf("home_feature_floor"), CacheQueryFunction(key, 11) as (SQLiteConnection) -> Any?),
                createFlow(db, false, arrayOf("home_tab"), CacheQueryFunction(key, 10) as (SQLiteConnection) -> Any?),
                HomeSectionsBuilder(this, key, null) as suspend (Any?, Any?, Any?, Any?) -> Any?,
            )
        }.collect { viewModel.applyShell((it as HomeShellObservation).shell) }
    }

    /** The current store, as the store repository keeps it (the home shows its name). */
    fun fetchCurrentStore(): StoreInfo? = StoreRepository.INSTANCE.currentStore()

    /**
     * Each call takes the next sequence number under lock. Marking A, then B, then A leaves A=3
     * and B=2.
     */
    fun markKeyUpdated(key: String) {
        synchronized(lock) {
            sequence++
            keyVersions[key] = sequence
        }
    }

    /**
     * Pages through an in-memory list ten items per load, including the first load. The next page
     * is requested within one item of the end, and no placeholders are shown.
     */
    fun createPagingFlow(list: List<Any>): Flow<PagingData<Any>> = Pager(
        config = PagingConfig(
            pageSize = 10,
            prefetchDistance = 1,
            enablePlaceholders = false,
            initialLoadSize = 10
        ),
        pagingSourceFactory = { ListPagingSource(list) }
    ).flow

    /**
     * Returns live entries for the current tenant. It throws when the response code is non-zero,
     * and returns an empty list when the response has no data.
     */
    suspend fun fetchHomeLivePage(): List<HomeLive> {
        // A missing or blank tenant id returns an empty list without a request.
        val tenantId = (session.root as AsterManager).collectDeviceInfo().tenantId
            ?.trim()
            ?.takeIf { it.isNotEmpty() }
            ?: return emptyList()
        val resp = api.retryHomeApi(
            methodName = "getHomeLivePage",
            block = suspend { api.getHomeLivePage(HomeLivePageRequest(tenantId)) }
        )
        if (resp.code != 0) {
            throw IllegalStateException("Home live page request failed. code=${resp.code} message=${resp.message}")
        }
        val responseItems = resp.data?.list.orEmpty()
        // Keeps only items with contentLiveStatus 3 and drops items whose trimmed contentId is
        // empty. A blank name or picture URL becomes null.
        val items = responseItems
            .filter { it.contentLiveStatus == 3 }
            .mapNotNull { item ->
                val contentId = item.contentId?.trim()?.takeIf { it.isNotEmpty() } ?: return@mapNotNull null
                HomeLive(
                    contentId,
                    item.contentName?.trim()?.takeIf { it.isNotEmpty() },
                    item.contentPicUrl?.trim()?.takeIf { it.isNotEmpty() },
                    item.contentLiveTenantId?.toString(),
                    item.contentType
                )
            }
        // With no INFO sinks the items are returned without building the log message. If building
        // the message throws, the error is logged and the items are still returned.
        val sinks = Quill.sinksFor(LogLevel.INFO, TAG)
        if (sinks.isEmpty()) {
            return items
        }
        val message = try {
            "Home live display candidates. responseCount=${responseItems.size} contentTypes=${responseItems.groupingBy { it.contentType }.eachCount()} validCount=${items.size} statuses=${items.groupingBy { it.status }.eachCount()}"
        } catch (e: Throwable) {
            Quill.dispatch(sinks, LogLevel.INFO, TAG, e, "Quill message supplier failed.")
            return items
        }
        Quill.dispatch(sinks, LogLevel.INFO, TAG, null, message)
        return items
    }

    companion object {
        private const val TAG = "HomeRepository"
    }

}

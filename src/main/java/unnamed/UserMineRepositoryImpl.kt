/*
 * Assembles what the user's "mine" area shows: the home overview with user, store and tenant
 * cards, order badges, coupon count and smart devices, plus watch history, favorites,
 * reservations, store search and binding, WeChat binding and account deactivation. Most methods
 * call one of the APIs reached through apiHolder and fall back to the local profile store, the
 * tenant-user cache or the store cache when a call returns no data. Many of them turn failures
 * into a log line and an empty result through runCatching, while the binding, logoff and
 * reservation calls throw instead. State shared between calls sits in SessionCache, whose fields
 * are read and written under SessionCache.lock. loadUserInfoSnapshot lets concurrent callers with
 * the same RequestContext share one remote profile fetch through a SessionHandle that holds a
 * CompletableDeferred.
 */
package unnamed

import com.brivelix.user.impl.model.domain.UserMineContentTarget
import java.text.SimpleDateFormat
import java.util.Date
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Declares no var fields. Profile, store and tenant data that outlive a single call are kept
 * through SessionCache, localStore, storeRepository and tenantRepository.
 */
class UserMineRepositoryImpl {
    /**
     * Gives access to mineApi, tenantApi and userApi, each cast here to QilinApiService, TenantApi
     * or UserApi before use. A failed cast inside runCatching becomes a logged failure; outside
     * runCatching it propagates to the caller.
     */
    val apiHolder = ApiHolder(20)
    private val localStore = UserProfileLocalDataSource()
    private val storeRepository = StoreRepository(2)
    private val tenantRepository = UserTenantRepository(1)
    /**
     * Invoked in loadSmartDevices. A null result means there is no device client, and the
     * smart-device floor is returned empty and hidden.
     */
    private val smartDeviceProvider: Function0<*> = LazyServiceFactory(4)

    suspend fun loadMineHome(
        shouldRefreshTenant: Boolean,
        refreshSyncPolicy: SyncPolicy,
        scannedTenantDetail: UserMineScannedTenantDetail?,
    ): UserMineOverview {
        // A null session manager leaves tenantInfo null below. That turns off store mode, so no
        // coupon count or order badges are requested and no tenant cards are built.
        val sessionManager = currentTenant()
        if (shouldRefreshTenant) {
            // Runs before the tenant account is read below, so currentTenantAccount sees the
            // refreshed tenant. A failure is only logged and the page is built from whatever
            // tenant is current.
            refreshTenant(sessionManager)
        }
        // The profile the page shows is the one the profile page reads (the local snapshot).
        val userInfo = loadUserInfoSnapshot(refreshSyncPolicy)?.also { localStore.saveProfile(it) }
        // The locally saved profile stands in only when the snapshot is null. The user id below
        // still comes from the snapshot alone, never from this fallback.
        val profile = userInfo ?: refreshProfileCache()
        val tenantInfo = currentTenantAccount(sessionManager)
        // A scanned tenant only counts when it is the tenant that is currently selected.
        val scannedAccount = if (scannedTenantDetail != null && tenantInfo != null &&
            scannedTenantDetail.tenantId.trim() == tenantInfo.tenantId?.trim()
        ) {
            // For example, a scanned id " T1 " matches a current tenant id "T1" because both sides
            // are trimmed. A different or missing current tenant discards the scan.
            MergedAccountInfo(tenantInfo, scannedTenantDetail)
        } else {
            null
        }
        // A matching scan takes the place of the remote tenant detail, so loadTenantDetail is
        // skipped in that case.
        val tenantDetail: Nameable? = scannedAccount ?: loadTenantDetail(sessionManager)
        // On success loadTenantUserInfo also writes the tenant-user cache. The cached copy is read
        // only when the remote call yields nothing and the tenant id is not blank.
        val remoteTenantProfile = loadTenantUserInfo(tenantInfo)
        val tenantProfile = remoteTenantProfile
            ?: tenantInfo?.tenantId?.takeUnless { it.isBlank() }?.let { tenantRepository.readCachedTenantUser(it) }
        // Only the remote tenant profile's user id is passed here. A tenant profile that came from
        // the cache does not feed the user id.
        val userId = UserIdResolver.resolve(userInfo?.userId, tenantInfo?.tenantId, remoteTenantProfile?.userId)
        // Entry visibility and the store card read the tenant profile first because it carries the
        // tenant-specific role and store fields.
        val currentProfile = tenantProfile ?: profile
        val storeInfo = resolveCurrentStore(tenantProfile, profile, tenantInfo)
        // Store mode here simply means a current tenant account exists. The same flag gates the
        // order badges below.
        val couponCount = loadCouponCount(tenantInfo != null)
        val userCard = buildUserCard(profile)
        val storeCard = buildStoreCard(profile, tenantProfile, tenantInfo, tenantDetail, userId, storeInfo, couponCount)
        val orderBadges = loadOrderBadges(tenantInfo != null)
        val entryVisibility = buildEntryVisibility(currentProfile)
        // Builds only the current tenant's card. The full list of tenants comes from
        // loadTenantCards.
        val tenantCards = loadCurrentTenantCards(tenantInfo, tenantDetail, storeInfo)
        val smartDevices = loadSmartDevices()
        return UserMineOverview(userCard, storeCard, orderBadges, entryVisibility, tenantCards, smartDevices)
    }

    /**
     * Throws ApiException when there is no current tenant account or when no user id can be
     * resolved. The store id may still be null in the returned response.
     */
    suspend fun loadStoreUserInfo(): UserMineStoreInfoResp {
        val tenant = currentTenantAccount(currentTenant()) ?: throw ApiException("当前品牌信息获取失败，请稍后重试")
        val tenantProfile = loadTenantUserInfo(tenant)
        // Only a positive user id counts. Zero or a negative value triggers the forced remote
        // profile fetch on the next line.
        val tenantUserId = tenantProfile?.userId?.takeIf { it > 0L }
        // The remote profile is fetched only when the tenant profile lacks a usable user id, which
        // saves a request in the common case.
        val remoteProfile = if (tenantUserId != null) null else loadUserInfoSnapshot(SyncPolicy.FORCE_REMOTE)
        val userId = UserIdResolver.resolve(remoteProfile?.userId, tenant.tenantId, tenantUserId)
            ?: throw ApiException("当前品牌用户信息获取失败，请稍后重试")
        // The tenant profile's store id wins. Otherwise the tenant's string store id is parsed, so
        // "0", "abc" or null all give no store id.
        val storeId = tenantProfile?.storeId?.takeIf { it > 0L }
            ?: tenant.storeId?.toLongOrNull()?.takeIf { it > 0L }
        return UserMineStoreInfoResp(userId, storeId)
    }

    /**
     * Returns null for a missing or blank tenant id, a non-zero response code, null data or any
     * exception. Only the last case is logged.
     */
    suspend fun loadTenantUserInfo(tenant: AccountInfoProvider?): UserMineProfileResp? {
        val tenantId = tenant?.tenantId?.takeUnless { it.isBlank() } ?: return null
        val result = runCatching {
            // The request itself carries no tenant id. The tenant id serves only as the cache key
            // for the result.
            val profile = dataOrNull((apiHolder.mineApi as QilinApiService).fetchTenantUser())
            if (profile != null) {
                // A successful response is cached under the tenant id, where loadMineHome,
                // loadTenantCards and loadMineProfileSnapshot read it later.
                tenantRepository.saveCachedTenantUser(tenantId, profile)
            }
            profile
        }
        result.exceptionOrNull()?.let { error ->
            writeLog(LogLevel.WARN, error) { "Load mine tenant user info failed. " + describeError(error) }
        }
        return result.getOrNull()
    }

    /**
     * Lists every tenant the user can switch to, with the current tenant first. Returns an empty
     * list when there is no current tenant account.
     */
    suspend fun loadTenantCards(): List<UserMineTenant> {
        val sessionManager = currentTenant()
        val tenant = currentTenantAccount(sessionManager) ?: return emptyList()
        val tenantDetail = loadTenantDetail(sessionManager)
        // The remote list is null when there is no session manager or when the fetch throws. It is
        // empty when no token is available, and it is loaded on the IO dispatcher.
        val remoteTenants: List<AccountInfoProvider>? = if (sessionManager == null) {
            null
        } else {
            runCatching {
                val token = TenantManager.currentToken()
                if (token == null) {
                    emptyList()
                } else {
                    withContext(Dispatchers.IO) { TenantManager.loadTenantList(token) }
                }
            }.getOrNull()
        }
        var tenants: List<AccountInfoProvider> = remoteTenants ?: emptyList()
        // With no remote tenants the result falls back to the single card for the current tenant.
        if (tenants.isEmpty()) {
            return loadCurrentTenantCards(tenant, tenantDetail, null)
        }
        val currentTenantId = tenant.tenantId
        // Appends the current tenant when the remote list lacks it, so the current tenant always
        // gets a card.
        if (tenants.none { it.tenantId == currentTenantId }) {
            tenants = tenants + listOf(tenant)
        }
        // Drops duplicates by tenantId and keeps the first occurrence. All tenants with a null id
        // share one key, so only the first of them survives.
        val seenTenantIds = LinkedHashSet<String?>()
        val uniqueTenants = ArrayList<AccountInfoProvider>()
        for (item in tenants) {
            if (seenTenantIds.add(item.tenantId)) {
                uniqueTenants.add(item)
            }
        }
        // The sort is stable. Only the current tenant moves to the front, and the others keep the
        // server order. For example, [B, A(current), B] becomes [B, A] after deduplication and
        // then [A, B].
        val sortedTenants = uniqueTenants.sortedWith(compareByDescending<AccountInfoProvider> { it.tenantId == currentTenantId })
        val cards = ArrayList<UserMineTenant>(sortedTenants.size)
        for (item in sortedTenants) {
            val isCurrent = item.tenantId == currentTenantId
            // Each card reads only the cached tenant user. No request per tenant is made here,
            // although loadStoreInfo goes through storeRepository.
            val tenantProfile = tenantRepository.readCachedTenantUser(item.tenantId)
            val storeInfo = loadStoreInfo(item, tenantProfile)
            // Only the current tenant's card gets the tenant detail. The other cards fall back to
            // the tenant's own name and logo.
            cards.add(buildTenantCard(item, isCurrent, if (isCurrent) tenantDetail else null, tenantProfile, storeInfo))
        }
        return cards
    }

    /**
     * Accepts a trusted in-memory snapshot without a remote fetch, then falls back to the locally
     * saved profile.
     */
    suspend fun loadMineProfile(): UserMineProfileResp? =
        loadUserInfoSnapshot(SyncPolicy.USE_TRUSTED_SNAPSHOT) ?: refreshProfileCache()

    /**
     * Returns the profile as a UserInfo cache entry. When the entry has no positive store id, the
     * store id is filled in from the current tenant's user profile.
     */
    suspend fun loadMineProfileSnapshot(): UserInfo? {
        val profile = loadMineProfile() ?: return null
        val cacheEntry = with(SessionCache) { profile.toCacheEntry() }
        if (cacheEntry.storeId?.takeIf { it.toLong() > 0L } != null) {
            return cacheEntry
        }
        // Without a non-blank current tenant id there is nothing to look up, and the entry is
        // returned as it is.
        val tenantId = currentTenantAccount(currentTenant())?.tenantId?.trim()?.takeIf { it.isNotEmpty() }
            ?: return cacheEntry
        // The cached tenant user is read first. Only when its store id is null does this make a
        // remote call, which also refreshes the cache.
        val storeId = tenantRepository.readCachedTenantUser(tenantId)?.storeId
            ?: loadTenantUserInfo(currentTenantAccount(currentTenant()))?.storeId
        val resolvedStoreId = storeId?.takeIf { it > 0L } ?: return cacheEntry
        return cacheEntry.copy(storeId = resolvedStoreId)
    }

    /**
     * Builds an overview from the locally saved profile and cached tenant and store data, with no
     * remote profile, badge, coupon or smart-device requests. Returns null when nothing is saved
     * locally.
     */
    suspend fun loadMineOverview(): UserMineOverview? {
        val profile = refreshProfileCache() ?: return null
        val tenant = currentTenantAccount(currentTenant())
        val tenantId = tenant?.tenantId?.takeUnless { it.isBlank() }
        val tenantProfile = if (tenantId != null) tenantRepository.readCachedTenantUser(tenantId) else null
        val storeKey = resolveStoreKey(tenantProfile, profile, tenant)
        val storeInfo = if (storeKey == null) null else storeRepository.loadStore(storeKey.storeId, storeKey.tenantId)
        val currentProfile = tenantProfile ?: profile
        val userCard = buildUserCard(profile)
        // With no tenant detail, user id or coupon count, the card shows "---" as the UID. The
        // coupon text falls back to the profile's welfares, then to "--".
        val storeCard = buildStoreCard(profile, tenantProfile, tenant, null, null, storeInfo, null)
        val entryVisibility = buildEntryVisibility(currentProfile)
        val orderBadges = OrderBadgeCounts.EMPTY
        val tenantCards = loadCurrentTenantCards(tenant, null, storeInfo)
        // The smart-device floor is always empty and hidden here.
        return UserMineOverview(userCard, storeCard, orderBadges, entryVisibility, tenantCards, SmartDeviceFloor("智能设备", emptyList<Any>(), false))
    }

    /**
     * Always asks for a fresh remote profile and falls back to the locally saved one.
     */
    suspend fun loadCurrentStore(): UserMineProfileResp? = loadUserInfoSnapshot(SyncPolicy.FORCE_REMOTE) ?: refreshProfileCache()

    suspend fun loadUserCard(): UserMineProfile = buildUserCard(loadCurrentStore())

    suspend fun loadUserDetail(): UserInfo? = refreshProfile()

    /**
     * Pages through live-stream bookings with the given status code. A non-zero response code
     * throws IllegalStateException through requireData, while null data gives an empty last page.
     */
    suspend fun loadMineReservations(status: ReservationStatus, page: Int, pageSize: Int): ReservationPage {
        val response = (apiHolder.mineApi as QilinApiService).fetchLiveBookings(UserMineLiveBookPageRequest(page, pageSize, status.code))
        val payload = requireData(response, "Load mine reservations failed.")
            ?: return ReservationPage(emptyList<Any>(), false)
        // The booking carries no cover; its subtitle is the time line.
        val items = (payload.list ?: emptyList()).map { item ->
            val itemStatus = ReservationStatus.entries.firstOrNull { it.code == item.status } ?: ReservationStatus.TO_BE_AIRED
            // An unknown status code maps to TO_BE_AIRED. The state is picked by ordinal, so
            // ReservationStatus and ReservationState must list their entries in the same order.
            ReservationEvent(
                item.id?.toLongOrNull(),
                null,
                orDefault(item.title, ""),
                orDefault(item.subtitle, ""),
                ReservationState.entries[itemStatus.ordinal],
            )
        }
        // For example, page 2, size 10 and total 25 give 20 < 25, so there are more pages. Without
        // a total, a full page is taken to mean more may follow.
        val hasMore = payload.total?.let { total -> page * pageSize < total } ?: (items.size >= pageSize)
        return ReservationPage(items, hasMore)
    }

    /**
     * Enriches a scanned tenant QR code with the tenant search result. Returns null for a null
     * scan, and throws IllegalStateException when the search response code is not zero.
     */
    suspend fun resolveScanTenant(scannedTenant: UserMineTenantQrCode?): UserMineTenantQrCode? {
        if (scannedTenant == null) {
            return null
        }
        // Rewraps the response as ApiResponse3 so that requireData can check it.
        val response = (apiHolder.tenantApi as TenantApi).searchTenants(scannedTenant.tenantId).let { ApiResponse3<List<EnterpriseTenantResp>>(it.code, it.message, it.data) }
        val tenants = requireData(response, "Load scanned tenant info failed.") ?: emptyList()
        // A blank scanned id never matches. Otherwise a tenant matches when its trimmed tenantId
        // or its numeric id as text equals the trimmed scanned id.
        val matched = tenants.firstOrNull { tenant ->
            val key = scannedTenant.tenantId.trim()
            if (key.isBlank()) {
                false
            } else {
                tenant.tenantId?.trim() == key || tenant.id?.toString() == key
            }
        }
        // With no results the scanned tenant comes back unchanged. Without an exact match, name
        // and images come from the first result, and the scanned detail is kept.
        val source = matched ?: tenants.firstOrNull() ?: return scannedTenant
        // Each field takes the search result's value and keeps the scanned value when the result's
        // value is null or blank.
        val name = orDefault(source.name, scannedTenant.tenantName)
        val logoUrl = nullIfBlank(source.tenantLogo) ?: scannedTenant.tenantLogo
        val tenantType = source.tenantType ?: scannedTenant.tenantType
        val companyName = nullIfBlank(source.tenantCompanyName) ?: scannedTenant.tenantCompanyName
        // A fresh detail is built only from an exact match. The contact is the badge text, and
        // only when the badge is visible.
        val detail = if (matched != null) {
            val contact = if (matched.badge?.visible == true) matched.badge?.text else null
            UserMineScannedTenantDetail(
                scannedTenant.tenantId.trim(),
                matched.name ?: matched.appClientName,
                matched.tenantLogo ?: matched.icon,
                matched.tenantCompanyName,
                contact,
                matched.tenantType,
            )
        } else {
            scannedTenant.tenantDetail
        }
        // The tenant id, store id and gateway URL always come from the scan, whatever the search
        // returned.
        return UserMineTenantQrCode(
            scannedTenant.tenantId,
            scannedTenant.storeId,
            scannedTenant.gatewayUrl,
            name,
            logoUrl,
            tenantType,
            companyName,
            detail,
        )
    }

    /**
     * Clamps page and page size to at least 1, so page 0 is treated as page 1. A null content type
     * loads the mixed history.
     */
    suspend fun loadWatchHistory(contentType: ContentType2?, page: Int, pageSize: Int): HistoryPage {
        val safePage = if (page < 1) 1 else page
        val safePageSize = if (pageSize < 1) 1 else pageSize
        val result = runCatching {
            when (contentType) {
                null -> loadAllWatchHistory(safePage, safePageSize)
                ContentType2.COURSE -> loadCourseHistory(safePage, safePageSize)
                ContentType2.ARTICLE -> loadArticleHistory(safePage, safePageSize)
                ContentType2.VIDEO -> loadVideoHistory(safePage, safePageSize)
            }
        }
        result.exceptionOrNull()?.let { error ->
            writeLog(LogLevel.WARN, error) { "Load mine watch history page failed." }
        }
        // Any failure, including a non-zero response code thrown by callers downstream, gives an
        // empty page with no more pages.
        return result.getOrElse { HistoryPage(emptyList(), false) }
    }

    suspend fun refreshProfileCache(): UserMineProfileResp? {
        // Returns null when nothing is saved locally, and then SessionCache is not touched.
        val profile = localStore.readCachedProfile() ?: return null
        val cacheEntry = with(SessionCache) { profile.toCacheEntry() }
        synchronized(SessionCache.lock) {
            // Publishes the saved profile as cachedInfo only while no in-memory user snapshot
            // exists, so a live snapshot is never overwritten. The profile is returned either way.
            if (SessionCache.currentUser == null) {
                SessionCache.cachedInfo = cacheEntry
            }
        }
        return profile
    }

    /**
     * Forces a remote fetch and converts the result to a UserInfo cache entry. Returns null when
     * the fetch yields nothing.
     */
    suspend fun refreshProfile(): UserInfo? =
        loadUserInfoSnapshot(SyncPolicy.FORCE_REMOTE)?.let { with(SessionCache) { it.toCacheEntry() } }

    suspend fun refreshTenant(tenant: SessionManager?) {
        val result = runCatching {
            // Does nothing without a session manager. Errors from the refresh are logged, not
            // thrown.
            if (tenant != null) {
                TenantManager.refresh()
            }
        }
        result.exceptionOrNull()?.let { error ->
            writeLog(LogLevel.WARN, error) { "Refresh mine tenant failed." }
        }
    }

    /**
     * Syncs the WeChat profile with the token. A blank token returns null without a request, and a
     * non-zero response code returns null after a log line.
     */
    suspend fun refreshMineProfile(token: String): UserInfo? {
        val normalizedToken = token.trim()
        if (normalizedToken.isBlank()) return null
        val result = runCatching {
            val response = (apiHolder.mineApi as QilinApiService).syncWechatInfo(WechatInfoRequest(normalizedToken))
            if (response.code != 0) {
                writeLog(LogLevel.WARN) { response.message ?: "Refresh mine profile failed." }
                return@runCatching null
            }
            // When the sync returns a profile, SessionCache is reset around it: cachedInfo holds
            // the new profile, and the session and user snapshot are cleared so the next snapshot
            // load fetches again. The profile is also saved locally.
            val profile = response.data?.also { remote ->
                SessionCache.invalidate()
                val cacheEntry = with(SessionCache) { remote.toCacheEntry() }
                synchronized(SessionCache.lock) {
                    SessionCache.cachedInfo = cacheEntry
                    SessionCache.currentSession = null
                    SessionCache.currentUser = null
                    SessionCache.needsRefresh = false
                }
                localStore.saveProfile(remote)
            } ?: loadUserInfoSnapshot(SyncPolicy.FORCE_REMOTE)
            profile?.let { with(SessionCache) { it.toCacheEntry() } }
        }
        result.exceptionOrNull()?.let { error ->
            writeLog(LogLevel.WARN, error) { "Refresh mine profile failed. " + describeError(error) }
        }
        return result.getOrNull()
    }

    /**
     * Clears the local profile store and every SessionCache field under the lock. The tenant-user
     * and store caches are left as they are.
     */
    suspend fun clearMineCache() {
        localStore.clearCache()
        synchronized(SessionCache.lock) {
            SessionCache.cache.clear()
            SessionCache.cachedInfo = null
            SessionCache.currentSession = null
            SessionCache.currentUser = null
            SessionCache.needsRefresh = false
        }
    }

    suspend fun searchMineStore(keyword: String, page: Int, pageSize: Int): List<UserMineStoreSearchItem> {
        val normalizedKeyword = keyword.trim()
        // A blank keyword is sent as null rather than as an empty string.
        val request = StoreSearchRequest(page, pageSize, if (normalizedKeyword.isBlank()) null else normalizedKeyword)
        val response = (apiHolder.userApi as UserApi).searchStores(request)
        // A non-zero response code throws IllegalStateException. Null data gives an empty list.
        val payload = requireData(response, "Search mine store failed.")
        return (payload?.list ?: emptyList()).mapNotNull { item: UserMineStoreListResp ->
            val id = item.id ?: return@mapNotNull null
            val name = nullIfBlank(item.name) ?: return@mapNotNull null
            UserMineStoreSearchItem(id, name, orDefault(item.managerNickname, "---"), item.distance)
        }
    }

    /** Binds the user to a store picked in the store search; the bound store is the current tenant's store from then on. */
    suspend fun sendStoreCode(storeId: String): ApiResponse3<*> {
        val response = (apiHolder.userApi as UserApi).bindStore(UserMineBindStoreRequest(storeId))
        val tenantId = currentTenantAccount(currentTenant())?.tenantId
        // The store is cached only on a zero code and when a current tenant exists. A non-numeric
        // storeId caches a StoreInfo with a null id, and the response is returned either way.
        if (response.code == 0 && tenantId != null) {
            storeRepository.saveStore(tenantId, StoreInfo(storeId.toLongOrNull()))
        }
        return response
    }

    suspend fun sendBindSmsCode(phone: String): ApiResponse3<*> {
        val response = (apiHolder.mineApi as QilinApiService).sendSmsCode(SmsCodeRequest(phone))
        // A successful send invalidates the session cache.
        if (response.code == 0) {
            SessionCache.invalidate()
        }
        return response
    }

    /**
     * The trimmed argument is sent as the WeChat binding request. A blank value returns null
     * without a request, and a non-zero code throws IllegalStateException.
     */
    suspend fun bindWechat(tenantName: String): UserInfo? {
        val normalizedTenantName = tenantName.trim()
        if (normalizedTenantName.isBlank()) return null
        requireData((apiHolder.mineApi as QilinApiService).bindWechatMobile(WechatInfoRequest(normalizedTenantName)), "Bind wechat failed.")
        // The binding response data is not used. The result is a forced remote profile refresh.
        return refreshProfile()
    }

    /** Binds WeChat with the authorization code, or syncs the WeChat profile, then refreshes the profile. */
    suspend fun syncWechat(scene: WechatAuthRequest, code: String): UserInfo? {
        // When the scene is not sync-only, the code goes to bindWechat instead.
        if (!scene.syncOnly) return bindWechat(code)
        val normalizedCode = code.trim()
        if (normalizedCode.isBlank()) return null
        // A non-zero response code throws IllegalStateException before the profile refresh runs.
        requireData((apiHolder.mineApi as QilinApiService).syncWechatInfo(WechatInfoRequest(normalizedCode)), "Sync wechat info failed.")
        return refreshProfile()
    }

    suspend fun logoffAccount(code: String?, mobile: String?) {
        // A blank mobile or code is sent as null. The request's third field is true only when a
        // mobile number is present.
        val normalizedMobile = mobile?.trim()?.takeUnless { it.isBlank() }
        val normalizedCode = code?.trim()?.takeUnless { it.isBlank() }
        val response = (apiHolder.mineApi as QilinApiService).deactivateAccount(
            UserMineLogoffReq(normalizedMobile, normalizedCode, normalizedMobile != null),
        )
        // Throws ApiException with the server message on any non-zero code. Success returns
        // nothing.
        if (response.code != 0) {
            writeLog(LogLevel.WARN) { response.message ?: "Logoff account failed." }
            throw ApiException(response.message)
        }
    }

    suspend fun sendLogoffSmsCode(phone: String) {
        // Calls the same SMS endpoint as sendBindSmsCode, but trims the phone, leaves SessionCache
        // alone and throws ApiException on failure.
        val response = (apiHolder.mineApi as QilinApiService).sendSmsCode(SmsCodeRequest(phone.trim()))
        if (response.code != 0) {
            writeLog(LogLevel.WARN) { response.message ?: "Send logoff sms code failed." }
            throw ApiException(response.message)
        }
    }

    suspend fun updateReservationStatus(startTime: String?): Boolean {
        // Always sends the fixed RESERVATION_UPDATE_STATUS. A non-zero code throws
        // IllegalStateException, and null data counts as success.
        val response = (apiHolder.mineApi as QilinApiService).updateLiveBookingStatus(
            UserMineUpdateLiveBookStatusReq(startTime, RESERVATION_UPDATE_STATUS),
        )
        return requireData(response, "Update mine reservation status failed.") ?: true
    }

    suspend fun loadCurrentTenantCards(
        tenant: AccountInfoProvider?,
        tenantDetail: Nameable?,
        storeInfo: StoreInfo?,
    ): List<UserMineTenant> {
        // Returns a one-element list flagged as current, or an empty list without a tenant. A
        // store passed in by the caller skips the cached store lookup.
        if (tenant == null) return emptyList()
        val tenantProfile = tenantRepository.readCachedTenantUser(tenant.tenantId)
        val resolvedStoreInfo = storeInfo ?: loadStoreInfo(tenant, tenantProfile)
        return listOf(buildTenantCard(tenant, true, tenantDetail, tenantProfile, resolvedStoreInfo))
    }

    /**
     * Returns null without a session manager, without a current account, or when the detail fetch
     * throws. The fetch runs on the IO dispatcher.
     */
    suspend fun loadTenantDetail(sessionManager: SessionManager?): Nameable? {
        if (sessionManager == null) return null
        return runCatching {
            val account = TenantManager.currentAccount()
            if (account == null) {
                null
            } else {
                withContext(Dispatchers.IO) { TenantManager.fetchDetail(account) }
            }
        }.getOrNull()
    }

    /**
     * Needs a non-blank tenant id and a cached tenant profile with a positive store id. Otherwise
     * no store is looked up and null is returned.
     */
    suspend fun loadStoreInfo(tenant: AccountInfoProvider, tenantProfile: UserMineProfileResp?): StoreInfo? {
        val tenantId = tenant.tenantId?.takeUnless { it.isBlank() }
        if (tenantId != null && tenantProfile != null) {
            val storeId = tenantProfile.storeId?.takeIf { it > 0L }
            if (storeId != null) {
                return storeRepository.loadStore(storeId, tenantId)
            }
        }
        return null
    }

    suspend fun resolveCurrentStore(
        tenantProfile: UserMineProfileResp?,
        profile: UserMineProfileResp?,
        tenant: AccountInfoProvider?,
    ): StoreInfo? {
        // Returns null when no store key can be formed. See resolveStoreKey for the order of the
        // store id sources.
        val storeKey = resolveStoreKey(tenantProfile, profile, tenant) ?: return null
        // Read before the remote call, so the fallback is the cached value from before any
        // refresh.
        val cachedStore = storeRepository.loadStore(storeKey.storeId, storeKey.tenantId)
        val result = runCatching {
            val remoteStore = dataOrNull((apiHolder.userApi as UserApi).storeInfo(storeKey.storeId))
            if (remoteStore != null) {
                // A remote store replaces the cached one under the same tenant id.
                storeRepository.saveStore(storeKey.tenantId, remoteStore)
            }
            remoteStore
        }
        result.exceptionOrNull()?.let { error ->
            writeLog(LogLevel.WARN, error) { "Load current store info failed. " + describeError(error) }
        }
        // The remote store wins. A failure, a non-zero code or null data falls back to the cached
        // store.
        return result.getOrNull() ?: cachedStore
    }

    /**
     * Returns one profile per request context and shares one remote fetch between concurrent
     * callers. With no context (no user id or no tenant id) the work goes to
     * SessionCache.loadWithoutContext instead. All reads and writes of SessionCache state
     * below happen under SessionCache.lock.
     */
    suspend fun loadUserInfoSnapshot(mode: SyncPolicy): UserMineProfileResp? {
        // A null context means no user id or no tenant id, as built by
        // currentUserInfoRequestContext.
        val sessionId = currentUserInfoRequestContext()
        val contextProvider = this::currentUserInfoRequestContext
        val fetchRemote: suspend () -> UserMineProfileResp? = { dataOrNull((apiHolder.mineApi as QilinApiService).fetchTenantUser()) }
        val saveProfile = localStore::saveProfile
        if (sessionId == null) {
            return SessionCache.loadWithoutContext(contextProvider, fetchRemote, saveProfile)
        }
        var cachedSnapshot: UserMineProfileResp?
        var handle: Pair<SessionHandle, Boolean>?
        synchronized(SessionCache.lock) {
            // The in-memory snapshot is usable only when it belongs to this same request context.
            cachedSnapshot = SessionCache.currentUser
            if (cachedSnapshot != null && SessionCache.currentSession == sessionId) {
                // FORCE_REMOTE never reuses the snapshot and USE_TRUSTED_SNAPSHOT always does.
                // ADOPT_UNCLAIMED_REMOTE reuses it only while needsRefresh is set.
                val trusted = when (mode) {
                    SyncPolicy.FORCE_REMOTE -> false
                    SyncPolicy.USE_TRUSTED_SNAPSHOT -> true
                    SyncPolicy.ADOPT_UNCLAIMED_REMOTE -> SessionCache.needsRefresh
                }
                if (!trusted) {
                    cachedSnapshot = null
                }
            } else {
                cachedSnapshot = null
            }
            if (cachedSnapshot != null) {
                // Adopting the snapshot clears needsRefresh, so a second ADOPT_UNCLAIMED_REMOTE
                // call fetches instead of adopting again.
                if (mode == SyncPolicy.ADOPT_UNCLAIMED_REMOTE) {
                    SessionCache.needsRefresh = false
                }
                handle = null
            } else {
                // A non-trusted fetch for the current session also clears needsRefresh.
                if (mode != SyncPolicy.USE_TRUSTED_SNAPSHOT && SessionCache.currentSession == sessionId) {
                    SessionCache.needsRefresh = false
                }
                // A handle already registered for this context is joined instead of starting a new
                // fetch. Non-trusted modes mark it active.
                val cached = SessionCache.cache[sessionId]
                handle = if (cached != null) {
                    if (mode != SyncPolicy.USE_TRUSTED_SNAPSHOT) {
                        cached.active = true
                    }
                    Pair(cached, false)
                } else {
                    // The new handle is marked active unless the mode is USE_TRUSTED_SNAPSHOT. Its
                    // deferred is completed by runRequest.
                    val created = SessionHandle(
                        sessionId,
                        CompletableDeferred(),
                        mode != SyncPolicy.USE_TRUSTED_SNAPSHOT,
                    )
                    SessionCache.cache[sessionId] = created
                    Pair(created, true)
                }
            }
        }
        // Returns outside the synchronized block, since nothing may suspend while the lock is
        // held.
        cachedSnapshot?.let { return it }
        // Cannot fail: every branch above that leaves the snapshot null assigns a handle.
        val selectedHandle = checkNotNull(handle)
        if (selectedHandle.second) {
            val request = selectedHandle.first
            // Only the caller that registered the request starts the remote fetch; others await it.
            SessionCache.scope.launch {
                // Launched in SessionCache.scope rather than the caller's scope, so cancelling
                // this caller does not cancel the fetch that other waiters share.
                SessionCache.runRequest(fetchRemote, request, contextProvider, saveProfile)
            }
        }
        return selectedHandle.first.stream.await()
    }

    /** The favorites of the collection page's tab (course, article or video). */
    suspend fun loadCollection(type: ContentType): List<HistoryItem> = loadFavorites(ContentType2.valueOf(type.name))

    /**
     * Loads one fixed page of favorites, with the page parameters chosen by content type. Items
     * that fail validation are dropped, and a non-zero code or any failure gives an empty list.
     */
    suspend fun loadFavorites(contentType: ContentType2): List<HistoryItem> {
        val result = runCatching {
            val mineApi = apiHolder.mineApi as QilinApiService
            when (contentType) {
                ContentType2.COURSE -> {
                    val payload = dataOrNull(mineApi.fetchFavoriteCourses(ActivityUserMineSwitchTenantBinding.buildPageParams(ContentType2.COURSE)))
                    (payload?.list ?: emptyList()).mapNotNull { buildCourseHistoryItem(it) }
                }
                ContentType2.ARTICLE -> {
                    val payload = dataOrNull(mineApi.fetchArticleFavorites(ActivityUserMineSwitchTenantBinding.buildPageParams(ContentType2.ARTICLE)))
                    (payload?.list ?: emptyList()).mapNotNull { buildArticleHistoryItem(it) }
                }
                ContentType2.VIDEO -> {
                    val payload = dataOrNull(mineApi.fetchFavoriteVideos(ActivityUserMineSwitchTenantBinding.buildPageParams(ContentType2.VIDEO)))
                    (payload?.list ?: emptyList()).mapNotNull { buildVideoHistoryItem(it) }
                }
            }
        }
        result.exceptionOrNull()?.let { error ->
            writeLog(LogLevel.WARN, error) { "Load mine favorites failed." }
        }
        return result.getOrElse { emptyList() }
    }

    /**
     * A non-zero response code gives an empty page here rather than an exception.
     */
    suspend fun loadCourseHistory(page: Int, pageSize: Int): HistoryPage {
        val response = (apiHolder.mineApi as QilinApiService).fetchBrowsingCourses(ActivityUserMineSwitchTenantBinding.pageParams(page, pageSize))
        val payload = dataOrNull(response)
        val records = payload?.list ?: emptyList()
        writeLog(LogLevel.INFO) {
            "Load mine course watch history page success. page=$page, pageSize=$pageSize, size=${records.size}, total=${payload?.total}"
        }
        val items = records.mapNotNull { buildCourseHistoryItem(it) }
        // The raw record count is passed, so items dropped by the builder do not end paging early.
        return HistoryPage(items, hasMorePages(payload, page, pageSize, records.size))
    }

    suspend fun loadArticleHistory(page: Int, pageSize: Int): HistoryPage {
        val response = (apiHolder.mineApi as QilinApiService).fetchBrowsingArticles(ActivityUserMineSwitchTenantBinding.pageParams(page, pageSize))
        val payload = dataOrNull(response)
        val records = payload?.list ?: emptyList()
        writeLog(LogLevel.INFO) {
            "Load mine article watch history page success. page=$page, pageSize=$pageSize, size=${records.size}, total=${payload?.total}"
        }
        // The article id is taken from id. Items without a positive value or a non-blank
        // title are dropped.
        val items = records.mapNotNull { item: UserMineArticleResp ->
            val articleId = item.id?.takeIf { it > 0L } ?: return@mapNotNull null
            val title = nullIfBlank(item.title) ?: return@mapNotNull null
            // Unlike buildArticleHistoryItem, this marks video articles both in the tag and in the
            // content target.
            val isVideo = isVideoArticle(item)
            HistoryItem(
                title,
                formatViewCount(item.browseCount?.toLong()),
                if (isVideo) "视频" else "文章",
                item.picUrl,
                UserMineContentTarget(ContentType2.ARTICLE, articleId, isVideo),
            )
        }
        return HistoryPage(items, hasMorePages(payload, page, pageSize, records.size))
    }

    suspend fun loadVideoHistory(page: Int, pageSize: Int): HistoryPage {
        val response = (apiHolder.mineApi as QilinApiService).fetchBrowsingVideos(ActivityUserMineSwitchTenantBinding.pageParams(page, pageSize))
        val payload = dataOrNull(response)
        val records = payload?.list ?: emptyList()
        writeLog(LogLevel.INFO) {
            "Load mine video watch history page success. page=$page, pageSize=$pageSize, size=${records.size}, total=${payload?.total}"
        }
        val items = records.mapNotNull { buildVideoHistoryItem(it) }
        return HistoryPage(items, hasMorePages(payload, page, pageSize, records.size))
    }

    /**
     * Loads the mixed history, where type 1 is a course, 2 an article and 3 a video. An item of
     * any other type has no title and is skipped.
     */
    suspend fun loadAllWatchHistory(page: Int, pageSize: Int): HistoryPage {
        val response = (apiHolder.mineApi as QilinApiService).fetchBrowsingHistory(ActivityUserMineSwitchTenantBinding.pageParams(page, pageSize))
        val payload = dataOrNull(response)
        val rawItems = payload?.list ?: emptyList()
        writeLog(LogLevel.INFO) {
            "Load mine all watch history page success. page=$page, pageSize=$pageSize, size=${rawItems.size}, total=${payload?.total}"
        }
        // Logs every raw item at INFO. The message is built only when a sink for that level
        // exists.
        rawItems.forEachIndexed { index, item ->
            writeLog(LogLevel.INFO) {
                "Mine watch history raw item. index=" + index + ", type=" + item.type +
                    ", contentId=" + item.contentId + ", browsingTime=" + item.browsingTime +
                    ", hasCourse=" + (item.course != null) + ", courseId=" + item.course?.id +
                    ", courseTitle=" + item.course?.name + ", courseCover=" + item.course?.cover +
                    ", hasArticle=" + (item.article != null) + ", articleId=" + item.article?.id +
                    ", articleTitle=" + item.article?.title + ", articlePicUrl=" + item.article?.picUrl +
                    ", hasVideo=" + (item.video != null) + ", videoId=" + item.video?.id +
                    ", videoTitle=" + item.video?.title + ", videoCoverUrl=" + item.video?.coverUrl +
                    ", resolvedCoverUrl=" + resolveCoverUrl(item)
            }
        }
        val items = ArrayList<HistoryItem>()
        for (item in rawItems) {
            val title = nullIfBlank(
                when (item.type) {
                    1 -> item.course?.name
                    2 -> item.article?.title
                    3 -> item.video?.title
                    else -> null
                },
            )
            val historyItem = if (title == null) {
                writeLog(LogLevel.WARN) {
                    "Skip mine watch history item because title is empty. type=${item.type}, contentId=${item.contentId}"
                }
                null
            } else {
                val coverUrl = resolveCoverUrl(item)
                writeLog(LogLevel.INFO) {
                    "Map mine watch history item. type=${item.type}, contentId=${item.contentId}, title=$title, coverUrl=$coverUrl"
                }
                // Videos prefer viewCount over browseCount. Courses use plays.
                val viewCount = when (item.type) {
                    1 -> item.course?.plays
                    2 -> item.article?.browseCount?.toLong()
                    3 -> (item.video?.viewCount ?: item.video?.browseCount)?.toLong()
                    else -> null
                }
                val viewText = formatViewCount(viewCount)
                // The browsing time is formatted with BROWSE_DATE_FORMAT. An unparseable value
                // formats to blank and becomes null.
                val browseTime = formatTime(nullIfBlank(item.browsingTime?.trim()), BROWSE_DATE_FORMAT)
                    .takeUnless { it.isBlank() }
                // Takes the first non-blank of the view text and the last-browsed time, then a
                // fixed default text.
                val subtitle = orDefault(firstNonBlank(viewText, browseTime?.let { "上次浏览 $it" }), "最近浏览")
                val tag = when (item.type) {
                    1 -> "课程"
                    2 -> if (isVideoArticle(item.article)) "视频" else "文章"
                    3 -> "视频"
                    else -> ""
                }
                val contentType = when (item.type) {
                    1 -> ContentType2.COURSE
                    2 -> ContentType2.ARTICLE
                    3 -> ContentType2.VIDEO
                    else -> null
                }
                val target = if (contentType == null) {
                    null
                } else {
                    // The item's contentId wins over the nested content's id. A non-positive or
                    // missing id leaves the target null, but the item is still listed.
                    val contentId = when (item.type) {
                        1 -> item.contentId ?: item.course?.id
                        2 -> item.contentId ?: item.article?.id
                        3 -> item.contentId ?: item.video?.id
                        else -> null
                    }
                    contentId?.takeIf { it > 0L }?.let { id ->
                        UserMineContentTarget(contentType, id, item.type == 2 && isVideoArticle(item.article))
                    }
                }
                HistoryItem(title, subtitle, tag, coverUrl, target)
            }
            if (historyItem != null) {
                items.add(historyItem)
            }
        }
        // Paging uses the raw count, so skipped items do not stop further loads.
        return HistoryPage(items, hasMorePages(payload, page, pageSize, rawItems.size))
    }

    suspend fun loadSmartDevices(): SmartDeviceFloor {
        // A null provider result means no device client, and the floor comes back empty and
        // hidden.
        val adapter = smartDeviceProvider.invoke() as MarkerInterface?
            ?: return SmartDeviceFloor("智能设备", emptyList<Any>(), false)
        val result = runCatching { buildSmartDevices((adapter as SmartDeviceClient).fetchBoundDevices() ?: return SmartDeviceFloor("智能设备", emptyList<Any>(), false)) }
        result.exceptionOrNull()?.let { error ->
            writeLog(LogLevel.WARN, error) { "Load mine smart devices failed." }
        }
        return result.getOrElse { SmartDeviceFloor("智能设备", emptyList<Any>(), false) }
    }

    suspend fun loadLogoffAssets(): UserMineLogoffAssetInfo {
        val response = (apiHolder.mineApi as QilinApiService).fetchDeactivateAssets()
        // A non-zero code throws ApiException and missing data throws IllegalStateException, so
        // callers must handle both.
        if (response.code != 0) {
            writeLog(LogLevel.WARN) { response.message ?: "Load logoff asset info failed." }
            throw ApiException(response.message)
        }
        val level = response.data
        if (level == null) {
            writeLog(LogLevel.WARN) { "Load logoff asset info failed because response data is missing." }
            throw IllegalStateException("Logoff asset response data is missing.")
        }
        // The best level has the largest envelope value, with null or negative values counted as
        // 0. An empty list gives a null best level and an envelope of 0.
        val bestLevel = level.maxByOrNull { item -> item.envelopeGrantValue?.takeIf { it >= 0L } ?: 0L }
        val envelope = bestLevel?.envelopeGrantValue?.let { if (it < 0L) 0L else it } ?: 0L
        // Points, money and coupons add up each level's count and ignore null or negative values.
        // For example, counts 5, -1 and null sum to 5.
        val points = level.sumOf { item -> item.exchangeableCount?.takeIf { it >= 0 } ?: 0 }
        val money = level.sumOf { item -> item.virtualAssetCount?.takeIf { it >= 0 } ?: 0 }
        val coupons = level.sumOf { item -> item.couponCount?.takeIf { it >= 0 } ?: 0 }
        // Card names come only from levels with a positive coupon count. They are trimmed, blanks
        // are dropped, and duplicates are removed in first-seen order.
        val cards = level.mapNotNull { item ->
            item.takeIf { (it.couponCount ?: 0) > 0 }?.cardName?.trim()?.takeUnless { it.isBlank() }
        }.distinct()
        // The experience equity counts only when the best level grants a positive envelope.
        // Otherwise it is 0.
        val expEquity = bestLevel?.takeIf { envelope > 0L }?.expEquityValue?.takeIf { it >= 0L } ?: 0L
        // Takes the largest non-negative threshold across levels, or 0 for an empty list.
        val consumptionEquity = level.maxOfOrNull { item -> item.consumptionEquityThreshold?.takeIf { it >= 0 } ?: 0 } ?: 0
        return UserMineLogoffAssetInfo(points, money, coupons, cards, envelope, expEquity, consumptionEquity)
    }

    suspend fun loadOrderBadges(storeMode: Boolean): OrderBadgeCounts {
        // Outside store mode no request is made. The same EMPTY value is returned on failure.
        if (!storeMode) return OrderBadgeCounts.EMPTY
        val result = runCatching {
            val data = dataOrNull((apiHolder.userApi as UserApi).orderCount())
            // Missing counts become 0 and negative counts are clamped to 0.
            OrderBadgeCounts(
                (data?.waitShipmentCount ?: 0).coerceAtLeast(0),
                (data?.stockCount ?: 0).coerceAtLeast(0),
                (data?.deliveryingCount ?: 0).coerceAtLeast(0),
                (data?.waitDeliveryCount ?: 0).coerceAtLeast(0),
            )
        }
        result.exceptionOrNull()?.let { error ->
            writeLog(LogLevel.WARN, error) { "Load mine order badges failed." }
        }
        return result.getOrElse { OrderBadgeCounts.EMPTY }
    }

    /**
     * Returns null outside store mode, on a non-zero code or on failure. buildStoreCard then falls
     * back to the profile's welfares.
     */
    suspend fun loadCouponCount(storeMode: Boolean): Int? {
        if (!storeMode) return null
        val result = runCatching {
            dataOrNull((apiHolder.userApi as UserApi).couponCount())
        }
        result.exceptionOrNull()?.let { error ->
            writeLog(LogLevel.WARN, error) { "Load mine coupon count failed." }
        }
        return result.getOrNull()
    }

    fun currentTenant(): SessionManager? =
        runCatching { AsterManager.instance.getCapability(SessionManager::class.java) }.getOrNull()

    /**
     * The session manager only gates the lookup. The account itself is read from TenantManager.
     */
    fun currentTenantAccount(sessionManager: SessionManager?): AccountInfoProvider? {
        if (sessionManager == null) return null
        return runCatching { TenantManager.currentAccount() }.getOrNull()
    }

    /**
     * Yields the per-user, per-tenant key used by loadUserInfoSnapshot. Returns null when the
     * AccountService capability is missing, when there is no user id, or when the trimmed tenant
     * id is empty.
     */
    fun currentUserInfoRequestContext(): RequestContext? {
        val userId = runCatching {
            if (AsterManager.instance.getCapability(AccountService::class.java) != null) {
                UserSession.currentUserId()
            } else {
                null
            }
        }.getOrNull() ?: return null
        val tenantId = currentTenantAccount(currentTenant())?.tenantId?.trim()?.takeIf { it.isNotEmpty() }
            ?: return null
        return RequestContext(userId, tenantId)
    }

    /**
     * Logs and throws IllegalStateException on any non-zero code. A zero code with null data
     * returns null and does not throw.
     */
    fun <T> requireData(response: ApiResponse3<T>, fallbackMessage: String): T? {
        if (response.code != 0) {
            writeLog(LogLevel.WARN) { response.message ?: fallbackMessage }
            throw IllegalStateException(response.message ?: fallbackMessage)
        }
        return response.data
    }

    /**
     * Discards the message. A non-zero code and null data both give null.
     */
    fun <T> dataOrNull(response: ApiResponse3<T>): T? = if (response.code == 0) response.data else null

    /**
     * Needs a non-blank tenant id. The store id comes from the first positive value among the
     * tenant profile, the tenant's parsed storeId and the base profile.
     */
    fun resolveStoreKey(
        tenantProfile: UserMineProfileResp?,
        profile: UserMineProfileResp?,
        tenant: AccountInfoProvider?,
    ): StoreInfoKey? {
        val tenantId = nullIfBlank(tenant?.tenantId) ?: return null
        val storeId = tenantProfile?.storeId?.takeIf { it > 0L }
            ?: tenant?.storeId?.toLongOrNull()?.takeIf { it > 0L }
            ?: profile?.storeId?.takeIf { it > 0L }
            ?: return null
        return StoreInfoKey(tenantId, storeId)
    }

    /**
     * Returns null for a non-positive id or a blank title. Always tags the item as an article and
     * never as a video.
     */
    fun buildArticleHistoryItem(article: UserMineArticleResp): HistoryItem? {
        val articleId = article.id?.takeIf { it > 0L } ?: return null
        val title = nullIfBlank(article.title) ?: return null
        return HistoryItem(
            title,
            formatViewCount(article.browseCount?.toLong()),
            "文章",
            article.picUrl,
            UserMineContentTarget(ContentType2.ARTICLE, articleId, false),
        )
    }

    /**
     * Returns null for a non-positive id or a blank name. The subtitle uses the course's play
     * count.
     */
    fun buildCourseHistoryItem(course: UserMineCourseResp): HistoryItem? {
        val courseId = course.id?.takeIf { it > 0L } ?: return null
        val title = nullIfBlank(course.name) ?: return null
        return HistoryItem(
            title,
            formatViewCount(course.plays),
            "课程",
            course.cover,
            UserMineContentTarget(ContentType2.COURSE, courseId, false),
        )
    }

    /**
     * Returns null for a non-positive id or a blank title. Prefers viewCount over browseCount for
     * the subtitle.
     */
    fun buildVideoHistoryItem(video: MineVideoResponse): HistoryItem? {
        val videoId = video.id?.takeIf { it > 0L } ?: return null
        val title = nullIfBlank(video.title) ?: return null
        return HistoryItem(
            title,
            formatViewCount((video.viewCount ?: video.browseCount)?.toLong()),
            "视频",
            video.coverUrl,
            UserMineContentTarget(ContentType2.VIDEO, videoId, false),
        )
    }

    fun buildStoreCard(
        profile: UserMineProfileResp?,
        tenantProfile: UserMineProfileResp?,
        tenant: AccountInfoProvider?,
        tenantDetail: Nameable?,
        userId: Long?,
        storeInfo: StoreInfo?,
        couponCount: Int?,
    ): LiveRoomInfo {
        val current = tenantProfile ?: profile
        val tenantName = orDefault(tenant?.name, "我的直播间")
        // The tenant profile, or the base profile when it is missing, supplies the store id first,
        // then the tenant, then the base profile. "---" marks the case where none is positive.
        val storeId = current?.storeId?.takeIf { it > 0L }?.toString()
            ?: tenant?.storeId?.toLongOrNull()?.takeIf { it > 0L }?.toString()
            ?: profile?.storeId?.takeIf { it > 0L }?.toString()
            ?: "---"
        val storeName = nullIfBlank(storeInfo?.name)
        val displayName = storeName ?: tenantName
        // A positive id from the store info overrides the profile-derived store id in the title.
        // For example, a store named A with id 12 gives "A (ID: 12)".
        val displayId = storeInfo?.id?.takeIf { it > 0L }?.toString() ?: storeId
        val hasTenant = tenant != null
        val logoUrl = nullIfBlank(storeInfo?.logoUrl)
            ?: nullIfBlank(tenant?.logoUrl)
            ?: nullIfBlank(tenantDetail?.logoUrl)
        val title = displayName + " (ID: " + (if (displayId.isBlank()) "---" else displayId) + ")"
        // The "---" placeholder becomes null, so the card carries no store id text in that case.
        val storeIdText = storeId.takeUnless { it == "---" }
        val tenantAddress = tenant?.address
        // Region and detail address are trimmed, empty parts are dropped, and the rest are joined
        // with a single space.
        val storeAddress = listOf(storeInfo?.region, storeInfo?.detailAddress)
            .mapNotNull { part -> part?.trim()?.takeIf { it.isNotEmpty() } }
            .joinToString(" ")
        val address = firstNonBlank(if (storeAddress.isBlank()) null else storeAddress, tenantAddress)
        // The store address wins, then the tenant address, then the tenant detail address, then
        // "---".
        val addressText = "地址: " + (address ?: orDefault(tenantDetail?.address, "---"))
        val intro = tenantDetail?.intro ?: ""
        // The store's contact phone is used first, then the customer service phone from the
        // current profile, then from the base profile. With none of them the phone is an empty
        // string.
        val contactPhone = nullIfBlank(storeInfo?.contactPhone)
            ?: nullIfBlank(current?.customerServicePhone)
            ?: nullIfBlank(profile?.customerServicePhone)
            ?: ""
        val uidText = "UID: " + orDefault(userId?.toString(), "---")
        // Role codes 1, 2 and 3 map to fixed role texts. Any other code, including null, shows no
        // role.
        val roleText = when (current?.userType) {
            1 -> "店长"
            2 -> "店员"
            3 -> "副店长"
            else -> ""
        }
        val roleName = orDefault(current?.memberDisplayName, "")
        // A fetched coupon count wins over the welfares in either profile. "--" means no count is
        // known.
        val resolvedCouponCount = couponCount ?: current?.welfares ?: profile?.welfares
        val couponText = resolvedCouponCount?.toString() ?: "--"
        val memberPoints = tenantProfile?.points
        // A non-zero points value is shown as it is. Otherwise point is tried, then points. For
        // example, points 0 and point 7 give "7", points 0 and point null give "0", and both null
        // give "--".
        val pointsText = if (memberPoints != null && memberPoints != 0) {
            memberPoints.toString()
        } else {
            (tenantProfile?.point ?: memberPoints)?.toString() ?: "--"
        }
        return LiveRoomInfo(
            hasTenant,
            tenantName,
            logoUrl,
            userId,
            storeName ?: "",
            title,
            storeIdText,
            addressText,
            intro,
            contactPhone,
            uidText,
            roleText,
            roleName,
            couponText,
            pointsText,
        )
    }

    fun buildUserCard(profile: UserMineProfileResp?): UserMineProfile {
        // Falls back to the masked mobile, then to a fixed default nickname. The nickname is
        // therefore never blank, and initial is its first character.
        val nickname = nullIfBlank(profile?.nickname)
            ?: nullIfBlank(profile?.mobile?.let { maskPhone(it) })
            ?: "喜悦同行用户"
        val userId = profile?.userId
        val avatarUrl = nullIfBlank(profile?.avatar)
        val initial = orDefault(nickname.firstOrNull()?.toString(), "喜")
        val mobile = orDefault(profile?.mobile, "---")
        // WeChat counts as bound when platformUnionId is present and not blank.
        val wechatBound = !profile?.platformUnionId.isNullOrBlank()
        val maskedMobile = orDefault(profile?.mobile?.let { maskPhone(it) }, "---")
        val idText = "ID：" + orDefault(profile?.userId?.toString(), "---")
        // registerTime wins over createTime. An epoch value or an ISO-like string is formatted
        // with DATE_FORMAT, and anything else becomes an empty string.
        val registerTime = nullIfBlank((profile?.registerTime ?: profile?.createTime)?.trim())
        val registerText = formatTime(registerTime, DATE_FORMAT)
        return UserMineProfile(userId, avatarUrl, initial, nickname, mobile, wechatBound, maskedMobile, idText, registerText)
    }

    /**
     * Picks the cover field that matches the type code. An unknown type or a blank URL gives null.
     */
    fun resolveCoverUrl(item: BrowsingHistoryItem): String? {
        val coverUrl = when (item.type) {
            1 -> item.course?.cover
            2 -> item.article?.picUrl
            3 -> item.video?.coverUrl
            else -> null
        }
        return nullIfBlank(coverUrl)
    }

    fun buildSmartDevices(records: DeviceListResult): SmartDeviceFloor {
        val devices = records.devices
        val title = orDefault(records.message, "智能设备")
        // The floor is shown only when the result has content and at least one device. Otherwise
        // it keeps the title but has no items.
        if (records.hasContent && devices.isNotEmpty()) {
            // Blank display names and coming-soon texts get fixed defaults. The other device
            // fields are copied as they are.
            val items = devices.map { device ->
                UserMineSmartDeviceUiState(
                    device.productId,
                    device.deviceType,
                    orDefault(device.displayName, "智能体脂秤"),
                    device.iconUrl,
                    device.comingSoon,
                    orDefault(device.comingSoonText, "敬请期待"),
                    device.clickToast,
                    device.clickable,
                    device.bindingState,
                    device.bound,
                )
            }
            return SmartDeviceFloor(title, items, items.isNotEmpty())
        }
        return SmartDeviceFloor(title, emptyList<Any>(), false)
    }

    /**
     * Store entries show for a staff role code 1 to 3 or for any positive supervisor, boss or
     * company id. The first three flags always share the same value.
     */
    fun buildEntryVisibility(profile: UserMineProfileResp?): MineEntryVisibility {
        val role = profile?.userType
        val isStaff = role == 1 || role == 2 || role == 3
        val hasSupplier = (profile?.supervisorId ?: 0L) > 0L
        val hasAgent = (profile?.bossId ?: 0L) > 0L
        val hasPartner = (profile?.companyId ?: 0L) > 0L
        val showStoreEntries = isStaff || hasSupplier || hasAgent || hasPartner
        return MineEntryVisibility(showStoreEntries, showStoreEntries, showStoreEntries, hasSupplier, hasAgent, hasPartner)
    }

    fun buildTenantCard(
        tenant: AccountInfoProvider,
        isCurrent: Boolean,
        tenantDetail: Nameable?,
        tenantProfile: UserMineProfileResp?,
        storeInfo: StoreInfo?,
    ): UserMineTenant {
        // The detail name wins, then the tenant's own name, then an empty string. The logo follows
        // the same order.
        val name = orDefault(tenantDetail?.name, orDefault(tenant.name, ""))
        val tenantId = tenant.tenantId
        val logoUrl = nullIfBlank(tenantDetail?.logoUrl) ?: nullIfBlank(tenant.logoUrl)
        val storeName = nullIfBlank(storeInfo?.name) ?: ""
        // A store name plus id gives a title like "X（ID：5）". Without store info the title is
        // empty.
        val storeIdText = storeInfo?.id?.let { "（ID：$it）" }
        val storeTitle = storeName + (storeIdText ?: "")
        // The address and manager WeChat fall back to "-" only when the field is null, so blank
        // values pass through.
        val addressText = "地址：" + (tenantProfile?.storeAddress ?: "-")
        val managerWechatText = "店长微信：" + (tenantProfile?.storeManagerNickname ?: "-")
        val storeImageUrl = nullIfBlank(tenantProfile?.storeManagerAvatar)
        val isDefault = tenant.isDefault == true
        return UserMineTenant(tenantId, name, logoUrl, storeTitle, addressText, managerWechatText, isCurrent, isDefault, storeImageUrl)
    }

    /**
     * Keeps the first three characters and those from the eighth on, and masks the four in
     * between. For example, "12345678901" gives "123****8901".
     */
    fun maskPhone(phone: String): String {
        val trimmed = phone.trim()
        // A value shorter than seven characters after trimming is returned untouched, surrounding
        // spaces included.
        if (trimmed.length < 7) return phone
        return StringBuilder().append(trimmed, 0, 3).append("****").append(trimmed, 7, trimmed.length).toString()
    }

    /**
     * A non-blank value is returned untrimmed.
     */
    fun orDefault(value: String?, fallback: String): String =
        if (value != null && !value.isBlank()) value else fallback

    fun nullIfBlank(value: String?): String? =
        if (value != null && !value.isBlank()) value else null

    /**
     * Returns the first non-blank value, trimmed. Returns null when all are null or blank.
     */
    fun firstNonBlank(vararg values: String?): String? =
        values.firstOrNull { it != null && !it.isBlank() }?.trim()

    /**
     * Null, zero and negative counts give the zero text. For example, 9999 is shown as it is,
     * 12345 becomes 1.23 in 万 units, and 20000 formats as 2.00, whose ".00" is removed to leave 2.
     */
    fun formatViewCount(count: Long?): String {
        if (count != null && count > 0L) {
            if (count < 10000L) {
                return "${count}次观看"
            }
            return String.format("%.2f万次观看", count / 10000.0).replace(".00", "")
        }
        return "0次观看"
    }

    /**
     * With a total, there are more pages while page times pageSize is below it. Without one, a
     * full page means more may follow. Page numbers start at 1.
     */
    fun hasMorePages(payload: PageResult<*>?, page: Int, pageSize: Int, size: Int): Boolean {
        val total = payload?.total
        return if (total != null) page * pageSize < total else size >= pageSize
    }

    fun describeError(error: Throwable): String {
        // A non-HTTP error yields its message, or an empty string when there is none.
        val httpError = error as? HttpException ?: return error.message ?: ""
        val response = httpError.response
        val path = response?.raw?.request?.url?.encodedPath ?: ""
        // Reading the body consumes it, and a failed read gives an empty body.
        val body = runCatching { response?.raw?.body?.string() ?: "" }.getOrElse { "" }
        // Collapses the body to one line and caps it at 500 characters before it goes into a log
        // message.
        val bodyText = body.lineSequence().joinToString(" ") { it.trim() }.take(500)
        return "code=${httpError.code} path=$path body=$bodyText"
    }

    /**
     * An article counts as a video when either secondary type field equals 2. A null article never
     * does.
     */
    fun isVideoArticle(article: UserMineArticleResp?): Boolean =
        article?.typeSecondary == 2 || article?.contentTypeSecondary == 2

    // Accepts epoch seconds or milliseconds, or an ISO-like "yyyy-MM-dd..." string.
    private fun formatTime(value: String?, format: ThreadLocal<SimpleDateFormat>): String {
        if (value == null) return ""
        val timestamp = value.toLongOrNull()
        if (timestamp != null) {
            // Values below 100000000000 are taken as seconds and multiplied by 1000. For example,
            // 1700000000 becomes 1700000000000 milliseconds.
            val millis = if (timestamp < 100000000000L) timestamp * 1000L else timestamp
            return format.get()?.format(Date(millis)) ?: ""
        }
        // A value shaped like yyyy-MM-ddTHH:mm:ss has its T replaced by a space and is cut to
        // yyyy-MM-dd HH:mm.
        if (value.length >= 16 && value[4] == '-' && value[7] == '-') {
            return value.replace('T', ' ').take(16)
        }
        // Any other non-numeric text gives an empty string.
        return ""
    }

    /**
     * Inline, so the message lambda is built only when at least one sink accepts the level.
     */
    private inline fun writeLog(level: LogLevel, error: Throwable? = null, message: () -> String) {
        val sinks = Quill.sinksFor(level, TAG)
        if (sinks.isEmpty()) return
        // If building the message throws, the supplier error is logged in its place, with the
        // original error attached as suppressed. Nothing is rethrown to the caller.
        val text = try {
            message()
        } catch (supplierError: Throwable) {
            if (error != null) {
                Quill.addSuppressed(supplierError, error)
                Quill.dispatch(
                    sinks,
                    level,
                    TAG,
                    supplierError,
                    "Quill message supplier failed. Original throwable is attached as suppressed.",
                )
            } else {
                Quill.dispatch(sinks, level, TAG, supplierError, "Quill message supplier failed.")
            }
            return
        }
        Quill.dispatch(sinks, level, TAG, error, text)
    }

    private companion object {
        const val TAG = "UserMineRepository"
        /**
         * The status value sent by updateReservationStatus, as the string "3".
         */
        val RESERVATION_UPDATE_STATUS: String = 3.toString()
        /**
         * Kept per thread because SimpleDateFormat is not thread-safe. Both formats use the same
         * pattern.
         */
        val DATE_FORMAT: ThreadLocal<SimpleDateFormat> = ThreadLocal.withInitial { SimpleDateFormat("yyyy-MM-dd HH:mm") }
        val BROWSE_DATE_FORMAT: ThreadLocal<SimpleDateFormat> = ThreadLocal.withInitial { SimpleDateFormat("yyyy-MM-dd HH:mm") }
    }
}

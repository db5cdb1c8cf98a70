/*
 * Holds the state of the user's "mine" screen and turns each screen action into a one-shot event
 * that the screen collects from `events`. Loads call the repository through `runLoad`, which bumps
 * `refreshCount` whenever a load finishes, and `mapToState` turns the result into `state`, which
 * the screen reads as `uiState`. A completed load may then emit a WeChat bind prompt through
 * `checkTimestampEvent`. Tenant selections and session changes, collected in `init`, switch the
 * tenant and reload. WeChat binding has three steps: `BindWechat` records `pendingAuth` and sends
 * the request, a coroutine waits for the matching response, and `onWechatAuthResult` binds and
 * reloads, while `clearAuth` and `reset` cancel the jobs involved.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import com.wh.yuyabo.R
import java.util.UUID
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MineViewModel : BaseViewModel() {
    /**
     * The load started by `refresh`. While it is active, `refresh` starts no second load.
     * `reloadForTenant` and `reloadTenantOverview` cancel it, and `fetchUserInfo` cancels it and
     * waits for it to end.
     */
    @JvmField var loadJob: Job? = null
    /**
     * The tenant switch for the latest selection. Each new selection cancels the previous one, so
     * only the newest can finish and reload.
     */
    @JvmField var storeJob: Job? = null
    /**
     * Lets at most one pickup-code job run at a time.
     */
    internal var pickupJob: Job? = null
    /**
     * Non-null from the moment a WeChat auth request is prepared until `clearAuth`. It blocks a
     * second `BindWechat` and the bind prompt, and it is mirrored into `wechatAuthPending` of the
     * UI state.
     */
    @JvmField var pendingAuth: PendingWechatAuth? = null
    /**
     * The auth response whose state string matched `pendingAuth`. `onWechatAuthResult` takes it
     * and sets it back to null, so each response is handled once.
     */
    @JvmField var authResult: AuthResult? = null
    /**
     * Runs the bind call and the reload that follows a successful authorization.
     * `onWechatAuthResult` ignores new results while it is active.
     */
    @JvmField var authJob: Job? = null
    /**
     * Waits for the WeChat response that matches the pending request. `clearAuth` cancels it, so a
     * dropped request stops listening.
     */
    private var lifecycleJob: Job? = null
    /**
     * Gates `BindWechat`, `onWechatAuthResult` and `canPromptWechatBind`. While it is false, a
     * stored auth result stays unhandled.
     */
    @JvmField var wxOpenedForeground = false
    /**
     * Set when an unbound user starts binding. `checkTimestampEvent` then skips one bind prompt
     * for that user and clears it.
     */
    private var wechatPromptUserId: Long? = null
    val repository = UserMineRepositoryImpl()
    /**
     * The empty starting state. `reset` builds the same value again.
     */
    @JvmField val state: MutableStateFlow<UserMineUiState> = MutableStateFlow(UserMineUiState(null, null, null, null, null, null, false, 382))
    val uiState: StateFlow<UserMineUiState> = state.asStateFlow()
    /**
     * Counts loads that ran to an end through `runLoad`. `reset` sets it back to 0.
     */
    private val refreshSignal: MutableStateFlow<Long> = MutableStateFlow(0L)
    val refreshCount: StateFlow<Long> = refreshSignal.asStateFlow()
    /**
     * A buffered channel read through `receiveAsFlow`, so each event reaches only one collector.
     */
    val eventChannel = Channel<TenantEvent>(Channel.BUFFERED)
    /**
     * Holds the tenant, store and user of the last successful load. `reset` clears it.
     */
    @JvmField val sessionSnapshot = OverviewContextHolder()
    val events: Flow<TenantEvent> = eventChannel.receiveAsFlow()

    init {
        // The first fill reads `loadMineOverview`, and only if no profile user id is known yet.
        viewModelScope.launch { ensureStoreLoaded() }
        viewModelScope.launch {
            // For each selection, the previous switch is cancelled first. The store-changed event
            // and the reload happen only when `switchTenant` returns true.
            TenantSelection.selected.collect { tenant ->
                storeJob?.cancel()
                storeJob = viewModelScope.launch {
                    try {
                        if (switchTenant(tenant)) {
                            notifyStoreChanged()
                            reloadForTenant(tenant)
                        }
                    } catch (error: CancellationException) {
                        // Cancellation is rethrown so a superseded switch is not shown to the user
                        // as a failure.
                        throw error
                    } catch (error: Exception) {
                        // Other errors, including the `IllegalStateException` thrown by
                        // `switchTenant` on a rejected authorization, become a message event.
                        showMessageEvent(ShowMessage(error.message ?: "租户授权失败"))
                    }
                }
            }
        }
        viewModelScope.launch {
            // A session change reloads without showing the refresh indicator.
            TenantManager.sessionChanges.collect {
                refresh(showLoading = false, forceRemote = false, mode = SyncPolicy.FORCE_REMOTE)
            }
        }
    }

    /**
     * Bypasses `runLoad`, so this load never bumps `refreshCount`. A null overview leaves the
     * state unchanged.
     */
    suspend fun ensureStoreLoaded() {
        if (state.value.profile.userId != null) {
            return
        }
        val overview = repository.loadMineOverview() ?: return
        // `copy` keeps the current `hasNewVersion` over the value `mapToState` produced. Every
        // load path below does the same.
        state.value = mapToState(overview).copy(hasNewVersion = state.value.hasNewVersion)
    }

    /**
     * Most actions only emit a navigation event. The branches below check the data needed first
     * and emit a message instead when it is missing.
     */
    fun onAction(action: MineAction) {
        when (action) {
            MineAction.Refresh -> refresh(showLoading = true, forceRemote = true, mode = SyncPolicy.FORCE_REMOTE)
            MineAction.Profile -> showMessageEvent(OpenProfile)
            MineAction.SwitchTenant -> showMessageEvent(OpenSwitchTenant)
            MineAction.BrowserHistory -> showMessageEvent(OpenBrowserHistory)
            MineAction.BindWechat -> {
                // The request is silently ignored if an auth is pending, the profile cannot be
                // shown, the screen is not in the foreground, or no logged-in account is present.
                if (pendingAuth != null || !state.value.canShowProfile() || !wxOpenedForeground ||
                    findAccountService() == null || !AccountService.isLoggedIn()
                ) {
                    return
                }
                val centerUserId = CenterSessionManager.getCurrentUid() ?: return
                // The logged-in center user must be the user whose profile is shown, so a stale
                // profile never starts a bind.
                if (state.value.profile.userId != centerUserId) {
                    return
                }
                if (WechatHelper.appId.isBlank() || !WechatHelper.registered) {
                    showMessage(R.string.user_mine_profile_wechat_unavailable)
                    return
                }
                if (!WechatHelper.isWechatInstalled()) {
                    showMessage(R.string.user_mine_profile_wechat_not_installed)
                    return
                }
                val userId = state.value.profile.userId ?: return
                val wechatBound = state.value.profile.wechatBound
                // Inside this branch, the local `state` is the random request string and shadows
                // the `state` field. The response is later matched by this string.
                val state = "user_mine_wechat_" + UUID.randomUUID()
                val pending = PendingWechatAuth(centerUserId, userId, state, wechatBound)
                pendingAuth = pending
                authResult = null
                // The next bind prompt is suppressed only when the account is not yet bound.
                if (!wechatBound) {
                    wechatPromptUserId = centerUserId
                }
                // `wechatAuthPending` becomes true in the UI before WeChat is launched.
                refreshAuthPendingState()
                // A thrown exception counts as not launched, and the pending request is then
                // cleared.
                val launched = runCatching { WechatHelper.sendAuthRequest(state) }.getOrDefault(false)
                if (!launched) {
                    wechatPromptUserId = null
                    clearAuth()
                    showMessage(R.string.user_mine_profile_wechat_launch_failed)
                } else {
                    lifecycleJob = viewModelScope.launch {
                        // Responses whose state differs from this request's string are skipped.
                        // The first match is stored and handed to `onWechatAuthResult`.
                        authResult = WechatHelper.authResponses.first { (it as AuthResult).state == pending.state } as AuthResult
                        onWechatAuthResult()
                    }
                }
            }

            MineAction.Collection -> showMessageEvent(OpenCollection)
            MineAction.Reservation -> showMessageEvent(OpenReservation)
            MineAction.Settings -> showMessageEvent(OpenSettings)
            MineAction.About -> showMessageEvent(OpenAbout)
            MineAction.Scan -> showMessageEvent(OpenScan)
            MineAction.CopyAppId -> {
                // The "ID：" prefix is removed from `roleLabel` before copying. For example, "ID：
                // 12345" gives "12345", while a blank value or "---" shows a message instead.
                val appId = state.value.profile.roleLabel.replace("ID：", "").trim()
                if (!appId.isBlank() && appId != "---") {
                    showMessageEvent(CopyAppId(appId))
                    return
                }
                showMessageEvent(ShowMessage("APP ID 暂不可复制"))
            }

            MineAction.ApplyStore -> {
                val liveRoom = state.value.liveRoom
                val path = normalizePath("/pages/mine/applyStore/applyStore")
                val phone = liveRoom.contactPhone.trim()
                // `&&` binds tighter than `||`, so live-room service opens when a real phone is
                // present or the path normalized to non-null.
                if (!phone.isBlank() && phone != "---" || path != null) {
                    showMessageEvent(OpenLiveCustomerService(liveRoom, path))
                    return
                }
                showMessageEvent(OpenCustomerService)
            }

            MineAction.ServiceCenter -> showMessageEvent(OpenCustomerService)
            MineAction.PlatformHotline -> {
                // A missing `customerServiceConfig` gives a blank hotline and the "unavailable"
                // message.
                val hotline = (ProfileHolder.userInfoState.value as AppConfig).customerServiceConfig?.text.orEmpty().trim()
                if (hotline.isBlank()) {
                    showMessageEvent(ShowMessage("平台投诉热线暂不可用"))
                    return
                }
                showMessageEvent(OpenLink(hotline))
            }

            MineAction.StoreHotline -> {
                val phone = state.value.liveRoom.contactPhone.trim()
                // A blank phone or the "---" placeholder counts as no store phone.
                if (!phone.isBlank() && phone != "---") {
                    showMessageEvent(OpenLink(phone))
                    return
                }
                showMessageEvent(ShowMessage("平台投诉热线暂不可用"))
            }

            MineAction.Coupon -> openBenefit(PageRoute2.COUPON)
            MineAction.Integral -> openBenefit(PageRoute2.INTEGRAL)
            MineAction.WelfareMall -> {
                val path = normalizePath("/pages/mine/welfareBrokerCity") ?: run {
                    showMessageEvent(ShowMessage("福利商城暂不可打开"))
                    return
                }
                showMessageEvent(OpenWelfareMall(path))
            }

            MineAction.SearchStore -> {
                // A store search needs a current tenant binding from `currentBinding`.
                if (currentBinding() == null) {
                    showMessageEvent(ShowMessage("请先扫码绑定直播间，再搜索门店"))
                    return
                }
                showMessageEvent(OpenStoreSearch)
            }

            is MineAction.StoreService -> {
                val entry = action.entry
                // The product supplement entry has no web page: it opens the app's own page.
                if (entry.isPublic) {
                    showMessageEvent(OpenProductSupplement)
                    return
                }
                // A blank entry path shows a message. Any other path is normalized, for example
                // "a/b" to "/a/b".
                val path = normalizePath(entry.path) ?: run {
                    showMessageEvent(ShowMessage("门店服务暂不可打开"))
                    return
                }
                // Only the fifth service entry opens with the supervisor role
                val role = when (entry.ordinal) {
                    0, 1, 2, 3 -> null
                    4 -> SupervisorScope.SUPERVISOR_MANAGER
                    else -> throw NoWhenBranchMatchedException()
                }
                showMessageEvent(OpenStoreService(path, role))
            }

            is MineAction.Order -> {
                val path = normalizePath(action.entry.routePath) ?: run {
                    showMessageEvent(ShowMessage("订单暂不可打开"))
                    return
                }
                showMessageEvent(OpenOrder(path))
            }

            is MineAction.ShowCode -> {
                val category = action.category
                // Non-pickup codes are shown at once. A pickup code first waits for
                // `ensureStoreLoaded`, and a tap while that job is active is ignored.
                if (category != RewardCategory.PICKUP) {
                    showTimeCode(category)
                    return
                }
                val running = pickupJob
                if (running == null || !running.isActive) {
                    pickupJob = viewModelScope.launch {
                        ensureStoreLoaded()
                        showTimeCode(category)
                    }
                }
            }

            is MineAction.DeviceClick -> {
                // An index outside the device list gives null and the "unavailable" message.
                val device = state.value.smartDeviceFloor.items.getOrNull(action.index) as UserMineSmartDeviceUiState?
                if (device == null) {
                    showMessageEvent(ShowMessage("设备暂不可用"))
                    return
                }
                if (device.clickable) {
                    showMessageEvent(OpenSmartDevice(device))
                    return
                }
                // The toast text is chosen in order: a non-blank `clickToast`, then a non-blank
                // `comingSoonText`, then the default text.
                val reason = device.clickToast?.takeIf { !it.isBlank() } ?: device.comingSoonText
                showMessageEvent(ShowMessage(reason?.takeIf { !it.isBlank() } ?: "设备暂不可用"))
            }
        }
    }

    /**
     * Starts at most one load at a time. When no account is logged in, all state is reset instead
     * of loading.
     */
    fun refresh(showLoading: Boolean, forceRemote: Boolean, mode: SyncPolicy) {
        if (buildSnapshot() == null) {
            reset()
            return
        }
        val running = loadJob
        // A pull to refresh during a running load only turns the indicator on. The running job's
        // `finally` turns it off again.
        if (running != null && running.isActive) {
            if (showLoading) {
                state.update { it.copy(refreshing = true) }
            }
            return
        }
        loadJob = viewModelScope.launch {
            if (showLoading) {
                state.update { it.copy(refreshing = true) }
            }
            try {
                val overview = runLoad { repository.loadMineHome(forceRemote, mode, null) }
                state.value = mapToState(overview).copy(hasNewVersion = state.value.hasNewVersion)
                // The snapshot is updated only while still logged in. A logout during the load
                // leaves the old context.
                buildSnapshot()?.let { sessionSnapshot.context = it }
                checkTimestampEvent(overview.profile.wechatBound)
            } catch (error: CancellationException) {
                throw error
            } catch (error: Exception) {
                showMessageEvent(ShowMessage(error.message ?: "用户信息获取失败，请稍后重试"))
            } finally {
                // Runs on success, failure and cancellation, so the indicator never stays on.
                state.update { it.copy(refreshing = false) }
            }
        }
    }

    /**
     * Returns null without a platform service. Otherwise it fetches the tenant detail on the IO
     * dispatcher and prefers its non-blank name, then the session's own name.
     */
    internal suspend fun resolveLiveRoomName(): String? {
        val service = findPlatformService() ?: return null
        val session = TenantManager.currentAccount()
        val detail = if (session == null) {
            null
        } else {
            withContext(Dispatchers.IO) { TenantManager.fetchDetail(session) }
        }
        val name = detail?.name
        if (name != null && !name.isBlank()) {
            return name
        }
        val fallback = session?.name
        if (fallback != null && !fallback.isBlank()) {
            return fallback
        }
        return null
    }

    /**
     * Failures while dispatching are swallowed, and a missing dispatcher does nothing.
     */
    internal fun notifyStoreChanged() {
        runCatching {
            (ServiceRegistry.get(AppEventDispatcher::class.java) as AppEventDispatcher?)?.dispatch(AppEvent.STORE_CHANGED)
        }
    }

    /**
     * Returns whether the caller should reload. Without a platform service it returns false.
     */
    private suspend fun switchTenant(tenant: TenantInfo): Boolean {
        val service = findPlatformService() ?: return false
        // When the current account already has this tenant id, authorization and the session cache
        // are skipped and only the tenant status is checked.
        if (TenantManager.currentAccount()?.tenantId != tenant.tenantId) {
            val response = (repository.apiHolder.tenantApi as TenantApi).authorize(UserMineTenantAuthReq(tenant.tenantId, tenant.storeId))
            val code = response.code
            // Any code other than 0, or a missing code, aborts the switch with the server's
            // message.
            if (code == null || code != 0) {
                throw IllegalStateException(response.message ?: "租户授权失败")
            }
            // The current account's cached sessions are dropped before the cache moves to the new
            // tenant. A failed cache switch returns false.
            LockedSessionCache.currentAccountId()?.let { LockedSessionCache.dropSessions(it) }
            if (!LockedSessionCache.switchTenant(tenant.tenantId)) {
                return false
            }
        }
        val accountService = findAccountService() ?: return false
        return accountService.checkTenantStatus()
    }

    // A scanned tenant QR code (SwitchLiveRoomCoroutine) runs the same steps as a tenant selection.
    internal suspend fun checkAuthorization(request: UserMineTenantQrCode): Boolean = switchTenant(scannedTenant(request))

    /**
     * Overlays the scanned tenant on the live room without loading anything.
     */
    internal fun applyStoreInfo(request: UserMineTenantQrCode) = applyTenant(scannedTenant(request))

    internal suspend fun switchStore(request: UserMineTenantQrCode) = reloadForTenant(scannedTenant(request))

    /**
     * Tells the app that the store changed before reloading, as the tenant-selection path does.
     */
    internal suspend fun switchLiveRoom(request: UserMineTenantQrCode) {
        notifyStoreChanged()
        reloadForTenant(scannedTenant(request))
    }

    private fun scannedTenant(request: UserMineTenantQrCode): TenantInfo =
        TenantInfo(request.tenantId, request.storeId, request.tenantName, request.tenantLogo)

    /**
     * Reloads from remote for a tenant. Failures propagate to the caller, which for a selection is
     * the `storeJob` error handler.
     */
    private suspend fun reloadForTenant(tenant: TenantInfo) {
        loadJob?.cancel()
        val overview = runLoad { repository.loadMineHome(true, SyncPolicy.FORCE_REMOTE, null) }
        state.value = mapToState(overview).copy(hasNewVersion = state.value.hasNewVersion)
        buildSnapshot()?.let { sessionSnapshot.context = it }
        // When the loaded store id differs from the requested one, the requested tenant's name,
        // logo and store id are overlaid.
        if (state.value.liveRoom.storeIdText != tenant.storeId) {
            applyTenant(tenant)
        }
        checkTimestampEvent(overview.profile.wechatBound)
    }

    private suspend fun fetchUserInfo() {
        // Waits until the cancelled refresh has ended, including its `finally`, so its reset of
        // `refreshing` cannot land after this load.
        loadJob?.cancelAndJoin()
        val overview = runLoad { repository.loadMineHome(true, SyncPolicy.FORCE_REMOTE, null) }
        state.value = mapToState(overview).copy(hasNewVersion = state.value.hasNewVersion)
        buildSnapshot()?.let { sessionSnapshot.context = it }
        checkTimestampEvent(overview.profile.wechatBound)
    }

    internal suspend fun reloadTenantOverview() {
        loadJob?.cancel()
        // Unlike the other reloads, this passes false for the remote flag and applies no tenant
        // overlay.
        val overview = runLoad { repository.loadMineHome(false, SyncPolicy.FORCE_REMOTE, null) }
        state.value = mapToState(overview).copy(hasNewVersion = state.value.hasNewVersion)
        buildSnapshot()?.let { sessionSnapshot.context = it }
        checkTimestampEvent(overview.profile.wechatBound)
    }

    /**
     * Each benefit page gets its own message when its route path is blank.
     */
    fun openBenefit(target: PageRoute2) {
        when (target) {
            PageRoute2.COUPON -> {
                val path = normalizePath(target.path) ?: run {
                    showMessageEvent(ShowMessage("优惠券暂不可打开"))
                    return
                }
                showMessageEvent(OpenCoupon(path))
            }

            PageRoute2.INTEGRAL -> {
                val path = normalizePath(target.path) ?: run {
                    showMessageEvent(ShowMessage("我的积分暂不可打开"))
                    return
                }
                showMessageEvent(OpenIntegral(path))
            }
        }
    }

    fun showTimeCode(ha: RewardCategory) {
        val state = uiState.value
        // The id passed on is `liveRoom.userId`. Without it, no code is shown.
        val storeId = state.liveRoom.userId ?: run {
            showMessageEvent(ShowMessage("用户信息获取失败，请稍后重试"))
            return
        }
        // The store id text must parse to a positive number. For example, "0012" becomes "12",
        // while "0" or "x1" become null.
        val storeCode = state.liveRoom.storeIdText?.toLongOrNull()?.takeIf { it > 0L }?.toString()
        // Only timed categories need a store code. Other categories pass null.
        if (ha.timed && storeCode == null) {
            showMessageEvent(ShowMessage("您还未绑定门店，无法生成时长码"))
            return
        }
        showMessageEvent(ShowOrderCode(ha, storeId, storeCode))
    }

    @JvmOverloads
    fun showMessage(resId: Int, fallback: String? = null, logException: Boolean = true) {
        // A blank fallback is treated the same as none.
        val text = if (fallback == null || fallback.isBlank()) null else fallback
        showMessageEvent(ResourceToast(resId, text, logException))
    }

    fun mapToState(overview: UserMineOverview): UserMineUiState {
        // The pending flag is taken from `pendingAuth`, so a reload during an auth keeps the UI in
        // the pending state.
        val wechatAuthPending = pendingAuth != null
        val profile = overview.profile
        // The register time keeps only the text before its first space. Text without a space is
        // kept whole.
        val profileUi = UserProfile(
            profile.userId, profile.avatarUrl, profile.avatarText, profile.nickname, profile.mobileText, profile.appIdText,
            profile.wechatBound, profile.registerTimeText.substringBefore(' ')
        )
        // The supervisor, boss and company ids of the profile show the supervisor, boss and
        // branch manager entries.
        val entries = overview.storeService
        val storeService = UserMineStoreServiceUiState(
            entries.showStoreService, entries.showOrders, entries.showStoreSearch, entries.isPartner, entries.isAgent,
            entries.isSupplier
        )
        // Devices are cast through `mapDevices`, keeping the floor's title and visibility.
        val devices = mapDevices(overview.smartDeviceFloor)
        return UserMineUiState(
            false, profileUi, overview.liveRoom, overview.orderBadges, storeService, devices, emptyList<Any>(), false,
            wechatAuthPending
        )
    }

    fun refreshAuthPendingState() {
        state.update { it.copy(wechatAuthPending = pendingAuth != null) }
    }

    /**
     * Rewrites only the live room: the name, logo, title and store id change, and the address is
     * cleared.
     */
    fun applyTenant(tenant: TenantInfo) {
        val storeId = tenant.storeId
        state.update { state ->
            val liveRoom = state.liveRoom
            // The name is chosen in order: the current non-blank room name, then the tenant name,
            // then "租户" plus the tenant id.
            val name = liveRoom.name.takeIf { !it.isBlank() }
                ?: tenant.name.takeIf { !it.isBlank() }
                ?: "租户" + tenant.tenantId
            val logoUrl = liveRoom.logoUrl ?: tenant.logoUrl
            // For example, a name "Shop" with store id "88" gives the title "Shop (ID: 88)".
            state.copy(
                liveRoom = liveRoom.copy(
                    name = name,
                    logoUrl = logoUrl,
                    addressText = "",
                    title = "$name (ID: $storeId)",
                    storeIdText = storeId
                )
            )
        }
    }

    // Prompts only while visible, with no auth in progress, for the logged-in user who has not bound WeChat
    fun canPromptWechatBind(userId: Long): Boolean {
        val current = state.value
        if (wxOpenedForeground && pendingAuth == null && current.canShowProfile()) {
            val profile = current.profile
            if (!profile.wechatBound && profile.userId == userId) {
                // The logged-in center user must also equal `userId`. Without a login the snapshot
                // is null and no prompt is shown.
                val snapshot = buildSnapshot()
                if (snapshot != null && snapshot.centerUserId == userId) {
                    return true
                }
            }
        }
        return false
    }

    fun reset() {
        // Clears auth first, then cancels every other job, so nothing can write the state after it
        // is emptied.
        clearAuth()
        loadJob?.cancel()
        storeJob?.cancel()
        pickupJob?.cancel()
        wechatPromptUserId = null
        refreshSignal.value = 0L
        sessionSnapshot.context = null
        state.value = UserMineUiState(null, null, null, null, null, null, false, 382)
    }

    /**
     * Cancels both the wait for a response and the bind job, then publishes `wechatAuthPending` as
     * false.
     */
    fun clearAuth() {
        pendingAuth = null
        authResult = null
        lifecycleJob?.cancel()
        lifecycleJob = null
        authJob?.cancel()
        authJob = null
        refreshAuthPendingState()
    }

    fun onWechatAuthResult() {
        // In the background it returns without consuming the result, so a later call can still
        // handle it.
        if (!wxOpenedForeground) {
            return
        }
        val running = authJob
        if (running != null && running.isActive) {
            return
        }
        // `authResult` is consumed before checking, so the same response is never handled twice.
        val pending = pendingAuth ?: return
        val result = authResult ?: return
        authResult = null
        // If the logged-in user or the shown profile changed since the request, the auth is
        // dropped silently.
        if (!isAuthMatching(pending)) {
            clearAuth()
            return
        }
        // Success needs a non-blank code after trimming. Success with a blank code falls through
        // to the failure message.
        val authCode = result.code?.trim()?.takeIf { it.isNotEmpty() }
        if (result.isSuccess && authCode != null) {
            // Binds, then reloads with a forced remote load, and always clears the auth at the
            // end, whether it succeeded or failed.
            authJob = viewModelScope.launch {
                try {
                    repository.bindWechat(authCode)
                    fetchUserInfo()
                } catch (error: CancellationException) {
                    throw error
                } catch (error: Exception) {
                    showMessage(R.string.user_mine_profile_wechat_auth_failed, error.message, true)
                } finally {
                    clearAuth()
                }
            }
            return
        }
        // -2: the user cancelled the WeChat authorization
        if (result.errCode == -2) {
            clearAuth()
            showMessage(R.string.user_mine_profile_wechat_cancelled, logException = false)
            return
        }
        clearAuth()
        // Any other error shows the failure text, with `errStr` as the fallback when it is not
        // blank.
        showMessage(R.string.user_mine_profile_wechat_auth_failed, result.errStr, true)
    }

    fun showMessageEvent(event: TenantEvent) {
        // Sending in a new coroutine keeps callers from suspending when the buffer is full.
        viewModelScope.launch { eventChannel.send(event) }
    }

    fun isAuthMatching(pending: PendingWechatAuth): Boolean {
        // True only when the same account is still logged in and the shown profile still belongs
        // to the user who started the request.
        if (findAccountService() != null && AccountService.isLoggedIn()) {
            val currentId = CenterSessionManager.getCurrentUid()
            if (currentId != null && currentId == pending.centerUserId) {
                val userId = uiState.value.profile.userId
                if (userId != null && userId == pending.userId) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Wraps every remote load so the counter reflects finished attempts.
     */
    suspend fun runLoad(block: suspend () -> UserMineOverview): UserMineOverview {
        var finished = false
        try {
            val overview = block()
            finished = true
            return overview
        } catch (error: CancellationException) {
            throw error
        } catch (error: Exception) {
            // A failure is marked finished before it is rethrown, so it is counted too.
            finished = true
            throw error
        } finally {
            // Completed loads, failed or not, bump the counter; cancelled ones do not
            if (finished) {
                refreshSignal.value = refreshSignal.value + 1L
            }
        }
    }

    suspend fun checkTimestampEvent(wechatBound: Boolean) {
        // Nothing is emitted without a login, a center user id, or the conditions of
        // `canPromptWechatBind`.
        val snapshot = buildSnapshot() ?: return
        val userId = snapshot.centerUserId ?: return
        if (!canPromptWechatBind(userId)) {
            return
        }
        // For example, after user 7 starts binding, the next load for user 7 clears the marker and
        // emits nothing. A later load may prompt again.
        val promptUserId = wechatPromptUserId
        if (promptUserId != null && promptUserId == userId) {
            wechatPromptUserId = null
            return
        }
        val shouldPrompt = WechatBindPromptStore.shouldPrompt(userId, wechatBound)
        // The gate is checked again after `WechatBindPromptStore` has answered, before the prompt
        // is sent.
        if (!shouldPrompt || !canPromptWechatBind(userId)) {
            return
        }
        // Unlike `showMessageEvent`, this send suspends the loading coroutine until the buffer has
        // space.
        eventChannel.send(ShowWechatBindPrompt(userId))
    }

    companion object {
        /**
         * Any failure to get the capability gives null.
         */
        @JvmStatic
        fun findPlatformService(): SessionManager? =
            runCatching { AsterManager.instance.getCapability(SessionManager::class.java) }.getOrNull()

        private fun findAccountService(): AccountService? =
            runCatching { AsterManager.instance.getCapability(AccountService::class.java) }.getOrNull()

        /**
         * Null when no account is logged in. Tenant and store are null when there is no current
         * binding.
         */
        @JvmStatic
        fun buildSnapshot(): OverviewLoadContext? {
            if (findAccountService() == null || !AccountService.isLoggedIn()) {
                return null
            }
            val session = currentBinding()
            val userId = CenterSessionManager.getCurrentUid()
            return OverviewLoadContext(session?.tenantId, session?.storeId, userId)
        }

        // The tenant binding the session currently works in (TenantManager.currentAccount() is this binding)
        @JvmStatic
        fun currentBinding(): CurrentTenant? =
            if (findPlatformService() != null) LockedSessionCache.resolveCurrent() else null

        // Relative paths get a leading slash; absolute and scheme URLs are kept as they are
        @JvmStatic
        fun normalizePath(path: String): String? {
            val trimmed = path.trim().takeIf { !it.isBlank() } ?: return null
            return if (!trimmed.contains("://") && !trimmed.startsWith("//") && !trimmed.startsWith('/')) {
                "/$trimmed"
            } else {
                trimmed
            }
        }

        @JvmStatic
        fun mapDevices(section: SmartDeviceFloor): UserMineSmartDeviceFloorUiState {
            // Every device must already be a `UserMineSmartDeviceUiState`, since each one is cast.
            val items = section.devices.map { device -> device as UserMineSmartDeviceUiState }
            return UserMineSmartDeviceFloorUiState(section.title, items, section.visible)
        }
    }
}

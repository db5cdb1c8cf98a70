/*
 * Holds the home screen's state and turns lifecycle events, session changes and clicks into
 * repository loads, state updates and one-off effects. Each state change is a copied HomeUiState
 * written to _uiState, while routes, toasts, tracking and refresh signals leave through a buffered
 * effects channel. A refresh first passes a gate that folds a reason already running and debounces
 * a quick repeat. It then runs as one load job that cancels and joins the previous load and live
 * jobs before syncing and reloading the lives. Each tab's paged feed is built once in feedPagers
 * and shared by pagingFlow and feed.
 */
package unnamed

import android.app.Application
import android.net.Uri
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.wh.yuyabo.R
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.util.concurrent.CancellationException

/**
 * When repository is null, init, Resumed and refresh all show a blocking error instead of loading.
 * sectionsMapper returns Any?, and applyShell casts its result to HomeShell, so a mapper that
 * returns anything else fails there with a ClassCastException.
 */
class HomeViewModel(
    application: Application,
    private val repository: HomeRepository? = SessionHandler.homeRepository(),
    private val sectionsMapper: (Any?) -> Any? = HomeSectionsMapper,
    private val feedMapper: (Any?) -> Any? = { FeedMapper.INSTANCE.toModel(it as HomeFeedEntity) },
) : BaseViewModel() {
    private val application = application
    // The starting state, shown before any load: two fixed strings for the city and search hint,
    // no store name, empty sections, a hidden live block and a single hot tab, selected.
    // resetToLoading restores the same tab list and selection.
    private val _uiState =
        MutableStateFlow(
            HomeUiState(
                "深圳市",
                "搜索你感兴趣的内容",
                null,
                emptyList<Any>(),
                HomeLiveDisplay(ContentStatus.HIDDEN),
                emptyList<Any>(),
                listOf(HomeTab(1L, "热门", false)),
                HomeTabKey.HOT_TAB,
                false,
                false,
                null,
                emptyList<Any>(),
            ),
        )
    // Buffered so that sendEffect's trySend succeeds while no collector is active, up to the
    // buffer's capacity. receiveAsFlow hands each effect to one collector only.
    private val _effects = Channel<HomeEffect>(Channel.BUFFERED)
    // Only the first Started event is acted on; later ones are ignored.
    private var hasStarted = false
    // True until a first refresh is launched from Started or Resumed. It is cleared before that
    // refresh starts, so a later lifecycle event cannot start a second first load.
    private var needsInitialLoad = true
    // Set when an initial refresh starts. While it is set, initialLoadSettled is false and the
    // load job is active, a Resumed event sets resumedDuringInitialLoad instead of syncing.
    private var initialLoadActive = false
    private var initialLoadSettled = false
    private var resumedDuringInitialLoad = false
    // When true, the next Resumed that finds no active load skips the live refresh once and clears
    // the flag. Each initial refresh resets it to false.
    private var skipNextResumeSync = false
    // loadJob is the current refresh and liveJob a refresh of the lives alone, started from
    // Resumed. A new refresh cancels and joins both before it syncs.
    private var loadJob: Job? = null
    private var liveJob: Job? = null
    // Cancelled on every session change, so only the newest store fetch writes storeName.
    private var sessionJob: Job? = null
    // A requested tab, kept until the state's tab list holds it; see selectPendingTab.
    private var pendingTarget: RequestedHomeTab? = null
    // refresh reads its current, pending, lastTime, clock and delayMillis to decide whether to
    // run. It sets current when a refresh is admitted and calls release when the load job ends.
    private val refreshGate = DebouncedTask()
    // One paging flow per tab key, filled on first use by pagingFlow or feed and cached in
    // viewModelScope, so returning to a tab reuses its pager instead of building a new one.
    private val feedPagers = LinkedHashMap<HomeTabKey, Flow<PagingData<HomeItem>>>()
    val uiState: StateFlow<HomeUiState> = _uiState.asStateFlow()
    val effects: Flow<HomeEffect> = _effects.receiveAsFlow()

    // Follows the selected tab. distinctUntilChanged ignores state updates that keep the same tab,
    // and flatMapLatest drops the old tab's flow when the selection changes. Example: going from
    // the hot tab to another tab and back reuses the hot tab's flow from feedPagers. With no
    // repository every tab maps to an empty flow.
    @OptIn(ExperimentalCoroutinesApi::class)
    val pagingFlow: Flow<PagingData<HomeItem>> =
        uiState
            .map { it.selectedTabKey }
            .distinctUntilChanged()
            .flatMapLatest { tabKey ->
                feedPagers.getOrPut(tabKey) { (repository?.observeState(HomeTab(tabKey.id, tabKey.name, tabKey.isProduct)) as Flow<PagingData<HomeItem>>?)?.cachedIn(viewModelScope) ?: emptyFlow() }
            }.cachedIn(viewModelScope)

    /** The paged feed of one tab; each tab keeps its own flow. */
    fun feed(tab: HomeTab): Flow<PagingData<HomeItem>> {
        // Keyed through HomeTabKeyCompanion.fromTab, so it shares entries with pagingFlow.
        // Whichever of the two first asks for a key decides which HomeTab the repository receives
        // for it.
        val tabKey = HomeTabKeyCompanion.fromTab(tab)
        return feedPagers.getOrPut(tabKey) { (repository?.observeState(tab) as Flow<PagingData<HomeItem>>?)?.cachedIn(viewModelScope) ?: emptyFlow() }
    }

    init {
        // Without a repository the blocking error appears at once; the two SessionHandler
        // collectors below still start.
        if (repository == null) {
            setRepositoryUnavailable()
        } else {
            viewModelScope.launch { repository.collectStateFlow(this@HomeViewModel) }
        }
        viewModelScope.launch {
            // Both collectors run for the view model's whole lifetime. A refresh result pushed by
            // SessionHandler goes through applyRefreshResult just like the result of a local
            // refresh.
            SessionHandler.sessionChanges.collect { (reason, store) -> onSessionChanged(reason, store) }
        }
        viewModelScope.launch {
            SessionHandler.refreshResults.collect { (reason, result) -> applyRefreshResult(reason, result) }
        }
    }

    fun onEvent(event: LiveEvent) {
        when (event) {
            LiveEvent.Started -> {
                // Only the first Started can launch the initial load, and only when the app is
                // ready. If it is not ready yet, the first Resumed after it becomes ready starts
                // the load instead.
                if (!hasStarted) {
                    hasStarted = true
                    if (AppLaunchState.isReady && needsInitialLoad) {
                        needsInitialLoad = false
                        refresh(EventType.NETWORK_AVAILABLE, initial = true, fromResume = false)
                    }
                }
            }
            LiveEvent.Resumed -> {
                // Once the app is ready, Resumed takes one of three paths: note the resume if a
                // load is still running, refresh only the lives if the first load already ran, or
                // start the first load here.
                val currentRepository = repository
                if (currentRepository == null) {
                    setRepositoryUnavailable()
                    return
                }
                if (AppLaunchState.isReady) {
                    val job = loadJob
                    if (job != null && job.isActive) {
                        // A resume during the first load is remembered instead of starting another sync.
                        if (initialLoadActive && !initialLoadSettled) {
                            resumedDuringInitialLoad = true
                        }
                    } else if (!needsInitialLoad) {
                        if (skipNextResumeSync) {
                            skipNextResumeSync = false
                            return
                        }
                        // launchLiveRefresh returns the live job that is already running, if there
                        // is one, so repeated resumes don't stack live loads.
                        launchLiveRefresh(currentRepository)
                    } else {
                        needsInitialLoad = false
                        refresh(EventType.NETWORK_AVAILABLE, initial = true, fromResume = true)
                    }
                }
            }
            // Pull and retry are not initial refreshes, so the current sections stay on screen
            // while syncing.
            LiveEvent.PullToRefresh -> refresh(EventType.PULL_TO_REFRESH)
            LiveEvent.ManualRetry -> refresh(EventType.MANUAL_RETRY)
            is BannerClicked -> {
                val banner = event.banner
                val trackingProps =
                    mapOf(
                        "banner_id" to banner.bannerId.toString(),
                    )
                // The click is tracked before the target is checked, so a banner with nowhere to
                // go is still counted.
                sendEffect(ViewPoolEffect(TrackerEvent("home_banner_click", trackingProps)))
                // Non-zero jump types are only usable together with a jump target.
                val jumpType = banner.jumpType?.takeIf { it == 0 || !banner.jumpTarget.isNullOrBlank() }
                // A banner with neither a URL nor a usable jump type has nowhere to go.
                if (banner.targetUrl.isNullOrBlank() && jumpType == null) {
                    sendEffect(ToastEffect(resString(R.string.home_ops_route_unavailable)))
                } else {
                    // Example: a blank URL with jumpType 0 and no target still routes, with an
                    // empty URL. jumpType 2 with a blank target becomes null, and with a blank URL
                    // it leads to the toast above.
                    val request = opsRoute(
                        targetUrl = banner.targetUrl.orEmpty(),
                        jumpType = jumpType,
                        jumpTarget = banner.jumpTarget,
                    )
                    // The failure message travels with the route, so the effect's handler has it
                    // if navigation fails.
                    sendEffect(RouteEffect(request, resString(R.string.home_ops_route_failed)))
                }
            }
            is KingKongClicked -> {
                val entry = event.entry
                val trackingProps =
                    mapOf(
                        "entry_id" to entry.id.toString(),
                        "entry_title" to entry.title,
                    )
                sendEffect(ViewPoolEffect(TrackerEvent("home_king_kong_click", trackingProps)))
                // Unlike banners, an entry's jump type is used as it is, even with a blank target,
                // and its token source is passed on.
                if (entry.targetUrl.isNullOrBlank() && entry.jumpType == null) {
                    sendEffect(ToastEffect(resString(R.string.home_ops_route_unavailable)))
                } else {
                    val request = opsRoute(
                        targetUrl = entry.targetUrl.orEmpty(),
                        jumpType = entry.jumpType,
                        jumpTarget = entry.jumpTarget,
                        tokenSource = entry.tokenSource
                    )
                    sendEffect(RouteEffect(request, resString(R.string.home_ops_route_failed)))
                }
            }
            is LiveClicked -> {
                val live = event.live
                val trackingProps =
                    mapOf(
                        "live_id" to live.id,
                        "live_name" to (live.name ?: "")
                    )
                sendEffect(ViewPoolEffect(TrackerEvent("home_live_click", trackingProps)))
                sendEffect(LiveActivityEffect(live, resString(R.string.home_live_open_failed)))
            }
            is FeedClickedEvent -> {
                val item = event.item
                // Type 5 items open the first of their bannerItems. All other types need a
                // positive number after the last underscore of the item id.
                if (item.type == 5) {
                    val feedDetail = item.bannerItems?.firstOrNull()
                    if (feedDetail == null) {
                        sendEffect(ToastEffect(resString(R.string.home_feed_detail_unavailable)))
                    } else {
                        navigateToFeedDetail(FeedDetailRequest(item, feedDetail))
                    }
                } else {
                    val targetId =
                        item.id.substringAfterLast("_").toLongOrNull()?.takeIf { it > 0 }
                    if (targetId == null) {
                        sendEffect(ToastEffect(resString(R.string.home_feed_detail_unavailable)))
                    } else {
                        if (item.type == 6) {
                            // Type 6 builds a tenant-scoped web route to a product page, with the
                            // inner path URL-encoded as one query parameter. It tracks and returns
                            // before the jump-type mapping below.
                            val targetUrl = "ydj://web?path=${Uri.encode("/pages/type/productDetails?id=$targetId")}&scope=tenant"
                            val request = opsRoute(
                                targetUrl = targetUrl,
                                tokenSource = NavigationScope.TENANT,
                            )
                            trackFeedClick(item, request, resString(R.string.home_product_detail_failed))
                            return
                        }
                        val jumpType =
                            when (item.type) {
                                1 -> 2
                                2 -> 1
                                3 -> 3
                                4 -> 4
                                else -> null
                            } ?: return sendEffect(ToastEffect(resString(R.string.home_feed_detail_unavailable)))
                        val videoFeedIds =
                            if (item.type == 3) {
                                event.videoFeedIds
                                    .filter { it > 0 }
                                    .distinct()
                                    .takeIf { it.size > 1 }
                                    ?.joinToString(",")
                                    ?.let {
                                        mapOf(
                                            "video_feed_ids" to it,
                                        )
                                    }.orEmpty()
                            } else {
                                emptyMap()
                            }
                        // These routes carry no URL and no token source, so opsRoute's default
                        // token value applies.
                        val request = opsRoute(
                            jumpType = jumpType,
                            jumpTarget = targetId.toString(),
                            extraParams = videoFeedIds
                        )
                        trackFeedClick(item, request, resString(R.string.home_feed_detail_failed))
                    }
                }
            }
            is FeedDetailRequest -> navigateToFeedDetail(event)
            // Session events refresh with their own reason. applyRefreshResult shows an error
            // toast only when that reason is loud.
            LiveEvent.LoginChanged -> refresh(EventType.LOGIN_CHANGED)
            LiveEvent.LogoutEvent -> refresh(EventType.LOGOUT)
            LiveEvent.TenantChanged -> refresh(EventType.TENANT_CHANGED)
            LiveEvent.StoreChanged -> refresh(EventType.STORE_CHANGED)
        }
    }

    private fun navigateToFeedDetail(target: FeedDetailRequest) {
        // A jump type counts only together with a non-blank jump target. Failing that, a non-blank
        // URL is used on its own. With neither, the unavailable toast is sent and no click is
        // tracked.
        val detail = target.detail
        val request =
            when {
                detail.jumpType != null && !detail.jumpTarget.isNullOrBlank() ->
                    opsRoute(
                        targetUrl = detail.targetUrl.orEmpty(),
                        jumpType = detail.jumpType,
                        jumpTarget = detail.jumpTarget,
                    )
                !detail.targetUrl.isNullOrBlank() ->
                    opsRoute(
                        targetUrl = detail.targetUrl.orEmpty(),
                    )
                else -> null
            } ?: return sendEffect(ToastEffect(resString(R.string.home_feed_detail_unavailable)))
        trackFeedClick(target.item, request, resString(R.string.home_feed_detail_failed))
    }

    private fun trackFeedClick(item: HomeItem, request: OpsRouteRequest, failedMessage: String) {
        // The route is sent before the tracking event. target_id falls back to the item id when
        // the route has no jump target, as with URL-only routes.
        sendEffect(RouteEffect(request, failedMessage))
        sendEffect(
            ViewPoolEffect(
                TrackerEvent(
                    "home_feed_click",
                    mapOf(
                        "content_type" to item.type.toString(),
                        "target_id" to (request.jumpTarget ?: item.id),
                    ),
                ),
            ),
        )
    }

    fun setPendingTarget(
        tabTitle: String?,
        tabId: Long?,
    ) {
        // Blank titles count as missing. A call with neither a title nor an id is ignored, and any
        // earlier pending target stays in place.
        val normalizedTitle = tabTitle?.trim().takeUnless { it.isNullOrEmpty() }
        if (tabId == null && normalizedTitle == null) {
            return
        }
        pendingTarget = RequestedHomeTab(normalizedTitle, tabId)
        // Tries to select the tab at once. If the current tabs don't hold it yet, applyShell tries
        // again when new tabs arrive.
        _uiState.update { selectPendingTab(it) }
    }

    /** Selects the pending requested tab once the state's tabs hold it, and clears the request. */
    private fun selectPendingTab(state: HomeUiState): HomeUiState {
        // When findTab returns null, the request stays pending and the state is unchanged. A match
        // clears the request, so it is applied only once.
        val requestedKey = pendingTarget?.findTab(state.tabs) ?: return state
        pendingTarget = null
        return state.copy(selectedTabKey = requestedKey)
    }

    /** The home shell the repository collected (collectStateFlow), through the sections mapper. */
    internal fun applyShell(shell: HomeShell) {
        // The mapper's result is cast back to HomeShell. Only its banners, king-kongs and tabs are
        // taken, and the shell is marked as rendered before the pending tab is retried.
        val sections = sectionsMapper(shell) as HomeShell
        _uiState.update {
            selectPendingTab(it.copy(banners = sections.banners, kingKongs = sections.kingKongs, tabs = sections.tabs, hasRenderedHomeShell = true))
        }
    }

    private fun setRepositoryUnavailable() {
        // Stops the refreshing indicator and clears the section errors, so only the blocking error
        // is shown.
        _uiState.update {
            it.copy(
                isRefreshing = false,
                blockingError = ErrorState("home_repository_unavailable", "Home repository is unavailable."),
                sectionErrors = emptyList(),
            )
        }
    }

    private fun refresh(
        reason: EventType,
        initial: Boolean = false,
        fromResume: Boolean = false,
    ) {
        val currentRepository = repository
        if (currentRepository == null) {
            setRepositoryUnavailable()
            return
        }
        val gate = refreshGate
        val inFlight = gate.current
        // The same reason already running is folded; a quick repeat of the last reason is debounced.
        val decision =
            when {
                // Example: with pending PULL_TO_REFRESH, lastTime 1000, delayMillis 500 and
                // nothing running, a pull at clock 1300 is debounced and one at 1600 is admitted.
                // A LOGIN_CHANGED that arrives while a pull runs is admitted.
                inFlight == reason -> RefreshDecision.FOLD
                inFlight == null && reason == gate.pending &&
                    (gate.clock.invoke() as Number).toLong() - gate.lastTime < gate.delayMillis -> RefreshDecision.DEBOUNCE
                else -> RefreshDecision.ADMIT
            }
        when (decision) {
            RefreshDecision.ADMIT -> Unit
            RefreshDecision.FOLD, RefreshDecision.DEBOUNCE -> return
        }
        // Marked before the job is launched, so a second call with the same reason that comes
        // before the job starts is folded.
        gate.current = reason
        // An initial refresh restarts the first-load bookkeeping; fromResume records whether
        // Resumed launched it.
        if (initial) {
            initialLoadActive = true
            initialLoadSettled = false
            resumedDuringInitialLoad = fromResume
            skipNextResumeSync = false
        }
        // The old jobs are captured before loadJob is replaced. They are cancelled and joined
        // inside the new job, so the previous sync has stopped before this one writes state.
        val previousLoad = loadJob
        val previousLive = liveJob
        loadJob =
            viewModelScope.launch {
                try {
                    previousLoad?.cancelAndJoin()
                    previousLive?.cancelAndJoin()
                    if (initial) {
                        // Only initial loads clear the sections and send RefreshEffect; other
                        // refreshes keep the current content while they sync.
                        resetToLoading()
                    }
                    // Lives load only after the sync result is applied; if syncWithRemote throws,
                    // the lives are not loaded.
                    applyRefreshResult(reason, currentRepository.syncWithRemote(reason))
                    loadLatestLives(currentRepository)
                } finally {
                    // release runs on success, failure and cancellation alike, so an ended refresh
                    // never stays marked as current and fold later requests with the same reason.
                    gate.release(reason, false)
                }
            }
    }

    private suspend fun resetToLoading() {
        _uiState.update {
            it.copy(
                banners = emptyList(),
                liveDisplay = HomeLiveDisplay(ContentStatus.HIDDEN),
                kingKongs = emptyList(),
                tabs = listOf(HomeTab(1L, "热门", false)),
                selectedTabKey = HomeTabKey.HOT_TAB,
                hasRenderedHomeShell = false,
                blockingError = null,
                sectionErrors = emptyList(),
            )
        }
        // Unlike sendEffect, send suspends while the buffer is full instead of dropping the
        // effect.
        _effects.send(RefreshEffect)
    }

    private fun applyRefreshResult(
        eventType: EventType,
        result: HomeSyncResult,
    ) {
        // Only the first blocking error becomes blockingError. All errors, the blocking ones
        // included, stay in sectionErrors.
        val blocking = result.errors.firstOrNull { it.blocking }
        _uiState.update {
            it.copy(
                isRefreshing = false,
                blockingError = blocking?.let { error -> ErrorState(error.messageKey, error.logSummary) },
                sectionErrors = result.errors,
            )
        }
        // The toast depends on the reason's loud flag; errors from other reasons show only in the
        // state.
        if (result.errors.isNotEmpty() && eventType.loud) {
            sendEffect(ToastEffect(resString(R.string.home_refresh_failed)))
        }
    }

    private fun onSessionChanged(
        reason: EventType,
        store: StoreInfo?,
    ) {
        // A store fetch still running is cancelled first, so an older fetch cannot overwrite a
        // newer store name.
        sessionJob?.cancel()
        if (reason == EventType.LOGOUT) {
            // Logout clears the name. A store change uses the store carried by the event. Any
            // other reason fetches the current store. In the last two cases a blank name becomes
            // null.
            _uiState.update { it.copy(storeName = null) }
        } else if (reason == EventType.STORE_CHANGED) {
            _uiState.update { it.copy(storeName = store?.name?.takeUnless { name -> name.isBlank() }) }
        } else {
            sessionJob =
                viewModelScope.launch {
                    val currentStore = repository?.fetchCurrentStore()
                    _uiState.update { it.copy(storeName = currentStore?.name?.takeUnless { name -> name.isBlank() }) }
                }
        }
    }

    private fun launchLiveRefresh(repository: HomeRepository): Job {
        // Returns the running live job instead of starting another; a finished or missing job is
        // replaced.
        liveJob?.takeIf { it.isActive }?.let { return it }
        return viewModelScope.launch { loadLatestLives(repository) }.also { liveJob = it }
    }

    private suspend fun loadLatestLives(repository: HomeRepository) {
        val liveDisplay =
            try {
                // CancellationException is rethrown so that cancellation by refresh still stops
                // this coroutine. Any other failure is logged at WARN and hides the live block.
                SdkBridge.resolveLiveState(repository.fetchHomeLivePage())
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                // Sinks are looked up first, so the message is built only when a sink listens. A
                // failure while building it is reported on its own, and the message is dropped.
                val sinks = Quill.sinksFor(LogLevel.WARN, "HomeViewModel")
                if (sinks.isNotEmpty()) {
                    val message =
                        try {
                            "Failed to load latest home lives: ${e.message}"
                        } catch (supplierError: Throwable) {
                            Quill.dispatch(sinks, LogLevel.WARN, "HomeViewModel", supplierError, "Quill message supplier failed.")
                            null
                        }
                    if (message != null) {
                        Quill.dispatch(sinks, LogLevel.WARN, "HomeViewModel", null, message)
                    }
                }
                HomeLiveDisplay(ContentStatus.HIDDEN)
            }
        // The hidden fallback is written too, so a failed load hides any live block shown before.
        _uiState.update { it.copy(liveDisplay = liveDisplay) }
    }

    private fun sendEffect(effect: HomeEffect) {
        // trySend never suspends. When the channel is full or closed, the effect is dropped and
        // only logged, if WARN sinks exist.
        if (_effects.trySend(effect).isFailure) {
            val sinks = Quill.sinksFor(LogLevel.WARN, "HomeViewModel")
            if (sinks.isNotEmpty()) {
                val message =
                    try {
                        "Failed to emit home effect: ${effect.javaClass.simpleName}."
                    } catch (supplierError: Throwable) {
                        Quill.dispatch(sinks, LogLevel.WARN, "HomeViewModel", supplierError, "Quill message supplier failed.")
                        null
                    }
                if (message != null) {
                    Quill.dispatch(sinks, LogLevel.WARN, "HomeViewModel", null, message)
                }
            }
        }
    }

    // Strings are resolved through the application, so resString needs no activity.
    private fun resString(id: Int): String = application.getString(id)
}

/** HomeUiState is a Java class: its copy with named arguments. The store name sits in the third slot. */
private fun HomeUiState.copy(
    storeName: String? = this.avatarUrl,
    banners: List<Any?> = this.banners,
    liveDisplay: HomeLiveDisplay = this.liveDisplay,
    kingKongs: List<Any?> = this.kingKongs,
    tabs: List<Any?> = this.tabs,
    selectedTabKey: HomeTabKey = this.selectedTabKey,
    isRefreshing: Boolean = this.isRefreshing,
    hasRenderedHomeShell: Boolean = this.hasRenderedHomeShell,
    blockingError: ErrorState? = this.blockingError,
    sectionErrors: List<Any?> = this.sectionErrors,
): HomeUiState =
    HomeUiState(
        cityName, searchHint, storeName, banners, liveDisplay, kingKongs, tabs, selectedTabKey, isRefreshing,
        hasRenderedHomeShell, blockingError, sectionErrors,
    )

/** OpsRouteRequest is a Java class: a route with named arguments; without a token source the tenant's is used. */
private fun opsRoute(
    targetUrl: String = "",
    jumpType: Int? = null,
    jumpTarget: String? = null,
    tokenSource: NavigationScope? = null,
    extraParams: Map<String, String> = emptyMap(),
): OpsRouteRequest = OpsRouteRequest(targetUrl, jumpType, jumpTarget, tokenSource, extraParams, if (tokenSource == null) 16 else 0)

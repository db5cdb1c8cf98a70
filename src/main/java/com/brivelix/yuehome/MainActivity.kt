/*
 * Runs the app's main screen: a five-page ViewPager2 with swiping turned off, driven by a row of
 * bottom tab views, plus a draggable floating promotion entry and the startup popups. Every tab
 * change goes through selectTab, which sends EARN to HOME while earn is off and turns STORE into a
 * login when there is no active user session, then moves the pager, restyles the tabs and
 * refreshes the floating entry. Services come from AsterManager.typeImage, several of them looked
 * up inside runCatching so that a missing one only switches its feature off. Intents are read on
 * create and on each new intent for a main tab name and a home sub-tab target. The current tab and
 * any pending login tab survive recreation through the saved-state bundle, and each resume hands
 * the activity to the popup host, settles a pending store login and shows a waiting update dialog.
 */
package com.brivelix.yuehome

import android.content.Context
import android.graphics.Bitmap
import com.bumptech.glide.load.resource.bitmap.CenterInside
import com.bumptech.glide.load.resource.bitmap.Downsampler
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.ft.sdk.FTAutoTrack
import com.wh.yuyabo.R
import kotlinx.coroutines.launch
import unnamed.ActivityMainBinding
import unnamed.AsterManager
import unnamed.AuthLoginManager
import unnamed.BootstrapService
import unnamed.DeferredPopupGate
import unnamed.EarnBottomTabConfig
import unnamed.FontScale
import unnamed.ForegroundState
import unnamed.HomeFragment
import unnamed.HomeTabTarget
import unnamed.IntSpan
import unnamed.LiveEntrance
import unnamed.LogLevel
import unnamed.MainActivityTracker
import unnamed.MainHelper
import unnamed.MainHost
import unnamed.MainPageAdapter
import unnamed.MainTab2
import unnamed.OpsReachSlot
import unnamed.PendingAction
import unnamed.PendingActionService
import unnamed.PopupHost
import unnamed.PopupCoordinator
import unnamed.PromotionSearchRequest
import unnamed.ReachPhase
import unnamed.RemoteApi
import unnamed.SessionListener
import unnamed.SessionManager
import unnamed.CenterSessionManager
import unnamed.SessionUnregister
import unnamed.SharedState
import unnamed.TabState
import unnamed.UpdateDialog
import unnamed.UpdateInfo
import unnamed.ScreenType
import unnamed.mainStartupCoroutine
import unnamed.mainStartupStatusCheck
import unnamed.AuthState
import unnamed.WrapperHolder
import unnamed.LifecycleEvent
import unnamed.RefreshScheduler
import unnamed.HomeRefreshScheduler
import unnamed.UserSession
import unnamed.log
import unnamed.newLoggers
import unnamed.ObjectUtils

/**
 * Acts as the MainHost for the pages and as the screen that PopupHost is pointed at between
 * onResume and onPause.
 */
class MainActivity : AppCompatActivity(), MainHost {

    /**
     * Inflated in onCreate; applyEarnEntry and updateFloatingEntry return early while it is not
     * set yet.
     */
    lateinit var binding: ActivityMainBinding

    lateinit var mainPageAdapter: MainPageAdapter

    /**
     * Null when the capability lookup throws or finds nothing; most popup steps are then skipped,
     * and fireOnce forces the startup gate's timeout instead.
     */
    @JvmField
    var popupHost: PopupHost? = null
    /**
     * Supplies the earn tab config and the floating entry data; unlike popupHost, it is looked up
     * without runCatching.
     */
    @JvmField
    var promotionRequest: PromotionSearchRequest? = null
    /**
     * True only while the latest EarnBottomTabConfig has enabled == true; it gates both selecting
     * EARN and showing the floating entry.
     */
    var earnEnabled = false

    /**
     * URL last loaded into the floating entry, compared so the same image is not reloaded on every
     * resume or tab change, and reset to null when the entry is hidden.
     */
    var floatingEntryUrl: String? = null

    var liveEntrance: LiveEntrance? = null

    /**
     * Built with checkStartupUpdate as its callback; onResume and fireOnce drive it through
     * onForeground, returnFromLive and forceTimeout.
     */
    val startupGate = DeferredPopupGate(::checkStartupUpdate)

    /**
     * Makes checkStartupUpdate launch its work at most once per activity instance.
     */
    var startupUpdateChecked = false
    /**
     * Set by onPause while a login tab is pending. On the next resume with still no active
     * session, a true value drops the pending tab, so a login screen the user backs out of does
     * not keep the tab waiting.
     */
    @JvmField
    var hasPendingLoginTab = false
    /**
     * While true, the top system-bar inset is added to contentRoot's top padding; while false, the
     * top padding gets no inset.
     */
    var insetsApplied = true

    @JvmField
    var pendingLoginTab: MainTab2? = null
    /**
     * The session listener registration from onCreate, released and cleared in onDestroy.
     */
    var subscription: SessionUnregister? = null
    /**
     * Blocks a second store login from starting while one is running.
     */
    var storeLaunching = false
    /**
     * Update offered at startup; cleared only once UpdateDialog.show has been called for it.
     */
    var pendingUpdate: UpdateInfo? = null
    var homeRefreshPending = false
    var mainHelper: MainHelper? = null
    var lastBackPressedAt = 0L

    val sharedState = SharedState(21, false)
    /**
     * Holds the user id and elapsedRealtime of the cold start; fireOnce sets both, and each user
     * switch overwrites them.
     */
    val coldStartRecord = RemoteApi(23, false)
    /**
     * Its resumedOnce flag lets the first resume skip the popup foreground callback.
     */
    val foregroundState = ForegroundState()

    // The login state last handled by the state collector (StateObserver kind 3), the holder that
    // turns a state change into LOGOUT / LOGIN_CHANGED, and the flags of the popup cold start
    // around a logout: initialized makes the next login run the cold start, popupFired records
    // that it ran.
    @JvmField
    var authState: AuthState? = null
    @JvmField
    val sceneCallback = WrapperHolder(null, 27)
    @JvmField
    var popupFired = false
    @JvmField
    var initialized = false

    companion object {
        /**
         * Saved-state keys. Their values are MainTab2 enum names, written in onSaveInstanceState
         * and read back in onCreate with tabFromName.
         */
        private const val mainTabKey = "main_current_tab"
        private const val mainPendingLoginTabKey = "main_pending_login_tab"

        /** Hands a login or logout to the home refresh, as the other screens report their events. */
        @JvmStatic
        fun reportEvent(event: LifecycleEvent) {
            // A failed lookup or a failed cast is swallowed by runCatching, and a null scheduler
            // skips the call, so reporting never throws to the caller.
            runCatching {
                val scheduler = AsterManager.typeImage.getCapability(RefreshScheduler::class.java)
                (scheduler as HomeRefreshScheduler?)?.scheduleRefresh(event)
            }
        }

        /**
         * Returns null both when the capability is absent and when the lookup throws.
         */
        fun getPopupRouter(): SessionManager? {
            return runCatching { AsterManager.typeImage.getCapability(SessionManager::class.java) }.getOrNull()
        }

        @JvmStatic
        fun getStoreService(): UserSession? {
            return runCatching { AsterManager.typeImage.getCapability(UserSession::class.java) }.getOrNull()
        }

        /**
         * The session manager only has to be present; the id itself comes from
         * CenterSessionManager. Example: a uid rendered as " 42 " gives "42", while a blank one
         * gives null.
         */
        fun resolveUserId(sessionManager: SessionManager?): String? {
            if (sessionManager == null) {
                return null
            }
            return runCatching {
                CenterSessionManager.getCurrentUid()?.toString()?.trim()?.takeIf { it.isNotEmpty() }
            }.getOrNull()
        }

        /**
         * Reads the "home_tab_name" extra. A blank value gives null silently, and a value naming
         * no MainTab2 logs a warning and also gives null. handleHomeTabIntent then treats such a
         * value as a home sub-tab name.
         */
        fun parseMainTab(intent: Intent?): MainTab2? {
            val raw = intent?.getStringExtra("home_tab_name")?.trim().orEmpty()
            if (raw.isBlank()) return null
            val tab = MainTab2.tabFromName(raw)
            if (tab != null) return tab
            // The message is only built and logged when at least one WARN logger exists.
            val loggers = newLoggers(LogLevel.WARN, "MainActivity")
            if (loggers.isNotEmpty()) {
                val message = try {
                    "Unsupported main tab route extra: $raw"
                } catch (error: Throwable) {
                    log(loggers, LogLevel.WARN, "MainActivity", error, "Quill message supplier failed.")
                    return null
                }
                log(loggers, LogLevel.WARN, "MainActivity", null, message)
            }
            return null
        }

        /**
         * Walks the view and all of its descendants depth-first, so every child inside a tab
         * button takes the same selected state as the button.
         */
        fun setSelectedRecursive(view: View, selected: Boolean) {
            view.isSelected = selected
            if (view is ViewGroup) {
                for (index in 0 until view.childCount) {
                    setSelectedRecursive(view.getChildAt(index), selected)
                }
            }
        }

        /**
         * The action is dropped without notice when the service is missing or its lookup throws.
         */
        fun postPendingAction(action: PendingAction) {
            val service = runCatching { AsterManager.typeImage.getCapability(PendingActionService::class.java) }.getOrNull()
            service?.post(action)
        }
    }

    /**
     * Remembers the tab so that onResume can select it once the login has made a session active.
     */
    fun startStoreLogin(tab: MainTab2) {
        if (storeLaunching) return
        storeLaunching = true
        pendingLoginTab = tab
        // Reset so that a resume before any pause keeps the tab; onPause sets it again.
        hasPendingLoginTab = false
        val userSession = getStoreService()
        // Without a session service no login can run, so both fields are undone and nothing is
        // launched.
        if (userSession == null) {
            storeLaunching = false
            pendingLoginTab = null
            return
        }
        lifecycleScope.launch {
            try {
                AuthLoginManager.login(this@MainActivity)
            } finally {
                // The flag is reset even if the login throws or the coroutine is cancelled, so
                // a later tap can launch the login again.
                storeLaunching = false
            }
        }
    }

    /**
     * EARN while earn is off turns into HOME, and STORE without a service or an active session
     * starts the login instead of switching, so neither page can be shown in those states.
     */
    fun selectTab(tab: MainTab2) {
        if (tab == MainTab2.EARN && !(earnEnabled)) {
            selectTab(MainTab2.HOME)
            return
        }
        if (tab == MainTab2.STORE && (getStoreService() == null || !UserSession.isActive())) {
            startStoreLogin(tab)
            return
        }
        // Only these four routes are stored; any other route leaves TabState.currentRoute as it
        // was.
        when (tab.route) {
            "home" -> TabState.currentRoute = tab.route
            "life" -> TabState.currentRoute = tab.route
            "store" -> TabState.currentRoute = tab.route
            "mine" -> TabState.currentRoute = tab.route
        }
        val previousIndex = binding.mainViewPager.currentItem
        // Jumps without animation, since swiping is disabled and the tabs act as direct switches.
        binding.mainViewPager.setCurrentItem(tab.index, false)
        updateTabStyles(tab)
        // ViewPager2 fires no onPageSelected when the index does not change, so the popup side is
        // told directly here.
        if (previousIndex == tab.index) {
            notifyPopupTabChanged(tab)
        }
    }

    /**
     * Shows the dialog only while resumed and before the state is saved, since a fragment
     * transaction after onSaveInstanceState fails. Otherwise pendingUpdate is kept, and the next
     * resume retries.
     */
    fun showPendingSplash() {
        val update = pendingUpdate ?: return
        if (!lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) return
        if (supportFragmentManager.isStateSaved) return
        UpdateDialog.show(supportFragmentManager, update, ScreenType.SPLASH)
        pendingUpdate = null
    }

    /**
     * A null config counts as disabled. Hiding the tab also hides the whole earn entry, because
     * updateFloatingEntry checks earnEnabled.
     */
    fun applyEarnEntry(pf: EarnBottomTabConfig?) {
        if (isDestroyed || isFinishing || !::binding.isInitialized) return
        earnEnabled = pf?.enabled == true
        binding.mainTabEarn.visibility = if (earnEnabled) View.VISIBLE else View.GONE
        val iconUrl = if (pf != null && pf.iconUrl != null && earnEnabled) { pf.iconUrl } else { null }
        // The pending Glide request is cleared first so that a late remote load cannot replace the
        // default icon.
        if (iconUrl == null) {
            Glide.with(this).clear(binding.mainTabEarnIcon)
            binding.mainTabEarnIcon.setImageResource(R.drawable.main_joy_earn)
        } else {
            Glide.with(this)
                .load(iconUrl)
                .placeholder(R.drawable.main_joy_earn)
                .error(R.drawable.main_joy_earn)
                .transform(Bitmap::class.java, CenterInside())
                .into(binding.mainTabEarnIcon)
        }
        // If earn is switched off while its page is showing, the screen falls back to HOME.
        if (!earnEnabled && MainTab2.tabFromId(binding.mainViewPager.currentItem) == MainTab2.EARN) {
            selectTab(MainTab2.HOME)
        }
        updateFloatingEntry(null)
    }

    /**
     * A null tab means the pager's current page. The entry needs earn on, no ops-reach popup
     * showing, a page type, an enabled entry with a non-blank URL, and a matching display page.
     */
    fun updateFloatingEntry(tab: MainTab2?) {
        if (isDestroyed || isFinishing || !::binding.isInitialized) return
        val currentTab = tab ?: MainTab2.tabFromId(binding.mainViewPager.currentItem)
        // EARN maps to no page type, so the floating entry is never shown on the earn page itself.
        val pageType = when (currentTab) {
            MainTab2.HOME -> "HOME"
            MainTab2.LIFE -> "LIFE"
            MainTab2.EARN -> null
            MainTab2.STORE -> "OFFLINE-STORE"
            MainTab2.MINE -> "SELF"
        }
        val entryUrl = run {
            if (!earnEnabled) return@run null
            // The floating entry stays hidden while an ops-reach popup is on screen.
            val popupIdle = popupHost == null ||
                AsterManager.typeImage.getCapability(OpsReachSlot::class.java)?.state?.phase
                    .let { it == null || it == ReachPhase.NONE }
            if (!popupIdle) return@run null
            val page = pageType ?: return@run null
            val request = promotionRequest ?: return@run null
            val entry = request.floatingEntry.value ?: return@run null
            if (entry.enabled != true) return@run null
            val url = entry.materialUrl?.trim()?.takeIf { it.isNotEmpty() } ?: return@run null
            @Suppress("UNCHECKED_CAST") val pages = (entry.displayPages as List<String>?) ?: emptyList()
            // Matched by substring. Example: displayPages ["HOME", "SELF"] on the STORE tab looks
            // for "OFFLINE-STORE", finds no match and hides the entry; on MINE it finds "SELF" and
            // shows it.
            if (pages.any { it.contains(page) }) {
                url
            } else {
                null
            }
        }
        // Hidden entries only clear Glide when an image was actually loaded, which also resets the
        // URL so that the next show loads again.
        if (entryUrl == null) {
            binding.mainEarnFloatingEntry.visibility = View.GONE
            if (floatingEntryUrl != null) {
                Glide.with(this).clear(binding.mainEarnFloatingEntry)
                floatingEntryUrl = null
            }
            return
        }
        binding.mainEarnFloatingEntry.visibility = View.VISIBLE
        // The same URL keeps the image already loaded and only makes the entry visible.
        if (floatingEntryUrl == entryUrl) return
        floatingEntryUrl = entryUrl
        // The image is drawn untransformed, and hardware bitmaps are allowed for it.
        Glide.with(this)
            .load(entryUrl)
            .placeholder(R.drawable.main_ic_earn_floating_entry_fallback)
            .error(R.drawable.main_ic_earn_floating_entry_fallback)
            .dontTransform()
            .set(Downsampler.ALLOW_HARDWARE_CONFIG, true)
            .into(binding.mainEarnFloatingEntry)
    }

    /**
     * The base context is wrapped by FontScale before the activity uses it; a null context is
     * passed on unchanged.
     */
    override fun attachBaseContext(newBase: Context?) { super.attachBaseContext(newBase?.let { FontScale.wrapContext(it) }) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Counts live instances; onDestroy decrements the counter and never lets it drop below
        // zero.
        MainActivityTracker.instanceCount = MainActivityTracker.instanceCount + 1

        enableEdgeToEdge()

        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        popupHost = runCatching { AsterManager.typeImage.getCapability(PopupHost::class.java) }.getOrNull()
        liveEntrance = runCatching { AsterManager.typeImage.getCapability(LiveEntrance::class.java) }.getOrNull()

        // From Android Q, the system's contrast scrim behind the navigation bar is turned off so
        // the edge-to-edge tab bar shows through.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            window.isNavigationBarContrastEnforced = false
        }
        WindowInsetsControllerCompat(window, binding.root).apply {
            isAppearanceLightStatusBars = false
            isAppearanceLightNavigationBars = true
        }
        // Base paddings and the tab bar height are captured once, so each insets pass adds to the
        // original values instead of to the last result.
        val contentPaddingLeft = binding.contentRoot.paddingLeft
        val contentPaddingTop = binding.contentRoot.paddingTop
        val contentPaddingRight = binding.contentRoot.paddingRight
        val contentPaddingBottom = binding.contentRoot.paddingBottom
        val bottomTabsHeight = binding.mainBottomTabs.layoutParams.height
        val bottomTabsPaddingLeft = binding.mainBottomTabs.paddingLeft
        val bottomTabsPaddingTop = binding.mainBottomTabs.paddingTop
        val bottomTabsPaddingRight = binding.mainBottomTabs.paddingRight
        val bottomTabsPaddingBottom = binding.mainBottomTabs.paddingBottom
        // Example in pixels: with base top padding 0, a 24 status bar, a 56 tab bar height and a
        // 48 navigation bar, content gets top padding 24 and the tab bar grows to 104 with 48
        // extra bottom padding.
        ViewCompat.setOnApplyWindowInsetsListener(binding.contentRoot) { view, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            val topInset = if (insetsApplied) systemBars.top else 0
            view.setPadding(
                contentPaddingLeft + systemBars.left,
                contentPaddingTop + topInset,
                contentPaddingRight + systemBars.right,
                contentPaddingBottom
            )
            val bottomTabs = binding.mainBottomTabs
            bottomTabs.setPadding(
                bottomTabsPaddingLeft,
                bottomTabsPaddingTop,
                bottomTabsPaddingRight,
                bottomTabsPaddingBottom + systemBars.bottom
            )
            // MATCH_PARENT and WRAP_CONTENT are negative, so only a fixed tab bar height is
            // enlarged.
            if (bottomTabsHeight > 0) {
                bottomTabs.layoutParams = bottomTabs.layoutParams.also {
                    it.height = bottomTabsHeight + systemBars.bottom
                }
            }
            // The insets are returned unconsumed.
            insets
        }
        // Forces a first insets pass now, so the paddings are set before the first layout.
        ViewCompat.requestApplyInsets(binding.contentRoot)

        val adapter = MainPageAdapter(this)
        mainPageAdapter = adapter
        binding.mainViewPager.adapter = adapter
        // A limit of 5 keeps all five pages alive, and with user input off the pages change only
        // through selectTab.
        binding.mainViewPager.offscreenPageLimit = 5
        binding.mainViewPager.isUserInputEnabled = false
        // Every page change, including one from restoring state, tells the popup side which tab
        // scene is showing.
        binding.mainViewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                notifyPopupTabChanged(MainTab2.tabFromId(position))
            }
        })

        binding.mainTabLife.visibility = View.VISIBLE
        binding.mainTabMine.visibility = View.VISIBLE

        binding.mainTabHome.setOnClickListener { selectTab(MainTab2.HOME) }
        binding.mainTabLife.setOnClickListener { selectTab(MainTab2.LIFE) }
        binding.mainTabEarn.setOnClickListener { selectTab(MainTab2.EARN) }
        binding.mainTabStore.setOnClickListener { selectTab(MainTab2.STORE) }
        binding.mainTabMine.setOnClickListener { selectTab(MainTab2.MINE) }
        promotionRequest = AsterManager.typeImage.getCapability(PromotionSearchRequest::class.java)
        // Density-scaled values passed to the drag listener: at density 3 the margin is 36 px and
        // the top inset is 450 px.
        val fabMargin = (12f * resources.displayMetrics.density).toInt()
        val fabTopInset = (150f * resources.displayMetrics.density).toInt()
        val dragTouchListener = IntSpan(fabMargin, fabTopInset)
        FTAutoTrack.trackViewOnClick(IntSpan::class.java, binding.mainEarnFloatingEntry)
        binding.mainEarnFloatingEntry.setOnTouchListener(dragTouchListener)
        binding.mainEarnFloatingEntry.setOnClickListener {
            promotionRequest?.onFloatingEntryClick(this)
        }
        val request = promotionRequest
        if (request != null) {
            // The current config is applied at once so the tab bar is right before the first
            // collection; the collector then stops below STARTED and restarts on the next start.
            applyEarnEntry(request.earnBottomTab.value)
            lifecycleScope.launch {
                lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    request.earnBottomTab.collect { applyEarnEntry(it) }
                }
            }
        }

        // Off HOME, back returns to HOME. On HOME, the task moves to the background and the
        // activity is not finished.
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    val currentTab = MainTab2.tabFromId(binding.mainViewPager.currentItem)
                    if (currentTab != MainTab2.HOME) {
                        selectTab(MainTab2.HOME)
                        return
                    }
                    moveTaskToBack(true)
                }
            }
        )

        lifecycleScope.launch {
            // Runs again on every resume, but the isColdStartReady flag lets only the first run
            // act.
            lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                fireOnce()
            }
        }

        // Login and logout reach the tabs and the popups through the token state.
        lifecycleScope.launch {
            mainStartupStatusCheck(this@MainActivity)
        }

        // onCreate runs once per instance, so this registers one listener per activity.
        if (subscription == null) {
            val sessionManager = getPopupRouter()
            if (sessionManager != null) {
                subscription = sessionManager.register(object : SessionListener {
                    override fun onUserSwitched() {
                        if (isFinishing || isDestroyed) return
                        // A user switch restarts the cold-start record with the new user's id and
                        // time.
                        coldStartRecord.userId = resolveUserId(sessionManager)
                        coldStartRecord.time = SystemClock.elapsedRealtime()
                    }
                })
            }
        }

        val entrance = liveEntrance
        if (entrance != null) {
            lifecycleScope.launch {
                lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    // Each live entrance event re-evaluates the floating entry for the current
                    // tab.
                    entrance.events.collect { updateFloatingEntry(null) }
                }
            }
        }

        // Tab order of precedence: the saved tab, then the intent's tab, then HOME. Example:
        // recreated while on STORE, the activity returns to STORE even if its intent names LIFE.
        val initialIntentTab = parseMainTab(intent)
        val restoredPendingTab = savedInstanceState?.getString(mainPendingLoginTabKey)
            ?.let { MainTab2.tabFromName(it) }
        pendingLoginTab = restoredPendingTab
        // A restored pending tab counts as already past a pause, so the next resume drops it
        // unless a session is active by then.
        hasPendingLoginTab = restoredPendingTab != null
        val restoredTab = savedInstanceState?.getString(mainTabKey)?.let { MainTab2.tabFromName(it) }
            ?: initialIntentTab
            ?: MainTab2.HOME
        // May itself redirect: EARN falls to HOME while earn is off, and STORE starts a login.
        selectTab(restoredTab)
        // Deep-link and bootstrap handling run only on a fresh creation, so recreation does not
        // repeat them.
        if (savedInstanceState == null) {
            handleHomeTabIntent(intent, initialIntentTab)
            val activityIntent = intent
            lifecycleScope.launch {
                BootstrapService(this@MainActivity, activityIntent).handleIntent()
            }
        }
    }

    override fun onDestroy() {
        (subscription)?.unregister()
        subscription = null
        // Both images are cleared through the application context before the activity goes away.
        Glide.with(applicationContext).clear(binding.mainEarnFloatingEntry)
        Glide.with(applicationContext).clear(binding.mainTabEarnIcon)
        val remaining = MainActivityTracker.instanceCount - 1
        MainActivityTracker.instanceCount = if (remaining < 0) 0 else remaining
        super.onDestroy()
    }

    /**
     * setIntent makes later getIntent calls see this intent. The main tab changes only when the
     * extra names one, and the home sub-tab and bootstrap handling run as on a fresh start.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        val parsedTab = parseMainTab(intent)
        parsedTab?.let(::selectTab)
        handleHomeTabIntent(intent, parsedTab)
        val activityIntent = intent
        lifecycleScope.launch {
            BootstrapService(this@MainActivity, activityIntent).handleIntent()
        }
    }

    override fun onPause() {
        // The popup host drops its reference to the activity while the activity is not resumed.
        popupHost?.setMainActivity(null)
        if (pendingLoginTab != null) {
            hasPendingLoginTab = true
        }
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        popupHost?.setMainActivity(this)
        // With an active session, the remembered tab is selected. Otherwise, if a pause happened
        // since the login started, the tab is given up; if not, it stays pending.
        pendingLoginTab?.let { tab ->
            when {
                getStoreService() != null && UserSession.isActive() -> {
                    pendingLoginTab = null
                    hasPendingLoginTab = false
                    selectTab(tab)
                }
                hasPendingLoginTab -> {
                    pendingLoginTab = null
                }
            }
        }
        val host = popupHost
        if (host != null) {
            // The return-from-live flag is read and reset on every resume, so it applies to one
            // resume only.
            val isReturnFromLive = startupGate.returnFromLive
            startupGate.returnFromLive = false
            val shouldHandle = foregroundState.resumedOnce || isReturnFromLive
            foregroundState.resumedOnce = true
            if (!shouldHandle) {
                val loggers = newLoggers(LogLevel.DEBUG, "MainActivity")
                if (loggers.isNotEmpty()) {
                    log(
                        loggers,
                        LogLevel.DEBUG,
                        "MainActivity",
                        null,
                        "Skip initial popup foreground callback."
                    )
                }
            } else {
                val loggers = newLoggers(LogLevel.DEBUG, "PopupHost")
                if (loggers.isNotEmpty()) {
                    val message = try {
                        "onForeground isReturnFromLive=$isReturnFromLive"
                    } catch (error: Throwable) {
                        log(loggers, LogLevel.DEBUG, "PopupHost", error, "Quill message supplier failed.")
                        null
                    }
                    if (message != null) {
                        log(loggers, LogLevel.DEBUG, "PopupHost", null, message)
                    }
                }
                // This assumes the host is PopupCoordinator; any other PopupHost would throw
                // ClassCastException here.
                val state = (host as PopupCoordinator).popupState
                // The live entrance is refreshed only once the cold start is ready and either the
                // return is from live or the home scene (1) is showing; on a plain home resume the
                // entrance service is closed first.
                if (state.coldStartReady && (isReturnFromLive || state.currentTab == 1)) {
                    if (isReturnFromLive) {
                        PopupCoordinator.resolveLiveEntrance()?.requestEntrance(false, true)
                    } else {
                        PopupCoordinator.resolveEntranceService()?.close()
                        PopupCoordinator.resolveLiveEntrance()?.requestEntrance(false, true)
                    }
                } else {
                    val deferredLoggers = newLoggers(LogLevel.DEBUG, "PopupHost")
                    if (deferredLoggers.isNotEmpty()) {
                        log(
                            deferredLoggers,
                            LogLevel.DEBUG,
                            "PopupHost",
                            null,
                            "Foreground live entrance refresh deferred until cold start is ready."
                        )
                    }
                }
                // The gate hears about every foreground that is handled, including one whose
                // refresh was deferred.
                startupGate.onForeground(isReturnFromLive)
            }
        }
        // Posted so it runs after onResume returns; during onResume the Lifecycle has not reached
        // RESUMED yet, so a direct call would return early.
        binding.root.post { showPendingSplash() }
        promotionRequest?.reportEarnBottomImpressionIfVisible()
        updateFloatingEntry(null)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        val currentTab = MainTab2.tabFromId(binding.mainViewPager.currentItem)
        outState.putString(mainTabKey, currentTab.name)
        // A null pending tab is stored as null and restored as no pending tab.
        outState.putString(mainPendingLoginTabKey, pendingLoginTab?.name)
        super.onSaveInstanceState(outState)
    }

    /**
     * Set by the first fireOnce and never reset, so each instance fires the cold start once.
     */
    var isColdStartReady: Boolean = false

    /**
     * Records who started and when, then tells the popup host the cold start is ready. Without a
     * host, the gate is forced to time out so that home is not left waiting.
     */
    fun fireOnce() {
        if (isColdStartReady) return
        isColdStartReady = true
        val userId = resolveUserId(getPopupRouter())
        val now = SystemClock.elapsedRealtime()
        coldStartRecord.userId = userId
        coldStartRecord.time = now
        val host = popupHost
        if (host == null) {
            val loggers = newLoggers(LogLevel.WARN, "MainActivity")
            if (loggers.isNotEmpty()) {
                log(
                    loggers,
                    LogLevel.WARN,
                    "MainActivity",
                    null,
                    "PopupHost unavailable; fire deferred to unblock home."
                )
            }
            startupGate.forceTimeout()
            return
        }
        host.onColdStartReady()
    }

    /**
     * Called back by startupGate; the flag limits it to one launch even if the gate calls it
     * again.
     */
    private fun checkStartupUpdate() {
        if (startupUpdateChecked) return
        startupUpdateChecked = true
        // mainStartupCoroutine keeps the offered update in pendingUpdate; showPendingSplash shows
        // it at once when the activity is resumed and its state is not saved, else on the next
        // resume.
        lifecycleScope.launch {
            mainStartupCoroutine(this@MainActivity)
        }
    }

    /**
     * Runs only when the intent names no main tab or names HOME. A tab name is kept only when it
     * matches no main tab, and the id may arrive as a String, a Long or an Int.
     */
    fun handleHomeTabIntent(intent: Intent?, parsedTab: MainTab2?) {
        if (parsedTab != null && parsedTab != MainTab2.HOME) {
            return
        }
        val target = intent?.extras?.let { extras ->
            val tabName = extras.getString("home_tab_name")?.trim()?.takeIf {
                it.isNotEmpty() && MainTab2.tabFromName(it) == null
            }
            val tabId = when {
                extras.containsKey("home_tab_id") -> {
                    // Bundle getters return the default for a value of the wrong type, so the
                    // first positive reading wins. Example: Int 7 gives 7 through getInt; String
                    // "0" and a missing number both end as null.
                    extras.getString("home_tab_id")?.let(String::toLongOrNull)?.takeIf { it > 0L }
                        ?: extras.getLong("home_tab_id", -1L).takeIf { it > 0L }
                        ?: extras.getInt("home_tab_id", -1).toLong().takeIf { it > 0L }
                }
                else -> null
            }
            if (tabId == null && tabName == null) {
                null
            } else {
                HomeTabTarget(
                    name = tabName,
                    id = tabId
                )
            }
        } ?: return
        // Switches to HOME before the target is handed on, so the sub-tab lands on the page being
        // shown.
        selectTab(MainTab2.HOME)
        val adapter = mainPageAdapter
        val tabId = target.id
        val tabName = target.name?.trim()?.takeIf { it.isNotEmpty() }
        if (tabId == null && tabName == null) return
        // An attached HomeFragment is preferred, and the adapter's reference is used when none is
        // attached.
        val homeFragment = adapter.fragmentManager.fragments
            .filterIsInstance<HomeFragment>()
            .firstOrNull()
            ?: adapter.homeFragment
        if (homeFragment == null) {
            // The home page is not created yet; keep the target for it.
            adapter.pendingTabId = tabId
            adapter.pendingTabName = tabName
            return
        }
        val controller = homeFragment.viewModel
        // Without a view model (the page is not created yet), the target is written into the fragment's arguments under the
        // same keys as the intent extras.
        if (controller == null) {
            val arguments = homeFragment.arguments ?: Bundle()
            if (tabId != null) {
                arguments.putLong("home_tab_id", tabId)
            }
            if (tabName != null) {
                tabName.trim().takeIf { it.isNotEmpty() }?.let {
                    arguments.putString("home_tab_name", it)
                }
            }
            homeFragment.arguments = arguments
            return
        }
        // With a view model present, the target goes straight to it and the arguments are left
        // untouched.
        controller.setPendingTarget(tabName, tabId)
    }

    /**
     * Stores the tab's scene in the coordinator's state, which onResume reads to decide whether
     * home is showing. A pending ops reach only adds a log line and does not stop the update.
     */
    fun notifyPopupTabChanged(tab: MainTab2) {
        val host = popupHost ?: return
        val nextScene = tab.scene
        (host as PopupCoordinator).popupState.currentTab = nextScene
        val loggers = newLoggers(LogLevel.DEBUG, "PopupHost")
        if (loggers.isNotEmpty()) {
            val message = try {
                "onMainTabChanged tabScene=$nextScene"
            } catch (error: Throwable) {
                log(loggers, LogLevel.DEBUG, "PopupHost", error, "Quill message supplier failed.")
                null
            }
            if (message != null) {
                log(loggers, LogLevel.DEBUG, "PopupHost", null, message)
            }
        }
        val reachSlot = PopupCoordinator.opsReachSlot()
        if (reachSlot != null && reachSlot.pendingReach != null) {
            val slotLoggers = newLoggers(LogLevel.DEBUG, "NoOpOpsReachSlot")
            if (slotLoggers.isNotEmpty()) {
                val message = try {
                    "onMainTabChanged ignored tabScene=$nextScene"
                } catch (error: Throwable) {
                    log(slotLoggers, LogLevel.DEBUG, "NoOpOpsReachSlot", error, "Quill message supplier failed.")
                    null
                }
                if (message != null) {
                    log(slotLoggers, LogLevel.DEBUG, "NoOpOpsReachSlot", null, message)
                }
            }
        }
        // Scene 1 counts as the home tab for the entrance service, matching the check in onResume.
        val home = nextScene == 1
        PopupCoordinator.resolveEntranceService()?.setHomeTabActive(home)
    }

    /**
     * Marks exactly one tab as selected, then sets the content background: EARN uses its own
     * header colour, and every other tab uses the home canvas colour.
     */
    fun updateTabStyles(tab: MainTab2) {
        setSelectedRecursive(binding.mainTabHome, tab == MainTab2.HOME)
        setSelectedRecursive(binding.mainTabLife, tab == MainTab2.LIFE)
        setSelectedRecursive(binding.mainTabEarn, tab == MainTab2.EARN)
        setSelectedRecursive(binding.mainTabStore, tab == MainTab2.STORE)
        setSelectedRecursive(binding.mainTabMine, tab == MainTab2.MINE)
        val bgRes = when (tab) {
            MainTab2.HOME, MainTab2.LIFE, MainTab2.STORE, MainTab2.MINE -> getColor(R.color.main_home_canvas)
            MainTab2.EARN -> getColor(R.color.earn_joy_header)
        }
        binding.contentRoot.setBackgroundColor(bgRes)
        WindowInsetsControllerCompat(window, binding.root).apply {
            isAppearanceLightStatusBars = false
        }
        // Insets are requested again only when the flag was false, so the top padding gets its
        // inset back.
        if (true != insetsApplied) {
            insetsApplied = true
            ViewCompat.requestApplyInsets(binding.contentRoot)
        }
        // The tab is passed in so the entry follows the selected tab and does not depend on
        // reading the pager.
        updateFloatingEntry(tab)
    }
}

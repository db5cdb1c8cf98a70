/*
 * Hosts an in-app web page in a BrivelixWebView and wires the native behaviour around it: toolbar,
 * back handling, JavaScript bridges, file chooser, downloads, web permission results, cookies and
 * external links. onCreate binds the layout, configures the window and the clients, then launches
 * a coroutine that may fetch a center H5 config and a tenant host before syncing cookies and
 * loading the URL. Intent extras are read lazily and decide which features switch on. The
 * companion object holds static helpers that clients and bridges call back into with this
 * activity: resource fetching, header merging, cookie sync, delayed title checks, scheme handling
 * and URL comparison.
 */
package com.brivelix.web.ui.activity

import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.webkit.ValueCallback
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings

import com.brivelix.common.ui.view.CommonStatusBarSpacerView
import com.brivelix.web.view.BrivelixWebView
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient
import com.tencent.smtt.export.external.interfaces.PermissionRequest
import com.tencent.smtt.export.external.interfaces.WebResourceResponse
import com.tencent.smtt.sdk.CookieManager
import com.tencent.smtt.sdk.WebView
import com.wh.yuyabo.R

import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.util.Locale

import kotlinx.coroutines.launch

import unnamed.ActivityBinding
import unnamed.ActivityLifecycleHandler
import unnamed.ActivityTitleTask
import unnamed.ActivityWebViewClient
import unnamed.TenantH5HostProvider
import unnamed.BrivelixWebChromeClient
import unnamed.ActivityWebChromeClient
import unnamed.X5WebChromeExtension
import unnamed.NetworkBridge
import unnamed.H5Config
import unnamed.CommonUtils3
import unnamed.ConnectionClosingStream
import unnamed.CookieHelper
import unnamed.CoroutineScopeFactory
import unnamed.CoroutineScopes
import unnamed.DynamicBinding
import unnamed.ErrorThrower
import unnamed.FileChooserResultCallback
import unnamed.HostAddress
import unnamed.HtmlBreakPattern
import unnamed.JsBridgeRegistrar
import unnamed.ListenerRegistry
import unnamed.LogLevel
import unnamed.Quill
import unnamed.MimeTypeUtils
import unnamed.NativeFileBridge
import unnamed.PermissionRequester
import unnamed.Placement
import unnamed.Result3
import unnamed.StatusLevel
import unnamed.TitleJsBridge
import unnamed.ToastHelper
import unnamed.WebBridgeDispatcher
import unnamed.WebBridgePlugin
import unnamed.WebActivityValueSupplier
import unnamed.WebFileHandler
import unnamed.WindowInsetsPadding
import unnamed.WrapperHolder

/**
 * 应用内 Web 页面入口 Activity。
 */
class BrivelixWebActivity : AppCompatActivity() {

    /**
     * 当前试图持有对象
     *
     * 作用：保存当前视图的绑定对象
     */
    lateinit var binding: ActivityBinding
    /**
     * Set while the page shows a fullscreen custom view; while non-null, back and onDestroy first
     * ask the chrome client to hide it.
     */
    @JvmField var customView: View? = null
    @JvmField var customViewCallback: IX5WebChromeClient.CustomViewCallback? = null
    @JvmField var fullscreenContainer: FrameLayout? = null
    /**
     * Read only by navigateBackOrFinish, where a value of 2 or less makes back close the page
     * instead of going back in history.
     */
    @JvmField var navigationCount: Int = 0
    /**
     * When the current URL matches this one by isSameWebPage, back closes the page instead of
     * navigating.
     */
    @JvmField var pinnedUrl: String? = null
    /**
     * Together with lastBackUrl, written only just before goBack(); they let a second back press
     * within 1500 ms on the same page close the activity.
     */
    var lastBackTimeMillis: Long = 0L
    var lastBackUrl: String? = null
    /**
     * Increased by schedulePageFinishedChecks; each batch of delayed title tasks receives the new
     * value as its token.
     */
    @JvmField var loadCounter: Long = 0L
    /**
     * Assigned in onCreate before any listener is set; updateTitle reads it, so calling
     * updateTitle before onCreate finishes would throw for an uninitialized lateinit.
     */
    lateinit var titlePolicy: HostAddress
    /**
     * The intent extras are read on first use, after the activity has its intent; a missing
     * boolean extra counts as false.
     */
    private val startUrl by lazy { intent.getStringExtra("key_url") }
    private val initialTitle by lazy { intent.getStringExtra("key_initial_title") }
    private val titleBridgeBlocked by lazy { intent.getBooleanExtra("key_title_blocked", false) }
    private val cookieSyncEnabled by lazy { intent.getBooleanExtra("key_cookie_sync_enabled", false) }
    private val dsBridgeEnabled by lazy { intent.getBooleanExtra("key_dsbridge_enabled", false) }
    private val externalSchemeAllowed by lazy { intent.getBooleanExtra("key_external_scheme_allowed", false) }
    private val pageType by lazy { intent.getSerializableExtra("key_page_type") as Placement? }
    /**
     * Created at construction with this activity and handed to the web bridge plugin when dsBridge
     * is on.
     */
    val activityHelper = PermissionRequester(this)
    /**
     * Only one of the two file callbacks is expected to be pending; every path that ends a chooser
     * sends null to both and clears them.
     */
    @JvmField var filePathCallback: ValueCallback<Array<Uri>>? = null
    @JvmField var fileChooserCallback: FileChooserResultCallback? = null
    /**
     * Registered as a property initializer so it exists before the activity reaches STARTED, which
     * registerForActivityResult requires; chooser results go to WebFileHandler.
     */
    val fileChooserLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        WebFileHandler(this)
    )

    /**
     * super is not called, so the system never closes the activity by itself; navigateBackOrFinish
     * decides between hiding fullscreen, going back and finishing.
     */
    override fun onBackPressed() {
        navigateBackOrFinish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Edge-to-edge drawing with transparent light bars; root padding is then restored from
        // insets by the listener set further down.
        enableEdgeToEdge(
            statusBarStyle = SystemBarStyle.light(Color.TRANSPARENT, Color.TRANSPARENT),
            navigationBarStyle = SystemBarStyle.light(Color.TRANSPARENT, Color.TRANSPARENT)
        )
        val inflated = layoutInflater.inflate(R.layout.web_activity_brivelix, null, false)
        // Tracks the view ID currently being looked up, so that when a lookup fails the error
        // names the missing view.
        var missingId = R.id.web_back
        // Each lookup returns null from the run block on the first missing view; later IDs are
        // never looked up.
        val viewBinding = run bind@{
            val webBack = ViewBindings.findChildViewById<ImageButton>(inflated, R.id.web_back) ?: return@bind null
            missingId = R.id.web_close
            val webClose = ViewBindings.findChildViewById<ImageButton>(inflated, R.id.web_close) ?: return@bind null
            missingId = R.id.web_progress
            val webProgress = ViewBindings.findChildViewById<ProgressBar>(inflated, R.id.web_progress) ?: return@bind null
            val root = inflated as LinearLayout
            missingId = R.id.web_status_bar_spacer
            val webStatusBarSpacer =
                ViewBindings.findChildViewById<CommonStatusBarSpacerView>(inflated, R.id.web_status_bar_spacer)
                    ?: return@bind null
            missingId = R.id.web_title
            val webTitle = ViewBindings.findChildViewById<TextView>(inflated, R.id.web_title) ?: return@bind null
            missingId = R.id.web_toolbar
            val webToolbar = ViewBindings.findChildViewById<LinearLayout>(inflated, R.id.web_toolbar) ?: return@bind null
            missingId = R.id.web_view
            val webView = ViewBindings.findChildViewById<BrivelixWebView>(inflated, R.id.web_view) ?: return@bind null
            // The inflated root is passed twice, for the root slot and for the container that
            // onDestroy later removes the web view from.
            ActivityBinding(root, webBack, webClose, webProgress, root, webStatusBarSpacer, webTitle, webToolbar, webView)
        }
        // If the throw helper returns without throwing, onCreate stops here and binding stays
        // uninitialized.
        if (viewBinding == null) {
            ErrorThrower.throwNullPointer(
                "Missing required view with ID: " + inflated.resources.getResourceName(missingId)
            )
            return
        }
        binding = viewBinding
        setContentView(binding.root)
        window.apply {
            statusBarColor = Color.TRANSPARENT
            navigationBarColor = Color.WHITE
        }
        WindowInsetsControllerCompat(
            window,
            binding.root
        ).apply {
            isAppearanceLightStatusBars = true
            isAppearanceLightNavigationBars = true
        }
        // Captures the root's left, right and bottom padding as inflated, before any insets are
        // applied, for the insets listener to build on.
        val initialPadding = WindowInsetsPadding(
            binding.root.paddingLeft,
            binding.root.paddingRight,
            binding.root.paddingBottom,
            0
        )
        ViewCompat.setOnApplyWindowInsetsListener(binding.root, initialPadding)
        // Requests a new insets pass so the listener runs now instead of waiting for the next
        // layout change.
        ViewCompat.requestApplyInsets(binding.root)
        // The same flag that gates title updates also shows or hides the status bar spacer and the
        // toolbar together.
        val visibility = if (isCookieSyncEnabled()) View.VISIBLE else View.GONE
        binding.webStatusBarSpacer.visibility = visibility
        binding.webToolbar.visibility = visibility
        val fallbackTitle = getString(R.string.web_title_default)
        // Built from the intent's initial title with the default string as fallback; the title
        // shows normalizedHost when present, else the default string.
        val policy = HostAddress(initialTitle, fallbackTitle)
        titlePolicy = policy
        binding.webTitle.text = policy.normalizedHost ?: fallbackTitle
        binding.webBack.setOnClickListener { navigateBackOrFinish() }
        binding.webClose.setOnClickListener { finish() }
        val isX5Core = binding.webView.isX5Core
        quillLog(LogLevel.INFO, TAG, null) { "current webview isX5Core: $isX5Core" }

        // Remote debugging of page contents is turned on only when the app's debuggable flag is
        // set.
        WebView.setWebContentsDebuggingEnabled((applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0)

        // Every bridge module registers on one NetworkBridge, which then becomes reachable from
        // page scripts as the "_dsbridge" object.
        if (dsBridgeEnabled) {
            val webView = binding.webView
            val bridge = NetworkBridge(13)
            JsBridgeRegistrar(1).register(bridge)
            WebBridgePlugin(DynamicBinding(activityHelper)).register(bridge)
            NativeFileBridge().register(bridge)
            ActivityLifecycleHandler(this).register(bridge)
            // toList() copies the registry, so modules added to it during registration are not
            // visited in this pass.
            ListenerRegistry.bridgeModules.toList().forEach { module -> module.register(bridge) }
            webView.addJavascriptInterface(
                WebBridgeDispatcher(webView, bridge, WebActivityValueSupplier(this, 7)),
                "_dsbridge"
            )
        }

        // Added only when the toolbar flag and dsBridge are both on and the intent has not blocked
        // it.
        if (shouldAddTitleBridge()) {
            binding.webView.addJavascriptInterface(TitleJsBridge(this), "_brivelixToolbarTitleBridge")
        }

        binding.webView.setWebViewClient(ActivityWebViewClient(this, 0))
        binding.webView.setWebChromeClient(BrivelixWebChromeClient(this))
        // With the X5 core the chrome extension handles extra events; otherwise the inner system
        // WebView gets its own chrome client so contact picking works on the system fallback core.
        if (isX5Core) {
            binding.webView.setWebChromeClientExtension(X5WebChromeExtension(this))
        } else {
            // 解决基于「TBS 系统兜底内核」联系人选择不弹窗的问题
            val webView: WebView = binding.webView
            val systemChromeClient = ActivityWebChromeClient(this, 1)
            if (webView.isX5Core) {
                quillLog(LogLevel.INFO, FIX_TAG, null) { "Skip TBS system permission fix because X5 core is active." }
            } else {
                // Reads the field named "e" declared on BrivelixWebView by reflection; any failure
                // is logged and treated as not found.
                var systemWebView = runCatching {
                    val field = BrivelixWebView::class.java.getDeclaredField("e")
                    field.isAccessible = true
                    CommonUtils3.findWebView(field.get(webView))
                }.getOrElse { e ->
                    quillLog(LogLevel.WARN, FIX_TAG, e) { "Direct TBS system WebView lookup failed." }
                    null
                } as android.webkit.WebView?
                if (systemWebView == null) {
                    // 沿继承链最多向上查找三层，按候选字段名寻找内部系统 WebView
                    var current: Class<*>? = BrivelixWebView::class.java
                    var depth = 0
                    // Walks at most three classes, BrivelixWebView and two ancestors, trying each
                    // candidate field name and stopping at the first that yields a WebView.
                    search@ while (current != null && depth < 3) {
                        val owner: Class<*> = current
                        for (fieldName in CommonUtils3.webViewFieldNames) {
                            val candidate = runCatching {
                                val field = owner.getDeclaredField(fieldName)
                                field.isAccessible = true
                                CommonUtils3.findWebView(field.get(webView))
                            }.getOrNull() as android.webkit.WebView?
                            if (candidate != null) {
                                systemWebView = candidate
                                break@search
                            }
                        }
                        // A field is only looked up in the class that declares it, so each
                        // ancestor is tried separately.
                        current = owner.superclass
                        depth++
                    }
                }
                // When no inner view is found the fix is skipped with a warning and the page still
                // loads.
                if (systemWebView == null) {
                    quillLog(LogLevel.WARN, FIX_TAG, null) {
                        "Failed to find inner system WebView for TBS permission fix."
                    }
                } else {
                    systemWebView.setWebChromeClient(systemChromeClient)
                    quillLog(LogLevel.INFO, FIX_TAG, null) { "TBS system permission fix applied." }
                }
            }
        }

        // The same handler class receives chooser results and download events.
        binding.webView.setDownloadListener(WebFileHandler(this))

        // A missing or blank URL closes the activity before any loading coroutine starts.
        val url = startUrl.orEmpty()
        if (url.isBlank()) {
            quillLog(LogLevel.ERROR, TAG, null) { "WebActivity missing url." }
            finish()
            return
        }

        // Runs after onCreate returns and is cancelled with the lifecycle; the order is center
        // config, tenant host, cookie check and sync, then load.
        lifecycleScope.launch {
            val centerPubConfig = loadCenterPubConfig()
            // For a CENTER page with no config, loadCenterPubConfig has already called finish(),
            // so nothing is loaded.
            if (pageType == Placement.CENTER && centerPubConfig == null) return@launch
            val tenantHost = resolveTenantHost(url)
            // resolveTenantHost calls finish() on failure; this check stops loading into a closing
            // activity.
            if (isFinishing) return@launch
            val targetUrl = if (tenantHost != null) "$tenantHost/${url.trimStart('/')}" else url
            if (isCookieAllowedForHost(targetUrl)) {
                syncCookies(targetUrl)
            }
            binding.webView.loadUrl(targetUrl)
        }
    }

    /**
     * Leaves fullscreen first, then sends null to any pending file callbacks, then detaches the
     * web view from its parent before destroying it.
     */
    override fun onDestroy() {
        setKeepScreenOn(false)
        if (customView != null) {
            binding.webView.webChromeClient?.onHideCustomView()
        }
        clearFileCallbacks()
        binding.webRoot.removeView(binding.webView)
        binding.webView.stopLoading()
        binding.webView.removeAllViews()
        binding.webView.destroy()
        super.onDestroy()
    }

    fun isCookieSyncEnabled(): Boolean = cookieSyncEnabled

    fun pageType(): Placement? = pageType

    /**
     * Falls back to NONE when the intent has no page type.
     */
    fun hostType(): Placement = pageType ?: Placement.NONE

    /**
     * Page titles are applied only when the toolbar flag is on and the title policy has no
     * normalizedHost of its own.
     */
    fun updateTitle(title: String?) {
        if (!isCookieSyncEnabled()) return
        val policy = titlePolicy
        val safeTitle = if (policy.normalizedHost == null && title != null && title.isNotBlank()) {
            val candidate = title.trim()
            // 过滤形似 URL 的标题
            if (!candidate.startsWith("http://", ignoreCase = true) &&
                !candidate.startsWith("https://", ignoreCase = true) &&
                !candidate.contains("://") &&
                !candidate.contains("/pages/") &&
                !(candidate.contains('?') && candidate.contains('=')) &&
                !HostAddress.localhostPattern.matches(candidate) &&
                HtmlBreakPattern.find(HostAddress.ipv6Pattern, candidate) == null
            ) {
                // A title made only of letters, digits and the allowed URL characters is still
                // refused if it also has path, query, fragment or percent marks, looks like an
                // email, or matches the domain pattern.
                val onlyUrlChars = candidate.all {
                    it in 'a'..'z' || it in 'A'..'Z' || it in '0'..'9' || it in HostAddress.allowedUrlChars
                }
                val looksLikeUrl = onlyUrlChars && (
                    candidate.contains('/') || candidate.contains('?') || candidate.contains('#') ||
                        candidate.contains('%') || (candidate.contains('@') && candidate.contains('.')) ||
                        HostAddress.domainPattern.matches(candidate)
                    )
                if (!looksLikeUrl) {
                    policy.resolvedHost = candidate
                }
            }
            // Even when the new title is refused, an invalid policy still returns the stored
            // resolvedHost or, failing that, originalUrl; a valid policy leaves the title
            // unchanged.
            if (!policy.valid) policy.resolvedHost ?: policy.originalUrl else null
        } else null

        safeTitle?.let { binding.webTitle.text = it }
    }

    /**
     * A shown custom view is hidden first and consumes the back press.
     */
    fun navigateBackOrFinish() {
        customView?.let {
            binding.webView.webChromeClient?.onHideCustomView()
            return
        }
        val currentUrl = binding.webView.url
        val webView = binding.webView
        val canGoBack = webView.canGoBack()
        val now = System.currentTimeMillis()

        // Branches are checked in order and the first match wins; only the last one goes back in
        // history.
        when {
            // 不能返回，直接退出
            !canGoBack -> finish()
            // 历史不够，直接退出
            navigationCount <= 2 -> finish()
            // 重复回退保护
            lastBackUrl != null &&
                    now - lastBackTimeMillis < 1500L &&
                    isSameWebPage(currentUrl, lastBackUrl) -> finish()
            // 页面锁定（保险）
            pinnedUrl != null && isSameWebPage(currentUrl, pinnedUrl) -> finish()
            else -> {
                lastBackUrl = currentUrl
                lastBackTimeMillis = now
                binding.webView.goBack()
            }
        }
    }

    /** 清理文件回调 */
    fun clearFileCallbacks() {
        // Sending null tells the page its chooser ended with no file; clearing the field keeps a
        // later result from reaching a stale callback.
        filePathCallback?.onReceiveValue(null)
        filePathCallback = null
        fileChooserCallback?.onReceiveValue(null)
        fileChooserCallback = null
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // Only a result with the matching request code and a pending web permission request is
        // handled here; all others go to the default handler.
        val pending = Result3.pendingRequest
        if (pending == null || requestCode != 28929) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
            return
        }
        val request = pending.request as PermissionRequest? ?: return
        @Suppress("UNCHECKED_CAST")
        val resources = pending.resources as Array<String>
        // The pending request is cleared before answering so a repeated result cannot grant or
        // deny it twice.
        pending.request = null
        pending.resources = emptyArray<String>()

        // An empty result array, as when the dialog is dismissed, counts as denied; all
        // permissions must be granted for the web request to be granted.
        val granted = grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }
        if (granted) {
            request.grant(resources)
            quillLog(LogLevel.INFO, PERMISSION_TAG, null) {
                "Grant web permission resources=${resources.joinToString()}."
            }
        } else {
            request.deny()
            quillLog(LogLevel.WARN, PERMISSION_TAG, null) {
                "Deny web permission resources=${resources.joinToString()}."
            }
        }
    }

    /** 打开文件选择器（系统 GET_CONTENT 选择器） */
    fun openFileChooser(acceptTypes: Array<String>, allowMultiple: Boolean): Boolean {
        // 使用 GET_CONTENT (系统选择器, 视频/相册/SD)
        val contentIntent = Intent(Intent.ACTION_GET_CONTENT).apply {
            addCategory(Intent.CATEGORY_OPENABLE)
            type = if (acceptTypes.size == 1) acceptTypes[0] else "*/*"
            if (acceptTypes.size > 1) {
                putExtra(Intent.EXTRA_MIME_TYPES, acceptTypes)
            }
            putExtra(Intent.EXTRA_ALLOW_MULTIPLE, allowMultiple)
        }

        // Returns true once launched, and the result arrives later through fileChooserLauncher.
        return try {
            val chooserIntent = Intent.createChooser(contentIntent, getString(R.string.web_file_chooser_title))
            fileChooserLauncher.launch(chooserIntent)
            true
        } catch (e: ActivityNotFoundException) {
            quillLog(LogLevel.ERROR, TAG, e) { "No activity found to choose web file." }
            // On failure both callbacks get null so the page is not left waiting, and false is
            // returned.
            filePathCallback?.onReceiveValue(null)
            filePathCallback = null
            fileChooserCallback?.onReceiveValue(null)
            fileChooserCallback = null
            false
        }
    }

    /**
     * 是否允许添加 dsBridge 兼容的标题桥接。
     */
    fun shouldAddTitleBridge(): Boolean {
        return isCookieSyncEnabled() && dsBridgeEnabled && !titleBridgeBlocked
    }

    fun setKeepScreenOn(enable: Boolean) {
        if (enable) {
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
    }

    /**
     * 中心页面加载前拉取公共 H5 配置，失败时提示并关闭页面。
     */
    suspend fun loadCenterPubConfig(): H5Config? {
        // Non-center pages return null at once, which the caller treats as nothing to fetch.
        if (pageType != Placement.CENTER) return null
        binding.webProgress.isIndeterminate = true
        binding.webProgress.visibility = View.VISIBLE
        // Progress stays visible after fetching; only its indeterminate mode is turned off.
        val config = WrapperHolder(10).fetchH5Config()
        binding.webProgress.isIndeterminate = false
        // A missing config shows a toast and finishes the page; null is still returned so the
        // caller can stop.
        if (config == null) {
            quillLog(LogLevel.ERROR, TAG, null) { "Center pub H5 config is unavailable." }
            ToastHelper.show(this, R.string.web_center_pub_config_failed, StatusLevel.INFO)
            finish()
        }
        return config
    }

    /**
     * 租户页面的相对地址需要先获取租户 H5 域名，失败时提示并关闭页面。
     */
    suspend fun resolveTenantHost(url: String): String? {
        // Only TENANT pages with a relative URL need a host; absolute and scheme-relative URLs
        // return null and load as given.
        if (pageType != Placement.TENANT || url.contains("://") || url.startsWith("//")) return null
        binding.webProgress.isIndeterminate = true
        binding.webProgress.visibility = View.VISIBLE
        val host = runCatching<String?> {
            val provider = TenantH5HostProvider()
            val rawHost = provider.getBornUrl() ?: return@runCatching null
            val trimmedHost = rawHost.trim().trimEnd('/').ifBlank { null } ?: return@runCatching null
            if (!trimmedHost.startsWith("http://", ignoreCase = true) &&
                !trimmedHost.startsWith("https://", ignoreCase = true)
            ) {
                "https://$trimmedHost"
            } else {
                trimmedHost
            }
        }.getOrElse { e ->
            quillLog(LogLevel.ERROR, TAG, e) { "Load tenant H5 host failed." }
            null
        }

        binding.webProgress.isIndeterminate = false
        // A null host here means a tenant page that cannot load, so a toast is shown and the
        // activity finishes.
        if (host == null) {
            quillLog(LogLevel.ERROR, TAG, null) { "Tenant H5 host is unavailable." }
            ToastHelper.show(this, R.string.web_tenant_h5_host_failed, StatusLevel.INFO)
            finish()
        }
        return host
    }

    /** 远端 no-token 列表中的域名（含子域名）不下发原生 token */
    suspend fun isCookieAllowedForHost(url: String): Boolean {
        // A URL with no host never gets cookies; if the no-token list cannot be loaded, cookies
        // are allowed.
        val host = Uri.parse(url).host?.trim()?.lowercase(Locale.ROOT)?.ifBlank { null } ?: return false
        val noTokenHosts = CoroutineScopes.noTokenHostRepository.loadNoTokenHosts() ?: return true
        val denied = noTokenHosts.any { entry ->
            val domain = entry.trim().lowercase(Locale.ROOT).removePrefix(".").ifBlank { null }
            // Matching is case-insensitive and on label boundaries: entry ".B.C" becomes "b.c",
            // which denies "b.c" and "x.b.c" but not "xb.c".
            domain != null && (host == domain || host.endsWith(".$domain"))
        }
        if (denied) {
            quillLog(LogLevel.INFO, TAG, null) { "Web cookie denied by remote no-token list: host=$host." }
        }
        return !denied
    }

    companion object {

        private const val TAG = "BrivelixWebActivity"
        private const val FIX_TAG = "TbsSystemWebViewPermissionFix"
        private const val PERMISSION_TAG = "BrivelixWebPermissionHandler"

        /**
         * Delays in milliseconds for the title checks that schedulePageFinishedChecks posts after
         * each page finish.
         */
        @JvmField
        val RETRY_DELAYS = longArrayOf(300L, 1000L, 3000L, 6000L, 10000L)

        /**
         * 输出 Quill 日志；消息构造失败时记录构造异常，原异常作为 suppressed 附加。
         */
        private inline fun quillLog(level: LogLevel, tag: String, throwable: Throwable?, message: () -> String) {
            // With no sinks for this level and tag the message lambda is never run, so building it
            // costs nothing.
            val sinks = Quill.sinksFor(level, tag)
            if (sinks.isEmpty()) return
            // If the message supplier throws, that exception is logged with a fixed text instead
            // and any original throwable is attached to it as suppressed.
            val text = try {
                message()
            } catch (e: Throwable) {
                if (throwable != null) {
                    Quill.addSuppressed(e, throwable)
                    Quill.dispatch(
                        sinks, level, tag, e,
                        "Quill message supplier failed. Original throwable is attached as suppressed."
                    )
                } else {
                    Quill.dispatch(sinks, level, tag, e, "Quill message supplier failed.")
                }
                return
            }
            Quill.dispatch(sinks, level, tag, throwable, text)
        }

        @JvmStatic
        fun normalizeAcceptTypes(acceptTypes: Array<String>?): Array<String> {
            val expanded = acceptTypes?.mapNotNull { raw ->
                MimeTypeUtils.normalizeMimeType(raw)
                    .takeIf {
                        it.isNotEmpty() && !it.equals("*/*", ignoreCase = true) && MimeTypeUtils.isValidMimeType(it)
                    }
            }?.distinct()
                ?.takeIf { it.isNotEmpty() }
                ?.toTypedArray()
            if (expanded != null) return expanded

            val hasUnsupportedType = acceptTypes?.any { raw ->
                MimeTypeUtils.normalizeMimeType(raw).let { value ->
                    value.isNotEmpty() && !value.equals("*/*", ignoreCase = true) && !MimeTypeUtils.isValidMimeType(value)
                }
            } == true
            if (hasUnsupportedType) return arrayOf("*/*")

            return arrayOf("image/*", "video/*")
        }

        @Throws(IOException::class)
        @JvmStatic
        fun fetchWebResource(url: String, headers: LinkedHashMap<String, String>): WebResourceResponse {
            val connection = (URL(url).openConnection() as HttpURLConnection).apply {
                requestMethod = "GET"
                instanceFollowRedirects = true
                useCaches = true
                connectTimeout = 15000
                readTimeout = 15000
                // Blank header names or values are skipped rather than sent.
                headers.forEach { (key, value) ->
                    if (key.isNotBlank() && value.isNotBlank()) {
                        setRequestProperty(key, value)
                    }
                }
            }
            val statusCode: Int
            val stream = try {
                // statusCode is assigned only inside try; the catch rethrows, so it is always set
                // when used below.
                statusCode = connection.responseCode
                if (statusCode >= 400) {
                    // For error statuses the error body is preferred; if there is none,
                    // inputStream is read, and its IOException disconnects and rethrows.
                    connection.errorStream ?: connection.inputStream
                } else {
                    connection.inputStream
                }
            } catch (e: IOException) {
                connection.disconnect()
                throw e
            }
            val contentType = connection.contentType
            // Example: "text/html; charset=gbk" gives mime "text/html" and encoding "gbk"; a
            // missing header gives "text/html" and "UTF-8".
            val mimeType = contentType?.substringBefore(";")?.trim()?.ifBlank { null } ?: "text/html"
            val encoding = contentType
                ?.split(";")
                ?.map { it.trim() }
                ?.firstOrNull { it.startsWith("charset=", ignoreCase = true) }
                ?.substringAfter("=")
                ?.trim()
                ?.ifBlank { null }
                ?: "UTF-8"
            // An empty or missing reason phrase becomes "OK", whatever the status code.
            val reasonPhrase = connection.responseMessage.orEmpty().ifBlank { "OK" }
            // The null key that HttpURLConnection uses for the status line is dropped, and
            // repeated values are joined with commas.
            val responseHeaders = connection.headerFields
                .filterKeys { !it.isNullOrBlank() }
                .mapKeys { (key, _) -> key.orEmpty() }
                .mapValues { (_, value) -> value.joinToString(",") }
            return WebResourceResponse(
                mimeType,
                encoding,
                statusCode,
                reasonPhrase,
                responseHeaders,
                ConnectionClosingStream(stream, connection)
            )
        }

        /**
         * 合并请求头（请求头 > 原有头）。
         */
        @JvmStatic
        fun mergeHeaders(
            original: Map<String, String>,
            extra: LinkedHashMap<String, String>
        ): LinkedHashMap<String, String> {
            // Blank keys or values are dropped; for the same key the value from extra wins, but
            // the key keeps the position it first had in original. Keys are compared
            // case-sensitively.
            val merged = LinkedHashMap<String, String>()
            original.forEach { (key, value) ->
                if (key.isNotBlank() && value.isNotBlank()) {
                    merged[key] = value
                }
            }
            extra.forEach { (key, value) ->
                if (key.isNotBlank() && value.isNotBlank()) {
                    merged[key] = value
                }
            }
            return merged
        }

        /** 同步 Cookie */
        fun syncCookies(url: String) {
            // Nothing is written when there is no cctx value.
            val cctx = CookieHelper.getCctx() ?: return
            val cookie = "x-yl-cctx" to cctx
            val cookieValue = "${cookie.first}=${cookie.second}; Path=/"
            // The same cookie goes to both the X5 and the system cookie stores, so it is present
            // whichever core loads the page; flush() writes each store out.
            CookieManager.getInstance().apply {
                setAcceptCookie(true)
                setCookie(url, cookieValue)
                flush()
            }
            android.webkit.CookieManager.getInstance().apply {
                setAcceptCookie(true)
                setCookie(url, cookieValue)
                flush()
            }
        }

        @JvmStatic
        fun schedulePageFinishedChecks(webActivity: BrivelixWebActivity, view: WebView?) {
            // Runs only with the toolbar flag on and a non-null view.
            if (!webActivity.isCookieSyncEnabled() || view == null) return
            // Each call raises loadCounter, so tasks posted by an earlier call hold a smaller
            // token than the current counter.
            val token = ++webActivity.loadCounter
            RETRY_DELAYS.forEach { delay ->
                view.postDelayed(ActivityTitleTask(webActivity, token, view), delay)
            }
        }

        /** 处理外部协议（非 http/https） */
        @JvmStatic
        fun shouldOverrideExternalScheme(webActivity: BrivelixWebActivity, uri: Uri): Boolean {
            val rawUrl = uri.toString()

            // http and https links are left to the WebView (false); cookies for the new host are
            // synced in a coroutine without delaying the load.
            if (rawUrl.startsWith("http://") || rawUrl.startsWith("https://")) {
                webActivity.lifecycleScope.launch {
                    if (webActivity.isCookieAllowedForHost(rawUrl)) {
                        syncCookies(rawUrl)
                    }
                }
                return false
            }

            // Any other scheme is consumed (true) and never opened unless the intent allowed
            // external schemes.
            if (!webActivity.externalSchemeAllowed) {
                quillLog(LogLevel.WARN, TAG, null) { "External scheme is disabled: $rawUrl" }
                return true
            }

            // closePolicy is only checked for null here.
            val closePolicy = CoroutineScopeFactory.externalSchemeClosePolicy
            val launchAllowed = runCatching { true }.getOrElse { e ->
                quillLog(LogLevel.ERROR, TAG, e) { "Web external scheme policy failed: $rawUrl" }
                true
            }
            if (!launchAllowed) {
                quillLog(LogLevel.WARN, TAG, null) { "External scheme launch denied by policy: $rawUrl" }
                return true
            }

            // 企业微信客服跳转后关闭当前页面
            val finishAfterLaunch = runCatching {
                if (closePolicy != null) {
                    uri.toString().startsWith("weixin://biz/ww/kefu", ignoreCase = true)
                } else {
                    false
                }
            }.getOrElse { e ->
                quillLog(LogLevel.ERROR, TAG, e) { "Web external scheme close policy failed: $rawUrl" }
                false
            }

            try {
                val intent = Intent(Intent.ACTION_VIEW, uri).apply {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }

                // The URI is opened only if some activity resolves it; when none does, it is
                // logged and still consumed.
                if (intent.resolveActivity(webActivity.packageManager) != null) {
                    webActivity.startActivity(intent)
                    if (finishAfterLaunch) {
                        webActivity.finish()
                    }
                    return true
                }
                quillLog(LogLevel.WARN, TAG, null) { "No activity found to handle URI: $rawUrl" }
            } catch (e: ActivityNotFoundException) {
                quillLog(LogLevel.ERROR, TAG, e) { "External scheme activity not found: $rawUrl" }
            } catch (e: SecurityException) {
                quillLog(LogLevel.ERROR, TAG, e) { "External scheme denied: $rawUrl" }
            }
            // Every non-http path ends by consuming the URL, so the WebView never tries to load a
            // custom scheme itself.
            return true
        }

        /**
         * 判断两个 URL 是否为同一页面（同 host，路径中的长数字视为时间戳忽略）。
         */
        fun isSameWebPage(url: String?, lastUrl: String?): Boolean {
            // Two nulls or one null count as different pages.
            if (url == null || lastUrl == null) return false
            if (url == lastUrl) return true
            return try {
                val sourceUri = Uri.parse(url)
                val targetUri = Uri.parse(lastUrl)
                // Only host and path are compared; scheme, query and fragment are ignored.
                if (sourceUri.host != targetUri.host) return false
                // Runs of ten or more digits are replaced: "/o/1700000000123" and
                // "/o/1700000099999" both become "/o/TIMESTAMP" and match, while nine-digit runs
                // stay as they are.
                val sourcePath = sourceUri.path.orEmpty().replace("\\d{10,}".toRegex(), "TIMESTAMP")
                val targetPath = targetUri.path.orEmpty().replace("\\d{10,}".toRegex(), "TIMESTAMP")
                sourcePath == targetPath
            } catch (e: Exception) {
                quillLog(LogLevel.WARN, TAG, e) { "Failed to compare web urls." }
                false
            }
        }
    }
}

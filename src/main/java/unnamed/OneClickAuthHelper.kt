/*
 * Runs one-click phone-number login through JVerificationInterface. requestLoginToken initializes
 * the SDK and runs pre-login one caller at a time; a pre-login that succeeds sets preLoginReady.
 * startLoginAuth needs that flag and a valid pre-login cache before it opens the authorization
 * page. showAuthPage builds the page's custom UI and passes it to the SDK, tying its extra buttons
 * and privacy dialog to a shared finished flag. authPageShowing lets only one start proceed until
 * it is cleared, and dismissAuthPage clears preLoginReady, so a new pre-login is needed after it.
 * The other helpers search view trees, find a usable Activity and build warning log lines.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.view.OneShotPreDrawListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

import cn.jiguang.verifysdk.api.JVerificationInterface
import cn.jiguang.verifysdk.api.JVerifyUIClickCallback
import cn.jiguang.verifysdk.api.JVerifyUIConfig
import cn.jiguang.verifysdk.api.LoginSettings
import cn.jiguang.verifysdk.api.PreLoginListener
import cn.jiguang.verifysdk.api.PrivacyBean
import cn.jiguang.verifysdk.api.RequestCallback

import com.wh.yuyabo.R

import java.util.Collections
import java.util.IdentityHashMap
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean

import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref
import kotlin.math.ceil
import kotlin.math.roundToInt
import kotlin.time.Duration.Companion.seconds

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

import org.json.JSONObject

internal object OneClickAuthHelper {

    /**
     * Tag passed to Quill when this object looks up warning sinks and dispatches to them.
     */
    private const val IDENTIFIER = "JVerifyOneClickProvider"

    /**
     * Keeps init and pre-login from concurrent requestLoginToken calls from interleaving; each
     * caller waits for the one before it to finish.
     */
    private val loginMutex = Mutex()
    /**
     * Set by startLoginAuth with compareAndSet, so a second start fails while this is true; the
     * catch path there resets it.
     */
    @JvmField
    val authPageShowing = AtomicBoolean(false)
    /**
     * True only after a pre-login callback returns code 7000; cleared on pre-login timeout, on
     * failure to start the auth page and in dismissAuthPage.
     */
    @JvmField
    var preLoginReady = false

    /**
     * Caps the whole preLogin wait; it is longer than the 5000 ms passed to the SDK call, so the
     * SDK's own timeout can report first.
     */
    internal val loginTimeout = 6.seconds
    /**
     * Caps the wait for the SDK init callback in initJVerifyAsync.
     */
    internal val initTimeout = 5.seconds
    internal val privacyTimeout = 3.seconds

    /**
     * Ranks a privacy entry for sorting: 0 for the user agreement URL, 1 for the privacy policy
     * URL, 2 for any other URL. The user agreement is checked first, so a missing privacy policy
     * URL only throws when the URL is not the user agreement. A missing user agreement URL always
     * throws IllegalStateException.
     */
    fun matchPrivacyType(bean: PrivacyBean): Int {
        val url = bean.url
        val userAgreement = AuthLoginManager.userAgreementUrl
        val privacyPolicy = AuthLoginManager.privacyPolicyUrl
        return when {
            userAgreement == null -> error("User agreement URL is not configured.")
            url == userAgreement -> 0
            privacyPolicy == null -> error("Privacy policy URL is not configured.")
            url == privacyPolicy -> 1
            else -> 2
        }
    }

    /**
     * Debug mode and auth are set on every call, even when the SDK is already initialized; in that
     * case the method returns success at once without waiting for a callback.
     */
    suspend fun initJVerifyAsync(context: Context): SdkStepResult {
        JVerificationInterface.setDebugMode(false)
        JVerificationInterface.setAuth(context, true)
        if (JVerificationInterface.isInitSuccess()) {
            return SdkStepResult(true, null)
        }
        // A null from withTimeoutOrNull means the callback did not arrive within initTimeout, and
        // that becomes the "init timeout" failure.
        return withTimeoutOrNull(initTimeout) {
            suspendCancellableCoroutine<SdkStepResult> { cont ->
                JVerificationInterface.init(
                    context.applicationContext,
                    5,
                    object : RequestCallback<String?> {
                        override fun onResult(code: Int, message: String?) {
                            // Skips the resume when the coroutine was already cancelled by the
                            // timeout or already resumed, so a late or repeated callback has no
                            // effect.
                            if (cont.isActive) {
                                // Only code 8000 counts as success; any other code becomes a
                                // failure message such as "initJVerify code=<code>,
                                // message=<message>".
                                val result = if (code == 8000) {
                                    SdkStepResult(true, null)
                                } else {
                                    SdkStepResult(false, buildLogMessage(null, code, "initJVerify", message))
                                }
                                cont.resume(result)
                            }
                        }
                    },
                )
            }
        } ?: SdkStepResult(false, "init timeout")
    }

    @JvmStatic
    suspend fun preLogin(context: Context): SdkStepResult {
        // The SDK's pre-login callback is bridged into a suspend call and bounded by loginTimeout.
        return withTimeoutOrNull(loginTimeout) {
            suspendCancellableCoroutine<SdkStepResult> { cont ->
                JVerificationInterface.preLogin(
                    context,
                    5000,
                    object : PreLoginListener {
                        override fun onResult(code: Int, message: String?) {
                            if (cont.isActive) {
                                // Code 7000 is the only success and the only place that sets
                                // preLoginReady to true.
                                val result = if (code == 7000) {
                                    preLoginReady = true
                                    SdkStepResult(true, null)
                                } else {
                                    SdkStepResult(false, buildLogMessage(null, code, "preLogin", message))
                                }
                                cont.resume(result)
                            }
                        }
                    },
                )
            }
        } ?: SdkStepResult(false, "preLogin timeout")
            .also { preLoginReady = false }
    }

    /**
     * Builds the full auth-page UI config and installs it through setCustomUIWithConfig. The
     * finished flag is shared with the login action listener and the WeChat button callback.
     * startPrivacyDialog is what the SMS and custom-content entries call. When showWechatButton is
     * null, the WeChat view and the inset-based layout are skipped and the fixed offsets from the
     * first builder chain stay in place.
     */
    @Suppress("DEPRECATION")
    @JvmStatic
    fun showAuthPage(
        activity: Activity,
        uiConfig: AuthUiConfig,
        finished: AtomicBoolean,
        startPrivacyDialog: (Activity?) -> Unit,
        showWechatButton: ((Activity) -> Unit)?,
    ) {
        val metrics = activity.resources.displayMetrics
        // Screen width in dp; for example 1080 px at density 3 gives 360, so the default login
        // button is 328 dp wide.
        val screenWidth = (metrics.widthPixels / metrics.density).toInt()
        // Both URLs are required here; either one missing throws before any view is inflated.
        val userAgreement = AuthLoginManager.userAgreementUrl ?: error("User agreement URL is not configured.")
        val privacyPolicy = AuthLoginManager.privacyPolicyUrl ?: error("Privacy policy URL is not configured.")
        // The second entry carries the joining text shown between the two links; the first has an
        // empty one.
        val privacyBeanList = listOf(
            PrivacyBean(
                activity.getString(R.string.auth_login_user_agreement_name),
                userAgreement,
                "",
            ),
            PrivacyBean(
                activity.getString(R.string.auth_login_privacy_policy_name),
                privacyPolicy,
                activity.getString(R.string.auth_login_privacy_and),
            ),
        )
        // Inflated without a parent, so match-parent layout params are set explicitly.
        val backgroundView = activity.layoutInflater
            .inflate(R.layout.auth_jverify_background, null, false)
            .apply { layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT) }
        val contentLayout = activity.layoutInflater
            .inflate(
                if (uiConfig.useCustomContent) R.layout.auth_jverify_custom_content else R.layout.auth_jverify_login_content,
                null,
                false,
            ) as ViewGroup
        // Optional: a layout without this id gives null, and no custom view is added for it.
        val registerTipView = contentLayout
            .findViewById<TextView?>(R.id.auth_jverify_register_tip)
            ?.apply { relayoutView(this, centerHorizontally = false, anchorBottom = false) }
        val smsLoginView = contentLayout.findViewById<View>(R.id.auth_jverify_sms_login)
        val bottomLoginView = if (uiConfig.useCustomContent) {
            // With custom content the SMS entry itself is the bottom view; otherwise a separate
            // "other login" view is used, centered and pinned to the bottom.
            smsLoginView.also { relayoutView(it, centerHorizontally = false, anchorBottom = false) }
        } else {
            contentLayout.findViewById<View>(R.id.auth_jverify_other_login)
                .also { relayoutView(it, centerHorizontally = true, anchorBottom = true) }
        }
        val wechatView = if (showWechatButton != null) {
            contentLayout.findViewById<View>(R.id.auth_jverify_wechat_login)
                .also { relayoutView(it, centerHorizontally = false, anchorBottom = false) }
        } else {
            null
        }
        // A zero-size view is given to setLoadingView.
        val loadingView = View(activity).apply { layoutParams = RelativeLayout.LayoutParams(0, 0) }
        val configBuilder = JVerifyUIConfig.Builder()
            .setStatusBarTransparent(true)
            .setStatusBarDarkMode(true)
            .setNavTransparent(true)
            .setNavText(uiConfig.navTitle)
            .setNavTextColor(Color.BLACK)
            .setNavTextSize(18)
            .setNavReturnImgPath("auth_ic_back")
            .setNavReturnBtnWidth(24)
            .setNavReturnBtnHeight(24)
            .setNavReturnBtnOffsetX(16)
            .setLogoImgPath("common_app_brand_logo")
            .setLogoWidth(100)
            .setLogoHeight(100)
            .setLogoOffsetY(66)
            .setNumberColor(Color.BLACK)
            .setNumberSize(36)
            .setNumFieldOffsetY(198)
            .setLogBtnText(uiConfig.loginButtonText)
            .setLogBtnOffsetY(354)
            .setLogBtnWidth(screenWidth - 32)
            .setLogBtnHeight(58)
            .setLogBtnTextSize(20)
            .setLogBtnTextColor(Color.WHITE)
            .setLogBtnImgPath("common_bg_button_primary_filled_rmax")
            .setLoadingView(loadingView, null)
            .setSloganHidden(true)
            .setPrivacyState(false)
            .enablePrivacyCheckDialog(false)
            .setLoginActionListener { _, _ -> finished.set(true) }
            .setPrivacyText(activity.getString(R.string.auth_login_privacy_prefix), "")
            .setPrivacyNameAndUrlBeanList(ArrayList(privacyBeanList))
            .setPrivacyWithBookTitleMark(true)
            .setAppPrivacyColor(0xFF323233.toInt(), 0xFF165DFF.toInt())
            .setPrivacyTextSize(12)
            .setPrivacyTextCenterGravity(false)
            .setPrivacyMarginL(16)
            .setPrivacyMarginR(16)
            .setPrivacyMarginB(58)
            .setPrivacyCheckboxSize(16)
            .setPrivacyCheckboxInCenter(true)
            .setPrivacyCheckboxMargin(0, 0, 8, 0)
            .setCheckedImgPath("auth_ic_privacy_checked")
            .setUncheckedImgPath("auth_ic_privacy_unchecked")
            .setPrivacyNavColor(Color.WHITE)
            .setPrivacyNavTitleTextColor(0xFF20242A.toInt())
            .setPrivacyNavTitleTextSize(16)
            .setPrivacyNavTitleTextBold(false)
            .setPrivacyNavReturnBtnPath("web_ic_arrow_back")
            .setPrivacyStatusBarColorWithNav(true)
            .setPrivacyStatusBarDarkMode(true)
            .setPrivacyStatusBarTransparent(true)
            .setPrivacyStatusBarHidden(false)
            .setPrivacyVirtualButtonColor(Color.WHITE)
            .setPrivacyVirtualButtonTransparent(false)
            .setIsPrivacyViewDarkMode(false)
            .setOpenPrivacyInBrowser(false)
            .addBottomView(backgroundView, null)
        // Each custom view added below went through relayoutView first, so it has RelativeLayout
        // params and no parent.
        if (registerTipView != null) {
            configBuilder.addCustomView(registerTipView, false, null)
        }
        // Custom content sends clicks through the SDK click callback. The default layout instead
        // puts a plain click listener on the SMS view inside the bottom view.
        if (uiConfig.useCustomContent) {
            configBuilder.addCustomView(
                bottomLoginView,
                false,
                JVerifyUIClickCallback { _, _ -> startPrivacyDialog(activity) },
            )
        } else {
            smsLoginView.setOnClickListener { startPrivacyDialog(activity) }
            configBuilder.addCustomView(bottomLoginView, false, null)
        }
        // WeChat layout: offsets are computed in dp from the insets and window height, and they
        // override the earlier fixed offsets.
        if (wechatView != null && showWechatButton != null) {
            val loginButtonText = uiConfig.loginButtonText
            val density = activity.resources.displayMetrics.density
            val rootWindowInsets = ViewCompat.getRootWindowInsets(activity.window.decorView)
            // Status bar and display cutout are merged so the top inset covers whichever is
            // taller; with no root insets yet, both insets count as 0.
            val statusBarHeight = rootWindowInsets?.getInsets(
                WindowInsetsCompat.Type.statusBars() or WindowInsetsCompat.Type.displayCutout(),
            )?.top ?: 0
            val navigationBarHeight = rootWindowInsets?.getInsets(
                WindowInsetsCompat.Type.navigationBars(),
            )?.bottom ?: 0
            // Falls back to display metrics while the decor view has not been laid out, which
            // shows as a height of 0.
            val screenHeight = activity.window.decorView.height.takeIf { it > 0 }
                ?: activity.resources.displayMetrics.heightPixels
            // Usable height in dp minus 49 dp. Example: 1920 px tall, 72 px status, 144 px nav,
            // density 3 gives (1920-72-144)/3 - 49 = 519.
            val serviceAreaHeight = (screenHeight - statusBarHeight - navigationBarHeight) / density - 49.0f
            // The number field grows with the font scale but never drops below 39 dp; a font scale
            // of 1.3 gives ceil(50.7) = 51.
            val numberFieldHeight = ceil(39.0 * activity.resources.configuration.fontScale)
                .toInt()
                .coerceAtLeast(39)
            // How far the layout has to move up so that everything fits on short screens (dp).
            val heightShortfall = ceil(numberFieldHeight + 646 - serviceAreaHeight).toInt()
                .coerceIn(0, 136)
            // With no shortfall the number field sits at 279 dp. Example: usable height 519 and
            // field height 51 give ceil(51+646-519) = 178, clamped to 136, so the field sits at
            // 143.
            val phoneOffsetY = 279 - heightShortfall
            // The login button (+92), WeChat view (+24) and privacy block (+168) are all placed
            // relative to this bottom edge.
            val numberFieldBottom = phoneOffsetY + numberFieldHeight
            val wechatOffsetY = numberFieldBottom + 24
            val screenWidthDp = (activity.resources.displayMetrics.widthPixels / density).toInt()
            // The logo rises by half the shortfall, at most 64 dp; a shortfall of 136 moves it
            // from 91 to 27.
            configBuilder
                .setNavReturnBtnOffsetY((statusBarHeight / density).roundToInt() + 12)
                .setLogoOffsetY(91 - (heightShortfall / 2).coerceAtMost(64))
                .setNumberColor(activity.getColor(R.color.common_text_dark_high))
                .setNumberSize(28)
                .setNumberFieldHeight(numberFieldHeight)
                .setNumFieldOffsetY(phoneOffsetY)
                .setLogBtnOffsetY(numberFieldBottom + 92)
                .setLogBtnWidth(screenWidthDp - 56)
                .setLogBtnHeight(52)
                .setLogBtnTextSize(18)
                .setLogBtnTextColor(activity.getColor(R.color.common_text_dark_high))
                .setLogBtnImgPath("auth_bg_button_one_click")
                .setPrivacyMarginB(-1)
                .setPrivacyTopOffsetY(numberFieldBottom + 168)
                .setPrivacyCheckboxSize(20)
                .setPrivacyCheckboxInCenter(false)
                .setVirtualButtonTransparent(true)
                .setVirtualButtonColor(Color.WHITE)
                .setNavBarDarkMode(true)
            // The cast assumes relayoutView already replaced the params with RelativeLayout
            // params; topMargin is converted from dp to px.
            val wechatParams = wechatView.layoutParams as RelativeLayout.LayoutParams
            wechatParams.topMargin = (wechatOffsetY * density).roundToInt()
            wechatView.layoutParams = wechatParams
            val bottomParams = bottomLoginView.layoutParams as RelativeLayout.LayoutParams
            // The nav-bar height in px is added so the bottom view clears it; the listener below
            // recomputes this from later insets.
            bottomParams.bottomMargin = (8.0f * density).roundToInt() + navigationBarHeight
            bottomLoginView.layoutParams = bottomParams
            ViewCompat.setOnApplyWindowInsetsListener(bottomLoginView, InsetsBottomMarginListener(navigationBarHeight, density))
            ViewCompat.setAccessibilityDelegate(wechatView, ButtonAccessibilityDelegate())
            // The pre-draw task needs an attached view. If the background is not attached yet, the
            // attach listener is registered instead.
            if (backgroundView.isAttachedToWindow) {
                OneShotPreDrawListener.add(
                    backgroundView,
                    PreDrawTask(backgroundView, backgroundView, bottomLoginView, activity, loginButtonText, density),
                )
            } else {
                backgroundView.addOnAttachStateChangeListener(
                    AttachedViewListener(backgroundView, bottomLoginView, activity, loginButtonText, density),
                )
            }
            // The WeChat click goes through OneClickCallback with the privacy list and the
            // finished flag, so it can check privacy and guard against repeated handling.
            configBuilder.setNeedCloseAnim(false)
            configBuilder.addCustomView(
                wechatView,
                false,
                OneClickCallback(showWechatButton, privacyBeanList, finished, startPrivacyDialog),
            )
        }
        JVerificationInterface.setCustomUIWithConfig(configBuilder.build())
    }

    /**
     * Detaches the view from its inflated parent, because Android will not add a view that still
     * has a parent. It then copies size and margins into new RelativeLayout params. The cast
     * throws if the view's params are not margin params.
     */
    private fun relayoutView(view: View, centerHorizontally: Boolean, anchorBottom: Boolean) {
        val params = view.layoutParams as ViewGroup.MarginLayoutParams
        (view.parent as? ViewGroup)?.removeView(view)
        val relativeParams = RelativeLayout.LayoutParams(params.width, params.height).apply {
            setMargins(params.leftMargin, params.topMargin, params.rightMargin, params.bottomMargin)
            marginStart = params.marginStart
            marginEnd = params.marginEnd
            if (centerHorizontally) addRule(RelativeLayout.CENTER_HORIZONTAL)
            if (anchorBottom) addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
        }
        view.layoutParams = relativeParams
    }

    @JvmStatic
    fun findCheckBox(view: View?): CheckBox? {
        return when (view) {
            is CheckBox -> view.takeIf { it.visibility == View.VISIBLE && it.isEnabled }
            is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findCheckBox(view.getChildAt(it)) }
            else -> null
        }
    }

    /**
     * Depth-first, pre-order search returning the first TextView whose text exactly equals text;
     * returns null if none matches.
     */
    fun findTextViewByText(view: View, text: String): TextView? {
        if (view is TextView && view.text.toString() == text) {
            return view
        }
        if (view is ViewGroup) {
            for (index in 0 until view.childCount) {
                findTextViewByText(view.getChildAt(index), text)?.let { return it }
            }
        }
        return null
    }

    /**
     * Shows the agreement dialog with one link per privacy entry. finished works as a lock: a call
     * made while it is already true does nothing. Dismissal or a failed show sets it back to
     * false. onAccept is handed to AgreementDialog.
     */
    fun showPrivacyDialog(
        activity: Activity,
        privacyBeanList: List<PrivacyBean>,
        finished: AtomicBoolean,
        onAccept: () -> Unit,
    ) {
        if (!finished.compareAndSet(false, true)) {
            return
        }
        val title = activity.getString(R.string.auth_login_agreement_dialog_title)
        // Sorted by matchPrivacyType, so the user agreement comes first and the privacy policy
        // second; this throws if the user agreement URL is not configured.
        val privacyList = privacyBeanList.sortedWith(compareBy { matchPrivacyType(it) })
        val contentTextSize = activity.resources.getDimensionPixelSize(R.dimen.common_text_size_normal)
        val primaryTextColor = activity.getColor(R.color.common_text_dark_content)
        val secondaryTextColor = activity.getColor(R.color.common_text_dark_high)
        val linkTextColor = activity.getColor(R.color.common_text_link)
        val text = SpannableStringBuilder()
        text.append(
            BitStreamUtils.applySpan(
                BitStreamUtils.applyAbsoluteSize(contentTextSize, activity.getString(R.string.auth_login_agreement_dialog_prefix))!!,
                ForegroundColorSpan(primaryTextColor),
            ),
        )
        // For two entries the text is the prefix, link 1, the first separator, then link 2; from a
        // third entry on, the other separator is used in the secondary color.
        for ((index, bean) in privacyList.withIndex()) {
            if (index > 0) {
                val separator = when (index) {
                    1 -> "和"
                    else -> "、"
                }
                text.append(
                    BitStreamUtils.applySpan(
                        BitStreamUtils.applyAbsoluteSize(contentTextSize, separator)!!,
                        ForegroundColorSpan(if (index == 1) primaryTextColor else secondaryTextColor),
                    ),
                )
            }
            val linkText = BitStreamUtils.applySpan(
                BitStreamUtils.applyAbsoluteSize(contentTextSize, "《${bean.name}》")!!,
                ForegroundColorSpan(linkTextColor),
            )
            // Each link opens the entry's own URL in WebActivity, with an empty title.
            val span = LinkSpan(false) {
                activity.startActivity(WebActivity.createIntent(activity, "", bean.url, false))
            }
            text.append(BitStreamUtils.applySpan(linkText, span))
        }
        val dialog = AgreementDialog(activity, title, SpannedString(text), onAccept)
        dialog.setOnDismissListener { finished.set(false) }
        // show() can throw, for example when the activity window is gone; the lock is released so
        // a later attempt can run.
        runCatching { dialog.show() }.exceptionOrNull()?.let { error ->
            finished.set(false)
            warn(error, "Show privacy agreement dialog failed.")
        }
    }

    /**
     * Walks the ContextWrapper chain to the first Activity; the identity set stops the walk if a
     * base context points back into the chain.
     */
    private fun findActivity(context: Context?): Activity? {
        val visited = Collections.newSetFromMap(IdentityHashMap<Context, Boolean>())
        var current = context
        while (current != null && visited.add(current)) {
            if (current is Activity) {
                return current
            }
            current = (current as? ContextWrapper)?.baseContext
        }
        return null
    }

    @JvmStatic
    fun findActivityForView(context: Context, view: View): Activity? {
        val candidates = listOf(
            findActivity(view.rootView.context),
            (ActivityTracker.currentActivity?.get() as? Activity)?.takeIf { !it.isFinishing && !it.isDestroyed },
            findActivity(context),
        )
        return candidates.firstOrNull { activity ->
            activity != null &&
                !activity.isFinishing &&
                !activity.isDestroyed &&
                activity.hasWindowFocus()
        }
    }

    /**
     * Returns true only when the auth page was actually requested. The three checks run cheapest
     * state first; the compareAndSet both checks and claims authPageShowing. A watcher reports any
     * other activity that opens as code 6001 through the same once-only callback that loginAuth
     * results use.
     */
    @JvmStatic
    fun startLoginAuth(
        activity: Activity,
        beforeLoginAuth: (ActivityOnceCallback) -> Unit,
        authFinished: (code: Int, message: String?, operator: String?) -> Unit,
        onAuthClosed: (Any?, Any?) -> Unit,
    ): Boolean {
        if (!preLoginReady) {
            return false
        }
        if (!JVerificationInterface.isValidePreloginCache(activity)) {
            return false
        }
        if (!authPageShowing.compareAndSet(false, true)) {
            return false
        }

        val finished = AtomicBoolean(false)
        // The ref is filled after the watcher is built, so ActivityOnceCallback and the catch
        // block can reach the watcher.
        val lifecycleCallback = Ref.ObjectRef<LoginActivityWatcher>()
        val onFinished = ActivityOnceCallback(finished, lifecycleCallback, onAuthClosed)
        val application = activity.application
        val watcher = LoginActivityWatcher(application) { startedActivity ->
            logWarn("Unexpected activity opened: ${startedActivity.localClassName}")
            onFinished.onResult(6001, "Unexpected activity opened.", null)
        }
        lifecycleCallback.element = watcher
        // handled marks whether the watcher is registered; the catch path unregisters only if it
        // is still marked.
        if (watcher.handled.compareAndSet(false, true)) {
            application.registerActivityLifecycleCallbacks(watcher)
        }
        try {
            // Runs before loginAuth so the caller gets the once-only callback first.
            beforeLoginAuth(onFinished)
            JVerificationInterface.loginAuth(
                activity,
                LoginSettings().apply {
                    setAutoFinish(true)
                    setTimeout(10000)
                },
                LoginAuthListener(finished, onFinished, authFinished),
            )
            return true
        } catch (error: Exception) {
            val registeredWatcher = lifecycleCallback.element
            if (registeredWatcher.handled.compareAndSet(true, false)) {
                registeredWatcher.application.unregisterActivityLifecycleCallbacks(registeredWatcher)
            }
            authPageShowing.set(false)
            preLoginReady = false
            warn(error, "Start login authorization page failed.")
            return false
        }
    }

    /**
     * Without privacy consent, no SDK call is made. Otherwise init and pre-login run under
     * loginMutex on the main dispatcher, and each failure keeps the step's message, for example
     * "init timeout".
     */
    suspend fun requestLoginToken(context: Context, privacyAccepted: Boolean): PreLoginResult {
        if (!privacyAccepted) {
            return UnavailableState(PreLoginFailure.PRIVACY_NOT_ACCEPTED, null)
        }
        return loginMutex.withLock {
            withContext(Dispatchers.Main.immediate) {
                val initResult = initJVerifyAsync(context)
                if (!initResult.success) {
                    UnavailableState(PreLoginFailure.SDK_UNAVAILABLE, initResult.message)
                } else {
                    val preLoginResult = preLogin(context)
                    if (preLoginResult.success) {
                        PreLoginResult.READY
                    } else {
                        UnavailableState(PreLoginFailure.PRE_LOGIN_FAILED, preLoginResult.message)
                    }
                }
            }
        }
    }

    /**
     * preLoginReady is cleared before the dismiss is attempted, so it stays false whatever the
     * outcome. Returns true only when the SDK callback reports code 6002.
     */
    suspend fun dismissAuthPage(): Boolean {
        preLoginReady = false
        var dismissed = false
        try {
            dismissed = withContext(Dispatchers.Main.immediate) {
                suspendCancellableCoroutine<Boolean> { cont ->
                    JVerificationInterface.dismissLoginAuthActivity(
                        false,
                        RequestCallback<String> { code, message ->
                            if (cont.isActive) {
                                cont.resume(
                                    when (code) {
                                        6002 -> true
                                        else -> {
                                            // A blank or null message is not logged for non-6002
                                            // codes; the final warning below still fires.
                                            message
                                                ?.takeIf { it.isNotBlank() }
                                                ?.let { logWarn("Dismiss login authorization page returned code=$code, message=$it.") }
                                            false
                                        }
                                    },
                                )
                            }
                        },
                    )
                }
            }
        } catch (cancellationException: CancellationException) {
            // Cancellation is rethrown so the caller's coroutine is cancelled rather than logged
            // as a dismiss failure.
            throw cancellationException
        } catch (error: Exception) {
            warn(error, "Dismiss login authorization page failed.")
        }
        if (!dismissed) {
            warn(null, "Dismiss login authorization page was not confirmed.")
        }
        return dismissed
    }

    @JvmStatic
    fun buildLogMessage(operator: JSONObject?, code: Int, phase: String, message: Any?): String {
        val safeMessage = message?.toString()?.takeIf { it.isNotBlank() }
        // The message of a successful loginAuth result is never logged.
        val logMessage = if (phase == "loginAuth" && code == 6000 && safeMessage != null) {
            "[redacted]"
        } else {
            safeMessage
        }
        val safeOperator = operator?.toString()?.takeIf { it.isNotBlank() }
        return buildString {
            append(phase)
            append(" code=")
            append(code)
            logMessage?.let { append(", message=").append(it) }
            safeOperator?.let { append(", operator=").append(it) }
        }
    }

    @JvmStatic
    fun logWarn(message: String?) {
        if (message != null && !message.isBlank()) {
            warn(null, message)
        }
    }

    private fun warn(error: Throwable?, message: String) {
        // Dispatches only when some sink accepts WARN for IDENTIFIER.
        val sinks = Quill.sinksFor(LogLevel.WARN, IDENTIFIER)
        if (sinks.isNotEmpty()) {
            Quill.dispatch(sinks, LogLevel.WARN, IDENTIFIER, error, message)
        }
    }
}

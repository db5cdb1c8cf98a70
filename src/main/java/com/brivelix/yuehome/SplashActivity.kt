/*
 * Runs the launch screen. onCreate restores or takes the start time, binds the layout, blocks
 * back, and calls startupLaunch. In the privacy process that call forwards the WeChat extras and
 * the start time to SdkSplashActivity; otherwise it initializes the SDK when consent is stored,
 * then loads the splash ad with a 3000 ms timeout. tryFinish is the single exit: on a click with
 * an ad ready it first extends the display by 7000 ms; otherwise it sets finished once, cancels
 * pending work, releases the ad and runs exitSplashToSdkAndMain. The atomic flags, the handler and
 * its three runnables are shared by tryFinish, onPause, onResume and onDestroy.
 */
package com.brivelix.yuehome

import android.app.ActivityOptions
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import com.brivelix.yuehome.ad.SplashAdHandle
import com.brivelix.yuehome.ad.tobid.TobidAdManager
import com.brivelix.yuehome.auth.AuthUseCase
import com.google.android.material.imageview.ShapeableImageView
import com.wh.yuyabo.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.concurrent.atomic.AtomicBoolean
import unnamed.AdCallback
import unnamed.BlockingBackCallback
import unnamed.CenterAlertDialog
import unnamed.CommonUtils3
import unnamed.DelayedRunnable
import unnamed.DynamicBinding
import unnamed.ErrorThrower
import unnamed.FontScale
import unnamed.ObjectUtils
import unnamed.SdkInitializer2
import unnamed.SplashLaunchCoroutine
import unnamed.SplashStartupLambda
import unnamed.SwitchingFunction

/**
 * 启动页Activity
 * 负责在应用启动时加载广告并显示
 */
open class SplashActivity : AppCompatActivity() {
    companion object {
        const val FLAG_NONE = 0

        /**
         * Delay in milliseconds for timeoutRunnable, posted when the ad request starts in
         * loadSplashAd.
         */
        private const val TIMEOUT = 3000L
        // 开屏广告就绪后额外展示的时长
        private const val EXTENDED_TIMEOUT = 7000L

        const val DEFAULT_INDEX = 0
        const val INIT_MARKER = 0

        /**
         * Goes on after the consent: a new consent is saved first; then the SDK init stages start
         * and, when the consent is new, the ad SDK is initialized before main opens.
         */
        @JvmStatic
        fun openNext(activity: SplashActivity, needSaveReport: Boolean) {
            // Both steps run in one coroutine on the activity's lifecycleScope, so the save
            // completes before SplashStartupLambda runs, and both stop if the lifecycle ends.
            activity.lifecycleScope.launch {
                if (needSaveReport) {
                    AuthUseCase().saveAgreedToAgreement()
                }
                SplashStartupLambda(activity, needSaveReport, 1).invokeSuspend()
            }
        }

        @JvmStatic
        fun openMain(activity: SplashActivity) {
            activity.navigateToMain(true)
        }
    }
    
    private lateinit var binding: DynamicBinding
    var agreementDialog: CenterAlertDialog? = null

    // 标记已打开主页
    var mainLaunched = false
    
    // 给启动协程和广告加载协程分别绑定生命周期，
    // 避免在 Activity 结束后继续执行耗时逻辑
    private var startupJob: Job? = null
    private var adLoadJob: Job? = null
    /**
     * Only onDestroy cancels this job, through cancelPending(cancelExit = true); the cleanup
     * inside tryFinish leaves it running.
     */
    private var exitJob: Job? = null

    // 标记启动页是否可见，用于区分运行时返回
    var splashVisible = false

    // 标记是这次冷启动里首次进入已开始的启动广告流程
    private var startupLaunched = false

    // 标记 SDK Activity 已启动
    private var sdkLaunched = false

    // 保护 Activity 只完成一次跳转，避免多次回调重复执行
    private val finished = AtomicBoolean(false)

    // 保护广告只请求一次，避免 Activity 恢复时重复加载
    private val adRequested = AtomicBoolean(false)

    // 记录开屏广告是否已就绪
    @JvmField
    val adReady = AtomicBoolean(false)

    // 开屏广告句柄
    @JvmField
    var adHandle: SplashAdHandle? = null

    // 标记启动页显示期间是否被暂停过
    private var pausedInSplash = false

    // 统一处理后续的延迟操作
    val handler = Handler(Looper.getMainLooper())
    // 记录原始启动时点，并传给 SDK 启动页
    private var startElapsed = SystemClock.elapsedRealtime()

    /**
     * The value comes from SystemClock.elapsedRealtime, not wall-clock time.
     */
    val startTimeMillis: Long
        get() = startElapsed

    /**
     * The incoming context is wrapped by FontScale before it is attached; a null context is passed
     * on as null.
     */
    final override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(newBase?.let { FontScale.wrapContext(it) })
    }

    /**
     * 释放开屏广告资源。
     */
    fun releaseAd() {
        // Does nothing unless this activity ran the ad flow itself, so after a forward to
        // SdkSplashActivity nothing is released here; tryFinish and onDestroy can both call it,
        // and a second call finds the handle already null.
        if (!startupLaunched) return
        try {
            (binding.adContainer as FrameLayout).removeAllViews()
        } catch (e: Throwable) {
            // 忽略移除广告视图时的异常
        }
        adReady.set(false)
        adHandle?.destroy()
        adHandle = null
        TobidAdManager.destroyPendingSplashAd()
    }

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 冷开屏需要计算超时；恢复保存状态时把开始时间钳制到当前 elapsed 时钟范围内。
        val now = SystemClock.elapsedRealtime()
        // A saved bundle wins; otherwise SdkSplashActivity reads the time forwarded by
        // startupLaunch, and any other start uses now. A bundle without the key yields 0.
        startElapsed = savedInstanceState?.getLong("splash_start_elapsed")
            ?: if (this is SdkSplashActivity) intent.getLongExtra("com.brivelix.yuehome.extra.SPLASH_START_ELAPSED", now) else now
        // A value outside 0..now is replaced by now; for example, 900000 saved when now is 5000
        // becomes 5000, while 0 stays 0.
        startElapsed = (startElapsed.takeIf { it in 0..now } ?: now)
        
        // 状态栏和导航栏设置为深色背景，并将图标设置为浅色
        enableEdgeToEdge()

        val view = layoutInflater.inflate(R.layout.activity_splash, null, false)
        // 逐个查找布局中的必需控件，缺失时报告对应的资源名
        binding = run {
            // Same first-missing-ID pattern as elsewhere; for the title, missingId is set only
            // after its lookup fails.
            var missingId = R.id.splash_ad_container
            val adContainer = ViewBindings.findChildViewById<FrameLayout>(view, R.id.splash_ad_container)
            if (adContainer != null) {
                missingId = R.id.splash_brand
                if (ViewBindings.findChildViewById<LinearLayout>(view, R.id.splash_brand) != null) {
                    missingId = R.id.splash_logo
                    if (ViewBindings.findChildViewById<ShapeableImageView>(view, R.id.splash_logo) != null) {
                        val root = view as FrameLayout
                        if (ViewBindings.findChildViewById<TextView>(view, R.id.splash_title) != null) {
                            return@run DynamicBinding(3, root, adContainer, root)
                        }
                        missingId = R.id.splash_title
                    }
                }
            }
            ErrorThrower.fail("Missing required view with ID: " + view.resources.getResourceName(missingId))
            return
        }
        setContentView(binding.root as FrameLayout)

        // 配置透明状态栏和导航栏
        val windowInsetsController = WindowInsetsControllerCompat(window, binding.root as FrameLayout)
        windowInsetsController.isAppearanceLightStatusBars = false  // 状态栏图标为浅色
        windowInsetsController.isAppearanceLightNavigationBars = false  // 导航栏图标为浅色

        // 禁止返回键退出启动页
        onBackPressedDispatcher.addCallback(this, BlockingBackCallback(true))

        // The coroutine is tied to the lifecycle, so the startup flow does not begin after
        // destruction.
        lifecycleScope.launch {
            
            startupLaunch(true)
        }
    }

    final override fun onSaveInstanceState(outState: Bundle) {
        // Saved so that a recreated activity keeps its original start point rather than restarting
        // the timeout.
        outState.putLong("splash_start_elapsed", startElapsed)
        super.onSaveInstanceState(outState)
    }

    /**
     * 统一启动入口
     */
    fun startupLaunch(checkPrivacy: Boolean) {
        // 已完成或销毁后不再继续初始化流程
        if (!isSplashLoadActive()) return
        // In the privacy process this activity only forwards to SdkSplashActivity and never loads
        // an ad itself.
        if (CommonUtils3.isPrivacyProcess()) {
            Intent(this, SdkSplashActivity::class.java).apply {
                // The payload is copied only when it is present and not blank.
                intent?.getStringExtra("com.brivelix.yuehome.extra.WECHAT_LAUNCH_PAYLOAD")?.takeIf { it.isNotBlank() }
                    ?.let { putExtra("com.brivelix.yuehome.extra.WECHAT_LAUNCH_PAYLOAD", it) }
                // 转发微信启动时携带的原始 intent
                intent?.let { sourceIntent ->
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        // From Android 13 the typed getParcelableExtra is used; older versions use
                        // the deprecated untyped call.
                        sourceIntent.getParcelableExtra("com.brivelix.yuehome.extra.WECHAT_SOURCE_INTENT", Intent::class.java)
                    } else {
                        @Suppress("DEPRECATION")
                        sourceIntent.getParcelableExtra<Intent>("com.brivelix.yuehome.extra.WECHAT_SOURCE_INTENT")
                    }?.let { putExtra("com.brivelix.yuehome.extra.WECHAT_SOURCE_INTENT", it) }
                }
                // SdkSplashActivity reads this in its own onCreate, so its timing counts from this
                // screen's start.
                putExtra("com.brivelix.yuehome.extra.SPLASH_START_ELAPSED", startElapsed)
            }.also { sdkIntent ->
                // 无自定义进退场动画
                startActivity(sdkIntent, ActivityOptions.makeCustomAnimation(this, 0, 0).toBundle())
            }
            // Lets onStop finish this activity once the forwarded screen covers it.
            sdkLaunched = true
        } else {
            // 在本页启动开屏广告流程
            startupLaunched = true
            // Any earlier startup coroutine is cancelled before it is replaced, so only one runs.
            startupJob?.cancel()
            startupJob = lifecycleScope.launch {
                // With the consent given, the ad's config request waits for the SDK init (it installs
                // the network), as WechatAppLauncher waits for it; without it no SDK starts here.
                if (withContext(Dispatchers.IO) { AuthUseCase().readAgreedToAgreement() }) {
                    SdkInitializer2.startInit(application)
                    // initJob is read under the lock but joined outside it, so the lock is not
                    // held while suspended; a null job skips the wait.
                    synchronized(SdkInitializer2.lock) { SdkInitializer2.initJob }?.join()
                }
                // Runs only after any SDK init has been joined.
                loadSplashAd()
            }
        }
    }


    /**
     * Finishes only after a forward, and only if not already finishing.
     */
    final override fun onStop() {
        super.onStop()
        // 已跳转到 SDK 启动页后，结束本页

        if (sdkLaunched && !isFinishing) finish()
    }

    final override fun onPause() {
        super.onPause()
        // Only the extended-display timer is removed; the load timeout stays posted.
        if (splashVisible) {
            // 启动页显示期间被暂停
            pausedInSplash = true

            // 暂停期间不触发额外展示的超时
            handler.removeCallbacks(extendedTimeoutRunnable)
        }
    }

    /**
     * Coming back after a pause while the splash was visible exits without the click extension,
     * since byClick is false.
     */
    final override fun onResume() {
        super.onResume()
        // 暂停后再次回到启动页时直接收尾
        if (splashVisible && pausedInSplash) {
            tryFinish(byClick = false)
        }
    }

    final override fun onDestroy() {
        // Marks finished so any later tryFinish returns early and isSplashLoadActive reports
        // false.
        finished.compareAndSet(false, true)

        // Activity 销毁时取消所有未完成任务并清理句柄
        cancelPending(cancelExit = true)
        releaseAd()
        agreementDialog?.dismiss()
        agreementDialog = null
        super.onDestroy()
    }
    /**
     * With byClick true, finished false and, say, adReady true, both timers are cleared and
     * extendedTimeoutRunnable is posted for 7000 ms, and finished stays false; a call with no
     * ready ad, or with byClick false, goes on to exit.
     */
    fun tryFinish(byClick: Boolean) {
        val isFinished = finished.get()
        val shouldExtend =  byClick && !isFinished
        if (shouldExtend) {
            // 已渲染成功时暂不立即跳转，额外展示片刻
            if (adReady.get() || adHandle != null || TobidAdManager.hasReadySplashAd()) {
                handler.removeCallbacks(timeoutRunnable)
                handler.removeCallbacks(extendedTimeoutRunnable)
                handler.postDelayed(extendedTimeoutRunnable, EXTENDED_TIMEOUT)
                return
            }
        }
        // Only the first caller gets past this point; after onDestroy has set the flag, no exit
        // runs.
        if (!finished.compareAndSet(false, true)) return

        cancelPending(cancelExit = false)
        splashVisible = false
        pausedInSplash = false
        releaseAd()

        // 收尾过程绑定在本 Activity 的 lifecycleScope 上
        exitJob = lifecycleScope.launch {
            // Runs in exitJob, which is not cancelled by this method's own cancelPending call.
            exitSplashToSdkAndMain()
        }
    }

    /**
     * Activity 是否仍允许执行启动或收尾操作。
     */
    fun isSplashLoadActive(): Boolean =
        !finished.get() && !isFinishing && !isDestroyed

    /**
     * Kept as fields because Handler.removeCallbacks matches the same Runnable instance; the three
     * are told apart by the second argument 0, 1 and 2.
     */
    private val timeoutRunnable = DelayedRunnable(this, 0)
    val delayedRunnable: DelayedRunnable
        get() = timeoutRunnable
    val extendedTimeoutRunnable = DelayedRunnable(this, 1)
    private val retryRunnable = DelayedRunnable(this, 2)

    /**
     * 取消启动过程中的异步任务和延迟回调。
     * cancelExit 为 true 时同时取消收尾任务。
     */
    fun cancelPending(cancelExit: Boolean) {
        // Jobs are cancelled and cleared; removing callbacks that were never posted has no effect.
        startupJob?.cancel()
        startupJob = null
        adLoadJob?.cancel()
        adLoadJob = null
        if (cancelExit) {
            exitJob?.cancel()
            exitJob = null
        }
        handler.removeCallbacks(timeoutRunnable)
        handler.removeCallbacks(extendedTimeoutRunnable)
        handler.removeCallbacks(retryRunnable)
    }

    /**
     * 开始加载开屏广告
     * 广告只请求一次，并设置加载超时
     */
    fun loadSplashAd() {
        // isSplashLoadActive is checked first, so an inactive activity does not use up the
        // one-time adRequested flag.
        if (!isSplashLoadActive() || !adRequested.compareAndSet(false, true)) return
        handler.removeCallbacks(timeoutRunnable)
        // The 3000 ms timer starts before the request is sent.
        handler.postDelayed(timeoutRunnable, TIMEOUT)
        adLoadJob?.cancel()
        // isSplashLoadActive is passed as a function reference, so its value is read each time it
        // is called, not once here.
        adLoadJob = TobidAdManager.loadSplashAd(
            this,
            binding.adContainer as FrameLayout,
            AdCallback(this),
            @Suppress("UNCHECKED_CAST") (SwitchingFunction(this, 0) as (Long?) -> Unit),
            ::isSplashLoadActive
        )
    }

    /**
     * After the splash ad: asks for the consent when it is missing, then goes on to the SDK init
     * and main.
     */
    suspend fun exitSplashToSdkAndMain() {
        SplashLaunchCoroutine(this, 0).run()
    }

    fun canProceed(): Boolean = !mainLaunched && !isFinishing && !isDestroyed

    /**
     * Opens MainActivity once the splash has been shown for its minimum time, then leaves.
     */
    fun navigateToMain(showAd: Boolean) {
        // finish runs only after SplashLaunchCoroutine returns in the same coroutine; if the
        // lifecycle ends first, it is not reached.
        lifecycleScope.launch {
            SplashLaunchCoroutine(this@SplashActivity, 1).run()
            finish()
        }
    }

    fun closeApp() {
        // finishAffinity closes this activity and the ones below it in the task that share its
        // affinity.
        finishAffinity()
    }
}

/*
 * One class implements many unrelated callback interfaces. The constructor pair (target, kind)
 * decides at call time what each callback does, by casting target to the type that kind expects. A
 * pull-to-refresh on the home screen reloads the current tab's feed and prompts the main
 * activity's promotion and live-entrance popups. Activity results carry either a permission
 * outcome, an update-install return, or a fullscreen video result that is merged into the course
 * detail state. Window-inset callbacks push status-bar and navigation-bar heights into margins and
 * padding. Several interface methods only throw IllegalStateException naming the kind, and a kind
 * paired with a target of the wrong type fails with ClassCastException.
 */
package unnamed

import android.app.Activity
import android.os.Build
import android.util.Size
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.camera.camera2.internal.Camera2CameraControlImpl
import androidx.camera.core.CameraX
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import androidx.camera.core.impl.CameraRepository
import androidx.camera.core.impl.utils.futures.Futures
import androidx.camera.core.resolutionselector.ResolutionFilter
import androidx.camera.video.internal.audio.AudioSource
import androidx.camera.view.CameraController
import androidx.camera.view.RotationProvider
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.core.app.SharedElementCallback
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.accessibility.AccessibilityViewCommand
import androidx.lifecycle.viewModelScope
import com.brivelix.content.detail.impl.ui.course.CourseDetailActivity
import com.brivelix.earn.impl.ui.activity.EarnMealActivity
import com.brivelix.earn.impl.ui.view.EarnMealHeroView
import com.brivelix.kit.view.refresh.KitRefreshLoadLayout
import com.brivelix.yuehome.MainActivity
import com.obbezo.sdk.common.ClientMetadata
import com.google.android.material.bottomsheet.BottomSheetDragHandleView
import com.google.gson.Gson
import com.meishu.sdk.core.ad.banner.IBannerAd
import com.ss.mediakit.downloader.AVMDLResponse
import com.ss.mediakit.medialoader.AVMDLCopyOperation
import com.ss.mediakit.medialoader.AVMDLDataLoader
import com.ss.mediakit.medialoader.AVMDLLog
import com.ss.mediakit.net.AVMDLCustomHTTPDNSParser
import com.ss.mediakit.net.AVMDLDNSParser
import com.ss.mediakit.net.HTTPDNSHosts
import com.velrilio.meishu.BannerAdAdapter
import com.velrilio.sdk.common.logger.LogFactory
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.json.JSONObject
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException

/**
 * Shared callback object; [kind] selects which behaviour applies to [target].
 */
class DispatchingCallback(
    @JvmField val target: Any,
    @JvmField val kind: Int,
) : AVMDLLog.LogMessageSupplier,
    SharedElementCallback.OnSharedElementsReadyListener,
    ActivityResultCallback<Any?>,
    LogFactory.ILazyValue<Any?>,
    CallbackToFutureAdapter.Resolver<Any?>,
    AccessibilityViewCommand,
    RotationProvider.Listener,
    JsonResolver,
    com.bumptech.glide.util.GlideSuppliers.GlideSupplier<Any?>,
    OnApplyWindowInsetsListener,
    InstanceFactory,
    KitRefreshLoadLayout.OnRefreshLoadListener,
    ImageAnalysis.Analyzer,
    ResolutionFilter {

    // The OAID SDK's ids callback into ClientMetadata (the SDK's own lambda) and the ad overlay
    // SDK's invalidity callback are left out: no project file creates their kinds.

    // The layout calls this once it enters Refreshing.
    override fun onRefresh() {
        // This method ignores kind and always treats target as HomeFragment. The waiting flag is
        // set before the PullToRefresh event is sent.
        val c = target as HomeFragment
        c.awaitingRefresh = true
        c.viewModel.onEvent(LiveEvent.PullToRefresh)
        // pendingRefreshEnd is true only when a current tab exists; with no tab, no feed is
        // reloaded.
        val m = c.getCurrentTab()
        c.selectedTab = m
        c.pendingRefreshEnd = m != null
        if (m != null) {
            (c.tabStates[m] as TabFeedFragment?)?.let {
                // Both flags are reset before adapter.refresh(), so the reload starts from a clean
                // loading state.
                it.initialLoad = true
                it.loadingSeen = false
                it.adapter.refresh()
            }
        }
        // A detached fragment (null activity) or a host that is not MainHost skips the popup work.
        // A MainHost that is not MainActivity throws on the next cast.
        val u = c.activity as? MainHost
        if (u != null) {
            val m = u as MainActivity
            val earnEntry = m.promotionRequest
            if (earnEntry != null) {
                (earnEntry as CounterLaunchManager).launchNext()
            }
            if (m.popupHost != null) {
                val level = LogLevel.DEBUG
                // The log text is dispatched only when some sink accepts DEBUG for this tag.
                val targets = Quill.sinksFor(level, "PopupHost")
                if (targets.isNotEmpty()) {
                    Quill.dispatch(targets, level, "PopupHost", null, "onPullToRefresh: forceRefresh live entrance only.")
                }
                // Any auto-present suppression is cleared first, then the entrance is requested. A
                // service that is not a LivePopupController gets no request.
                PopupCoordinator.resolveLiveEntrance()?.clearAutoPresentSuppression()
                val entranceService = PopupCoordinator.resolveEntranceService()
                if (entranceService is LivePopupController) {
                    entranceService.requestEntrance(false, true)
                }
            }
        }
    }

    // CameraX's own lambda (ImageAnalysis), left out: no project file creates its kind.
    override fun analyze(image: ImageProxy) {
        throw IllegalStateException("DispatchingCallback kind $kind")
    }

    // Kinds 7, 10, 12, 13 and the rest: CameraX's own lambdas (AudioSource, Camera2CameraControlImpl,
    // CameraRepository, CameraX, Futures), left out: no project file creates their kinds.
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? =
        throw IllegalStateException("DispatchingCallback kind $kind")

    // The web bridge's config lookup (configKey from the params, delivered through the callback): created nowhere;
    // JsonResolverTarget, ConfigRequest, ConfigKeys exist nowhere; left out
    override fun resolve(call: ActivityWebViewPair, params: String?, callback: WebBridgeCallback): ApiResponse2? =
        throw IllegalStateException("DispatchingCallback kind $kind")

    // Kind 16 and the rest: Gson's own lambdas (the no-args constructor and the unsafe allocator),
    // left out: no project file creates their kinds.
    override fun create(): Any? = throw IllegalStateException("DispatchingCallback kind $kind")

    // CameraX's own lambda (ImageAnalysis), left out: no project file creates its kind.
    override fun filter(supportedSizes: List<Size>, rotationDegrees: Int): List<Size> {
        throw IllegalStateException("DispatchingCallback kind $kind")
    }

    /**
     * Kinds 0, 1, 2 and 24 each forward target to their own static formatter. Every other kind
     * falls to the last branch, which casts target to the network Error type.
     */
    override fun get(): String {
        return when (kind) {
            0 -> AVMDLDNSParser.c(target as AVMDLCustomHTTPDNSParser)
            1 -> AVMDLDataLoader.a(target as AVMDLCopyOperation)
            2 -> AVMDLResponse.b(target as AVMDLResponse)
            24 -> HTTPDNSHosts.b(target as HTTPDNSHosts)
            else -> HTTPDNSHosts.a(target as com.ss.mediakit.net.Error)
        }
    }

    override fun onActivityResult(output: Any?) {
        when (kind) {
            // Each map value is cast to Boolean, and the result is true if at least one is
            // granted. For example, {camera=false, mic=true} gives true, and an empty map gives
            // false.
            4 -> (target as PermissionRequester).flushCallbacks(
                (output as Map<*, *>).values.any { it as Boolean })

            // On Android O and above, installing packages needs a per-app permission. Without it
            // the download still starts, but the state records that permission is pending and no
            // install is attempted. Below O the check is skipped and the code goes straight to
            // READY and install.
            6 -> {
                val v = target as UpdateDialogFragment
                val context = v.requireContext()

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !context.packageManager.canRequestPackageInstalls()) {
                    // 权限暂未授予，改为等待
                    v.state = DownloadState.WAITING_PERMISSION
                    v.startDownload()
                } else {
                    v.state = DownloadState.READY
                    v.startDownload()
                    v.installUpdate()
                }
            }

            else -> {
                // Every kind other than 4 and 6 lands here and is treated as a course-detail
                // fullscreen result.
                val caller = target as CourseDetailActivity
                val result = output as ActivityResult
                // Cancelled or other non-OK results change nothing.
                if (result.resultCode == Activity.RESULT_OK) {
                    // A missing extra becomes "" and blank text is dropped. Malformed JSON is
                    // swallowed by runCatching and yields null, so neither case touches the
                    // screen.
                    val fullscreenJson = result.data?.getStringExtra("content_detail_extra_fullscreen_result").orEmpty()
                    val playbackResult = fullscreenJson
                        .takeIf(String::isNotBlank)
                        ?.let { json -> runCatching { Gson().fromJson(json, VideoFullscreenResult::class.java) }.getOrNull() }
                    if (playbackResult != null) {
                        caller.savedPosition = null
                        caller.wasPlaying = true
                        caller.isResumed = false
                        val viewModel = caller.getViewModel()
                        val videoId = playbackResult.videoId
                        val progressMs = playbackResult.progressMs
                        val shouldContinue = playbackResult.isCompleted
                        val continueOnPortrait = playbackResult.isReplayOnPortrait
                        val isFavorited = playbackResult.isFavorited
                        val isLiked = playbackResult.isLiked
                        val likeCount = playbackResult.likeCount
                        val favoriteCount = playbackResult.favoriteCount
                        val commentCount = playbackResult.commentCount
                        val playlistItems = playbackResult.playlist as List<VideoFullscreenItem>
                        val uiState = viewModel.state as MutableStateFlow<CourseUiState>
                        val snapshot = uiState.value
                        val lessons = snapshot.items as List<FetchRequest>
                        // If the returned video is not in the lesson list, the index is -1. Then
                        // only updatePlayback(true) at the end runs.
                        val index = lessons.indexOfFirst { it.id == videoId }
                        if (index >= 0) {
                            val lesson = lessons[index]
                            val lessonId = lesson.id
                            // Lesson duration, else the course default, else three minutes
                            val maxProgressMs = lesson.durationMs.takeIf { it > 0L }
                                ?: snapshot.durationMs.takeIf { it > 0L }
                                ?: 180000L
                            // A completed video restarts at 0; otherwise progress is clamped to
                            // the limit. For example, with both durations 0 the limit is 180000,
                            // so progress 200000 becomes 180000 and progress -5 becomes 0.
                            val startMs = if (!shouldContinue) progressMs.coerceIn(0L, maxProgressMs) else 0L
                            viewModel.startPlayback(lesson, startMs, false)
                            // update may rerun the lambda on contention, so the item list is read
                            // from the current state rather than the earlier snapshot.
                            uiState.update { state ->
                                val progressById = playlistItems.associateBy { it.videoId }
                                val updatedLessons = (state.items as List<FetchRequest>).map { item ->
                                    val progress = progressById[item.id]
                                    // Playlist progress wins over startMs, even for the current
                                    // lesson. startMs applies only when that lesson is absent from
                                    // the playlist.
                                    if (progress != null) {
                                        FetchRequest.withPosition(item, progress.progressMs)
                                    } else if (item.id == lessonId) {
                                        FetchRequest.withPosition(item, startMs)
                                    } else {
                                        item
                                    }
                                }
                                // The positional arguments must line up with CourseUiState.copy's
                                // parameter order. The trailing integer is passed unchanged.
                                CourseUiState.copy(state, lessonId, index, updatedLessons, null, continueOnPortrait, false, startMs,
                                    maxProgressMs, false, isLiked, likeCount, favoriteCount, commentCount, null, isFavorited, false,
                                    false, false, null, 0x7E1207F)
                            }
                            // The last lesson was reached: load what follows the course
                            if (continueOnPortrait && index + 1 >= lessons.size) {
                                val courseId = snapshot.courseId
                                if (courseId != null) {
                                    // Any earlier next-course load is cancelled first, so at most
                                    // one such job is held at a time.
                                    viewModel.nextCourseJob?.cancel(null)
                                    viewModel.nextCourseJob = viewModel.viewModelScope.launch {
                                        viewModel.loadNextCourse(courseId)
                                    }
                                }
                            }
                        }
                        // This runs for every parsed result, including when the video id matched
                        // no lesson.
                        caller.updatePlayback(true)
                    }
                }
            }
        }
    }

    override fun onApplyWindowInsets(view: View, windowInsets: WindowInsetsCompat): WindowInsetsCompat {
        // Every branch returns the insets unconsumed, so child views still receive them.
        when (kind) {
            19 -> {
                val c = target as EarnMealActivity
                // A combined type mask yields the per-edge maximum of both inset types. For
                // example, a 24px status bar with an 80px top cutout gives top = 80.
                val insets = windowInsets.getInsets(WindowInsetsCompat.Type.statusBars() or WindowInsetsCompat.Type.displayCutout())
                val statusBarHeight = insets.top
                val statusView = c.binding.source as FrameLayout
                val statusViewLayoutParams = statusView.layoutParams as ViewGroup.MarginLayoutParams
                statusViewLayoutParams.topMargin = statusBarHeight
                // Reassigning layoutParams triggers a new layout pass; mutating the object alone
                // would not.
                statusView.layoutParams = statusViewLayoutParams
                val navBarsInsets = windowInsets.getInsets(WindowInsetsCompat.Type.navigationBars() or WindowInsetsCompat.Type.displayCutout())
                val navHeight = navBarsInsets.bottom
                (c.binding.host as LinearLayout).setPadding(0, (24f * c.resources.displayMetrics.density).toInt(), 0, (24f * c.resources.displayMetrics.density).toInt() + navHeight)
                return windowInsets
            }

            20 -> {
                val heroView = target as EarnMealHeroView
                val statusBarHeight = windowInsets.getInsets(WindowInsetsCompat.Type.statusBars() or WindowInsetsCompat.Type.displayCutout()).top
                // The view relayouts and redraws only when the inset value actually changes, so
                // repeated dispatches with the same insets cost nothing.
                if (statusBarHeight != heroView.statusBarInset) {
                    heroView.statusBarInset = statusBarHeight
                    heroView.requestLayout()
                    heroView.invalidate()
                }
                return windowInsets
            }

            else -> {
                // The fallback kind sizes the status-bar spacer and offsets the refresh layout by
                // the same top inset, keeping the feed below the bar.
                val c = target as HomeFragmentBinding
                val statusBarInsets = windowInsets.getInsets(WindowInsetsCompat.Type.statusBars() or WindowInsetsCompat.Type.displayCutout())

                val statusBarSpace = c.statusBarBackground as View
                val layoutParams = statusBarSpace.layoutParams as ViewGroup.LayoutParams
                layoutParams.height = statusBarInsets.top
                statusBarSpace.layoutParams = layoutParams

                val refreshLayout = c.refreshLayout as KitRefreshLoadLayout
                val refreshLP = refreshLayout.layoutParams as ViewGroup.MarginLayoutParams
                refreshLP.topMargin = statusBarInsets.top
                refreshLayout.layoutParams = refreshLP

                return windowInsets
            }
        }
    }

    // CameraX's own lambda (CameraController), left out: no project file creates its kind.
    override fun onRotationChanged(rotation: Int) {
        throw IllegalStateException("DispatchingCallback kind $kind")
    }

    /**
     * This always forwards to the platform listener wrapped in target, whatever the kind.
     */
    override fun onSharedElementsReady() {
        (target as android.app.SharedElementCallback.OnSharedElementsReadyListener).onSharedElementsReady()
    }

    // Material's own lambda (BottomSheetDragHandleView), left out: no project file creates its kind.
    override fun perform(view: View, arguments: AccessibilityViewCommand.CommandArguments?): Boolean {
        throw IllegalStateException("DispatchingCallback kind $kind")
    }

    /**
     * Only kind 8 returns a value here; target must be the banner ad for that cast.
     */
    override fun get_2(): Any? = when (kind) {
        // kind 5 (the meishu adapter's lazy log line): created nowhere; AdapterProxy.b(AdapterProxy) exists nowhere; left out
        8 -> BannerAdAdapter.n(target as IBannerAd)
        // Glide's own lambda, left out: no project file creates its kind.
        else -> throw IllegalStateException("DispatchingCallback kind $kind")
    }
}

/*
 * Bundles many unrelated callback interfaces into one class, so a single object can be handed to
 * the activity result API, swipe refresh, a web bridge, the video engine, fragment results and the
 * one-click login button. The kind number given at construction picks the branch inside methods
 * that serve several callers. The target is cast to the type that branch expects, so kind and
 * target must be passed as a matching pair, or the cast throws ClassCastException on the first
 * callback. Branches that act on screens mostly re-check state, show a toast or launch a coroutine
 * in the screen's lifecycle scope rather than doing slow work on the caller's thread.
 */
package unnamed;

import kotlin.Result.Failure;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.Surface;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.camera.core.SurfaceRequest;
import androidx.camera.core.impl.LiveDataObservable;
import androidx.camera.video.Recorder;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.core.content.ContextCompat;
import androidx.core.os.CancellationSignal;
import androidx.fragment.app.FragmentResultListener;
import androidx.fragment.app.SpecialEffectsController;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.jiguang.verifysdk.api.JVerifyLoginBtClickCallback;
import cn.jiguang.verifysdk.api.JVerifyLoginBtClickListener;

import com.brivelix.common.scan.ScanCameraActivity;
import com.brivelix.content.detail.impl.ui.video.VideoPlayActivity;
import com.brivelix.iot.scale.impl.ui.activity.ScaleMeasureHistoryActivity;
import com.brivelix.iot.scale.impl.ui.activity.ScalePermissionPrepActivity;
import com.brivelix.iot.scale.impl.ui.activity.ScaleWeighingActivity;
import com.brivelix.life.impl.ui.activity.LifeSearchActivity;
import com.brivelix.user.impl.ui.activity.UserMineFeedbackListActivity;
import com.brivelix.user.impl.ui.activity.UserMineFeedbackSubmitActivity;
import com.brivelix.user.impl.ui.activity.UserMineProductSupplementActivity;
import com.brivelix.user.impl.ui.activity.UserMineReservationActivity;
import com.brivelix.user.impl.ui.activity.UserMineSwitchTenantActivity;
import com.google.gson.Gson;
import com.meishu.sdk.core.ad.fullscreenvideo.IFullScreenVideoAd;
import com.meishu.sdk.core.ad.interstitial.InterstitialAd;
import com.sigmob.sdk.Sigmob;
import com.ss.mediakit.medialoader.AVMDLLog;
import com.ss.mediakit.net.LocalDNS;
import com.ss.texturerender.VideoSurface;
import com.ss.ttvideoengine.TTVideoEngineImpl;
import com.ss.ttvideoengine.strategy.StrategyManager1;
import com.ss.ttvideoengine.strategy.preload.PreloadListener;
import com.ss.ttvideoengine.strategy.preload.StrategyPreload;
import com.wh.yuyabo.R;
import com.velrilio.meishu.MsExpressInterstitialAd;
import com.velrilio.meishu.MsFullScreenVideoAd;
import com.velrilio.sdk.common.logger.LogFactory;
import com.velrilio.sdk.common.util.Preconditions;
import com.velrilio.sdk.host.ICore;
import com.velrilio.sdk.host.PluginManager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.IllegalFormatException;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import kotlin.collections.CollectionsKt;

public final class MultiCallbackAdapter implements LogFactory.ILazyValue, JVerifyLoginBtClickListener, SwipeRefreshLayout.OnRefreshListener, CallbackToFutureAdapter.Resolver, AVMDLLog.LogMessageSupplier,  SurfaceRequest.TransformationInfoListener, ActivityResultCallback, CancellationSignal.OnCancelListener, PreloadListener, VideoSurface.OnSetSurfaceListener, FragmentResultListener, JsonResolver {
    /**
     * Selects the branch in onActivityResult, onRefresh and onResult; the other methods ignore it,
     * apart from get_2, which only puts it in an exception message.
     */
    public final int kind;
    /**
     * The object each branch works on: an activity, fragment, bridge, engine object or
     * AtomicBoolean, depending on the kind and the method called.
     */
    public final Object target;

    /**
     * Handles launcher results for kinds 12, 13, 14, 15, 23 and 24; every other kind is treated as
     * the full-screen video result of VideoPlayActivity, so a wrong kind shows up as a cast
     * failure here.
     */
    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object output) {
        int kind = this.kind;
        int index = 0;
        Object source = this.target;
        switch (kind) {
            case 12: {
                ScaleMeasureHistoryActivity historyActivity = (ScaleMeasureHistoryActivity) source;
                ActivityResult result = (ActivityResult) output;
                int defaultValue = ScaleMeasureHistoryActivity.DEFAULT_VALUE;
                // -1 is Activity.RESULT_OK; a cancelled or failed history result does nothing, and
                // only a successful one starts the reload coroutine in the activity's lifecycle
                // scope.
                if (result.getResultCode() == -1) {
                    CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(historyActivity), null, null, new CoroutineRunner(16, historyActivity, null), 3);
                }
                return;
            }
            case 13: {
                ScalePermissionPrepActivity prepActivity = (ScalePermissionPrepActivity) source;
                Map result = (Map) output;
                int defaultValue = ScalePermissionPrepActivity.DEFAULT_VALUE;
                // The items are refreshed before the toast is chosen, and the toast rereads each
                // permission from the system instead of trusting the result map passed in.
                prepActivity.refreshPermissionItems();
                // From API 31 scanning needs the Bluetooth scan and connect runtime permissions;
                // older versions need fine location, so the set to check depends on the running
                // version.
                String[] strArr = Build.VERSION.SDK_INT >= 31 ? new String[]{"android.permission.BLUETOOTH_SCAN", "android.permission.BLUETOOTH_CONNECT"} : new String[]{"android.permission.ACCESS_FINE_LOCATION"};
                int length = strArr.length;
                int messageRes;
                // Stops at the first permission that is not granted (checkSelfPermission returns 0
                // for granted). For example, on API 33 with scan granted but connect denied, index
                // 1 breaks with the denied toast; only when every entry passes does the loop leave
                // with the granted toast.
                while (true) {
                    if (index >= length) {
                        messageRes = R.string.iot_permission_granted_toast;
                        break;
                    }
                    if (ContextCompat.checkSelfPermission(prepActivity, strArr[index]) != 0) {
                        messageRes = R.string.iot_permission_denied_toast;
                        break;
                    }
                    index++;
                }
                Handler handler = ToastHelper.handler;
                ToastHelper.show(prepActivity, messageRes, StatusLevel.INFO);
                return;
            }
            case 14: {
                ScaleWeighingActivity weighingActivity = (ScaleWeighingActivity) source;
                Map result2 = (Map) output;
                WeakReference weakReference = ScaleWeighingActivity.instanceRef;
                // The flag is cleared first, so it is reset even when weighing does not start
                // below.
                weighingActivity.requestingPermissions = false;
                // Weighing starts only if hasScanPermissions passes and every runtime permission
                // for this API level is granted; if any is still missing, a request toast is shown
                // and the method returns without weighing.
                if (weighingActivity.hasScanPermissions()) {
                    String[] strArr2 = Build.VERSION.SDK_INT >= 31 ? new String[]{"android.permission.BLUETOOTH_SCAN", "android.permission.BLUETOOTH_CONNECT"} : new String[]{"android.permission.ACCESS_FINE_LOCATION"};
                    int length2 = strArr2.length;
                    while (index < length2) {
                        if (ContextCompat.checkSelfPermission(weighingActivity, strArr2[index]) != 0) {
                            String string = weighingActivity.getString(R.string.iot_permission_request_permission_toast);
                            Handler handler = ToastHelper.handler;
                            ToastHelper.showText(weighingActivity, string, StatusLevel.INFO);
                            return;
                        }
                        index++;
                    }
                    weighingActivity.startWeighing();
                    return;
                }
                return;
            }
            case 15: {
                ScanCameraActivity scanActivity = (ScanCameraActivity) source;
                Uri result3 = (Uri) output;
                // Once the scan screen has finished with an error, a late picker result is
                // dropped.
                if (!scanActivity.finishedWithError) {
                    // A null Uri means nothing was picked; the toast is shown and the camera
                    // controller records that the missing-image message was shown.
                    if (result3 == null) {
                        Handler handler = ToastHelper.handler;
                        ToastHelper.show(scanActivity, R.string.common_scan_image_missing, StatusLevel.INFO);
                        scanActivity.cameraController.imageMissingShown = true;
                        return;
                    }
                    // The album button is disabled before the decode coroutine starts, so it
                    // cannot be tapped again while that coroutine runs with the chosen Uri.
                    scanActivity.pickerOpened = true;
                    View findViewById = scanActivity.findViewById(R.id.common_scan_album);
                    if (findViewById != null) {
                        findViewById.setEnabled(false);
                    }
                    CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(scanActivity), null, null, new CoroutineRunner(scanActivity, result3, null, 19), 3);
                    return;
                }
                return;
            }
            case 23: {
                UserMineFeedbackSubmitActivity submitActivity = (UserMineFeedbackSubmitActivity) source;
                Map permissions = (Map) output;
                int defaultMode = UserMineFeedbackSubmitActivity.DEFAULT_MODE;
                int sdkInt = Build.VERSION.SDK_INT;
                // Partial media access granted on Android 14+ is enough to pick images
                if (sdkInt < 34 || !ObjectUtils.areEqual(permissions.get("android.permission.READ_MEDIA_VISUAL_USER_SELECTED"), Boolean.TRUE)) {
                    // The permissions required for full image access depend on the API level: 34
                    // and up asks for READ_MEDIA_IMAGES plus the user-selected grant, 33 asks for
                    // READ_MEDIA_IMAGES, and older versions ask for READ_EXTERNAL_STORAGE.
                    String[] feedbackImagePermissions;
                    if (sdkInt >= 34) {
                        feedbackImagePermissions = new String[]{"android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VISUAL_USER_SELECTED"};
                    } else if (sdkInt >= 33) {
                        feedbackImagePermissions = new String[]{"android.permission.READ_MEDIA_IMAGES"};
                    } else {
                        feedbackImagePermissions = new String[]{"android.permission.READ_EXTERNAL_STORAGE"};
                    }
                    // The user-selected grant was already handled by the check above, so it is
                    // filtered out, and only the remaining permissions must each map to TRUE in
                    // the result.
                    ArrayList arrayList = new ArrayList();
                    int length3 = feedbackImagePermissions.length;
                    for (int i = 0; i < length3; i++) {
                        String str = feedbackImagePermissions[i];
                        if (!ObjectUtils.areEqual(str, "android.permission.READ_MEDIA_VISUAL_USER_SELECTED")) {
                            arrayList.add(str);
                        }
                    }
                    if (!arrayList.isEmpty()) {
                        int size = arrayList.size();
                        while (true) {
                            if (index < size) {
                                // A permission missing from the map gives null, which fails the
                                // TRUE comparison and counts as denied. For example, on API 33 a
                                // result of {READ_MEDIA_IMAGES: false} breaks at index 0 and shows
                                // the denial toast.
                                if (!ObjectUtils.areEqual(permissions.get((String) arrayList.get(index)), Boolean.TRUE)) {
                                    break;
                                }
                                index++;
                            } else {
                                submitActivity.pickImages();
                                return;
                            }
                        }
                        // pickingImages is cleared before the denial toast, so the pick attempt
                        // does not stay marked as running after the refusal.
                        submitActivity.pickingImages = false;
                        submitActivity.showToast(R.string.user_mine_feedback_storage_permission_denied);
                        return;
                    }
                }
                submitActivity.pickImages();
                return;
            }
            case 24: {
                StoragePermissionFragment fragment = (StoragePermissionFragment) source;
                Boolean granted = (Boolean) output;
                // On a grant the save goes ahead; on a refusal the failure toast is shown only
                // while the fragment still has a context, so a detached fragment fails without any
                // message.
                if (granted.booleanValue()) {
                    fragment.onSaveSuccess();
                    return;
                }
                Context context = fragment.getContext();
                if (context != null) {
                    Handler handler = ToastHelper.handler;
                    ToastHelper.show(context, R.string.user_mine_order_code_save_failed, StatusLevel.INFO);
                    return;
                }
                return;
            }
            default: {
                VideoPlayActivity videoActivity = (VideoPlayActivity) source;
                ActivityResult result4 = (ActivityResult) output;
                int initialState = VideoPlayActivity.INITIAL_STATE;
                // Only RESULT_OK with a non-blank JSON extra continues; a missing intent, a
                // missing extra and a blank string all end the method without touching state.
                if (result4.getResultCode() != -1) {
                    return;
                }
                Intent data = result4.getData();
                String json = data != null ? data.getStringExtra("content_detail_extra_fullscreen_result") : null;
                if (json == null) {
                    json = "";
                }
                if (StringHelper.isBlank(json)) {
                    return;
                }
                Object parsed;
                // Any Gson error is wrapped in a Failure and then turned into null, so malformed
                // JSON ends handling quietly instead of crashing the activity.
                try {
                    parsed = (VideoFullscreenResult) new Gson().fromJson(json, VideoFullscreenResult.class);
                } catch (Throwable th) {
                    parsed = new Failure(th);
                }
                VideoFullscreenResult videoFullscreenResult = (VideoFullscreenResult) (parsed instanceof Failure ? null : parsed);
                if (videoFullscreenResult != null) {
                    // These playback fields are reset only when the result parsed; they are set
                    // before the state update and the control refresh below.
                    videoActivity.lastVideoId = null;
                    videoActivity.currentTitle = "";
                    videoActivity.playing = true;
                    videoActivity.autoPlayEnabled = false;
                    VideoCollectionViewModel viewModel = videoActivity.getViewModel();
                    long videoId = videoFullscreenResult.getVideoId();
                    long progressMs = videoFullscreenResult.getProgressMs();
                    QualityLevel selectedQuality = videoFullscreenResult.getSelectedQuality();
                    boolean isReplayOnPortrait = videoFullscreenResult.isReplayOnPortrait();
                    boolean isLiked = videoFullscreenResult.isLiked();
                    boolean isFavorited = videoFullscreenResult.isFavorited();
                    int likeCount = videoFullscreenResult.getLikeCount();
                    int favoriteCount = videoFullscreenResult.getFavoriteCount();
                    int commentCount = videoFullscreenResult.getCommentCount();
                    Iterable playlist = videoFullscreenResult.getPlaylist();
                    kotlinx.coroutines.flow.MutableStateFlow uiState = viewModel.uiState;
                    VideoPlayUiState currentState = (VideoPlayUiState) uiState.getValue();
                    // Linear search for the returned video in the current list; index becomes -1
                    // when it is absent. In that case uiState is left unchanged, but the controls
                    // are still refreshed.
                    Iterator it = currentState.videos.iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            index = -1;
                            break;
                        }
                        if (((VideoItemUiModel) it.next()).videoId == videoId) {
                            break;
                        }
                        index++;
                    }
                    if (index >= 0) {
                        VideoItemUiModel currentModel = (VideoItemUiModel) currentState.videos.get(index);
                        long durationMs = currentModel.durationMs;
                        long itemId = currentModel.videoId;
                        // The upper bound for progress is the item's duration if positive, else
                        // the state's duration if positive, else 180000 ms.
                        Long l = durationMs > 0 ? Long.valueOf(durationMs) : null;
                        long clampProgress;
                        if (l != null) {
                            clampProgress = l.longValue();
                        } else {
                            long defaultDurationMs = currentState.durationMs;
                            Long l2 = defaultDurationMs > 0 ? Long.valueOf(defaultDurationMs) : null;
                            clampProgress = l2 != null ? l2.longValue() : 180000L;
                        }
                        // Replay-on-portrait restarts at 0; otherwise progress is clamped to [0,
                        // bound]. For example, with both durations 0 the bound is 180000, so
                        // progressMs 200000 becomes 180000 and -5 becomes 0.
                        long progress = isReplayOnPortrait ? 0L : CoroutineUtils.clamp(progressMs, 0L, clampProgress);
                        Object expected;
                        VideoPlayUiState updated;
                        // Compare-and-set loop: the new state is rebuilt from the latest value and
                        // retried if another writer changed uiState in between, so a concurrent
                        // update is not overwritten.
                        do {
                            expected = uiState.getValue();
                            VideoPlayUiState updateState = (VideoPlayUiState) expected;
                            // The map is sized from the playlist length, or 10 when the playlist
                            // is not a Collection, with a floor of 16 buckets.
                            int capacity = CommonUtils.mapCapacity(CollectionsKt.collectionSizeOrDefault(playlist, 10));
                            if (capacity < 16) {
                                capacity = 16;
                            }
                            // Playlist items are keyed by video id; if an id repeats, the later
                            // item wins.
                            LinkedHashMap update = new LinkedHashMap(capacity);
                            for (Object item : playlist) {
                                update.put(((VideoFullscreenItem) item).getVideoId(), item);
                            }
                            Iterable videos = updateState.videos;
                            ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(videos, 10));
                            // Videos found in the full-screen playlist take that item's progress,
                            // like, favorite and comment values. The current video, if absent from
                            // the playlist, gets progress 0 and the top-level like, favorite and
                            // comment values. All other videos are kept as they are.
                            for (VideoItemUiModel videoItemUiModel : (Iterable<VideoItemUiModel>) videos) {
                                VideoFullscreenItem videoFullscreenItem = (VideoFullscreenItem) update.get(videoItemUiModel.videoId);
                                if (videoFullscreenItem != null) {
                                    videoItemUiModel = VideoItemUiModel.copy(videoItemUiModel, videoFullscreenItem.getProgressMs(), videoFullscreenItem.getLiked(), videoFullscreenItem.getFavorited(), videoFullscreenItem.getLikeCount(), videoFullscreenItem.getFavoriteCount(), videoFullscreenItem.getCommentCount(), 6356479);
                                } else if (videoItemUiModel.videoId == itemId) {
                                    videoItemUiModel = VideoItemUiModel.copy(videoItemUiModel, 0L, isLiked, isFavorited, likeCount, favoriteCount, commentCount, 6356991);
                                }
                                arrayList2.add(videoItemUiModel);
                            }
                            // The new state is centred on the matched video id and its index, with
                            // the rebuilt list, the returned quality, the clamped progress and the
                            // bound computed above.
                            updated = VideoPlayUiState.copy(updateState, itemId, index, arrayList2, null, true, false, selectedQuality, progress, clampProgress, false, EmptyItemList.INSTANCE, 57543);
                        } while (!uiState.compareAndSet(expected, updated));
                        // The report uses the model and collection id from the snapshot taken
                        // before the loop, not from the state just written.
                        viewModel.reportProgress(currentModel, progress, currentState.collectionId);
                    }
                    videoActivity.refreshControls(true);
                    return;
                }
                return;
            }
        }
    }

    public MultiCallbackAdapter(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * Swipe-to-refresh handler: kind 2 reruns the life search, 22 reloads feedback, 25 reloads the
     * first supplement page, and any other kind reloads reservations.
     */
    @Override // androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
    public final void onRefresh() {
        int kind = this.kind;
        Object source = this.target;
        switch (kind) {
            case 2: {
                LifeSearchActivity searchActivity = (LifeSearchActivity) source;
                int defaultValue = LifeSearchActivity.DEFAULT_VALUE;
                SearchViewModel viewModel = searchActivity.getViewModel();
                String query = viewModel.query;
                // A blank stored query falls back to the keyword currently held in the UI state,
                // so a refresh repeats the search the screen is showing.
                viewModel.search(StringHelper.isBlank(query) ? ((LifeSearchUiState) viewModel.getUiStateCollector().getValue()).keyword : query);
                return;
            }
            case 22: {
                UserMineFeedbackListActivity feedbackListActivity = (UserMineFeedbackListActivity) source;
                DateFormatCache dateFormatCache = UserMineFeedbackListActivity.config;
                feedbackListActivity.reloadFeedback();
                return;
            }
            case 25: {
                UserMineProductSupplementActivity supplementActivity = (UserMineProductSupplementActivity) source;
                int unsetIndex = UserMineProductSupplementActivity.UNSET_INDEX;
                supplementActivity.loadFirstPage();
                return;
            }
            default: {
                UserMineReservationActivity reservationActivity = (UserMineReservationActivity) source;
                // Reloads only the reservation status the screen is currently showing.
                reservationActivity.reloadForStatus(reservationActivity.currentStatus);
                return;
            }
        }
    }

    /**
     * Answers a web page's request for user info. It returns an ApiResponse2 with code -1 and a
     * reason when the activity is finishing or destroyed, has no lifecycle scope, has no logged-in
     * uid, or has no user capability. It returns null once GetUserInfoTask has been launched with
     * the callback.
     */
    @Override
    public final ApiResponse2 resolve(ActivityWebViewPair webView, String data, WebBridgeCallback callback) {
        ApiResponse2 apiResponse2;
        Long l;
        CenterUserInfoBridge centerUserInfoBridge = (CenterUserInfoBridge) this.target;
        Activity activity = webView.activity;
        // Checked first, so no scope lookup or capability call is made for an activity that is
        // going away.
        if (activity.isFinishing() || activity.isDestroyed()) {
            return new ApiResponse2(-1, null, "web container unavailable");
        }
        // bridgeAction maps the web view to a coroutine scope; a null scope means the page has no
        // usable lifecycle to run the request in.
        kotlinx.coroutines.CoroutineScope currentViewLifecycleScope = (kotlinx.coroutines.CoroutineScope) centerUserInfoBridge.bridgeAction.invoke(webView);
        if (currentViewLifecycleScope == null) {
            return new ApiResponse2(-1, null, "web lifecycle unavailable");
        }
        Object obj;
        // A throwing userInfoCache is treated the same as a missing capability: the result becomes
        // null and a warning is logged.
        try {
            obj = (ThemeAware) centerUserInfoBridge.userInfoCache.invoke();
        } catch (Throwable th) {
            obj = new Failure(th);
        }
        ThemeAware authCapability = (ThemeAware) (obj instanceof Failure ? null : obj);
        LogLevel logLevel = LogLevel.WARN;
        if (authCapability == null) {
            CopyOnWriteArrayList loggers = Quill.sinks;
            // The warning is dispatched only when some sink accepts WARN for the "UserWebBridge"
            // tag.
            ArrayList targets = Quill.sinksFor(logLevel, "UserWebBridge");
            if (!targets.isEmpty()) {
                Quill.dispatch(targets, logLevel, "UserWebBridge", null, "AuthCapability is unavailable.");
            }
            l = null;
        } else if (ThemeAware.isThemeActive()) {
            CenterSessionManager.INSTANCE.getClass();
            l = CenterSessionManager.getCurrentUid();
        } else {
            l = null;
        }
        if (l != null) {
            final long longValue = l.longValue();
            Object obj3;
            // The same catch-and-null pattern guards tokenCache, so a failure here yields "user
            // capability unavailable" instead of an exception.
            try {
                obj3 = (ReadableMarker) centerUserInfoBridge.tokenCache.invoke();
            } catch (Throwable th2) {
                obj3 = new Failure(th2);
            }
            ReadableMarker readableMarker = (ReadableMarker) (obj3 instanceof Failure ? null : obj3);
            if (readableMarker == null) {
                CopyOnWriteArrayList loggers2 = Quill.sinks;
                ArrayList targets2 = Quill.sinksFor(logLevel, "UserWebBridge");
                if (!targets2.isEmpty()) {
                    Quill.dispatch(targets2, logLevel, "UserWebBridge", null, "UserCapability is unavailable.");
                }
                apiResponse2 = new ApiResponse2(-1, null, "user capability unavailable");
            } else {
                // The task receives the bridge, the callback, the capability and the uid, and runs
                // in the web view's lifecycle scope.
                CoroutineLauncher.launch(currentViewLifecycleScope, null, null, new GetUserInfoTask(centerUserInfoBridge, callback, readableMarker, longValue, null), 3);
                apiResponse2 = null;
            }
            return apiResponse2;
        }
        return new ApiResponse2(-1, null, "login required");
    }

    /**
     * Every call throws IllegalStateException with the kind in its message; no kind returns a
     * value.
     */
    @Override
    public final Object get_2() {
        // kinds 0, 6, 7, 8 and the rest: the ad SDKs' own lambdas, left out
        throw new IllegalStateException("MultiCallbackAdapter lazy value kind " + this.kind);
    }

    /**
     * Unconditionally throws, so this object must not be given to
     * CallbackToFutureAdapter.getFuture.
     */
    @Override // androidx.concurrent.futures.CallbackToFutureAdapter.Resolver
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        // CameraX's own lambda (LiveDataObservable), left out
        throw new IllegalStateException("MultiCallbackAdapter resolver");
    }

    /**
     * Unconditionally throws on any transformation update.
     */
    @Override // androidx.camera.core.SurfaceRequest.TransformationInfoListener
    public final void onTransformationInfoUpdate(SurfaceRequest.TransformationInfo transformationInfo) {
        // CameraX's own lambda (Recorder), left out
        throw new IllegalStateException("MultiCallbackAdapter transformation info");
    }

    /**
     * Unconditionally throws when the cancellation signal fires.
     */
    @Override // androidx.core.os.CancellationSignal.OnCancelListener
    public final void onCancel() {
        // AndroidX Fragment's own lambda (SpecialEffectsController), left out
        throw new IllegalStateException("MultiCallbackAdapter cancel");
    }

    /**
     * Builds the log message by passing the target, which must be a LocalDNS, to LocalDNS.b.
     */
    @Override // com.ss.mediakit.medialoader.AVMDLLog.LogMessageSupplier
    public final String get() {
        return LocalDNS.b((LocalDNS) this.target);
    }

    /**
     * Kind 18 sends the preload result code and message to StrategyManager1.a; every other kind
     * sends them to StrategyPreload.a, with the target cast to match.
     */
    @Override // com.ss.ttvideoengine.strategy.preload.PreloadListener
    public final void onResult(int i, String str) {
        int kind = this.kind;
        Object source = this.target;
        switch (kind) {
            case 18:
                StrategyManager1.a((StrategyManager1) source, i, str);
                return;
            default:
                StrategyPreload.a((StrategyPreload) source, i, str);
                return;
        }
    }

    /**
     * Forwards both surfaces to TTVideoEngineImpl.f and returns that method's int unchanged.
     */
    @Override // com.ss.texturerender.VideoSurface.OnSetSurfaceListener
    public final int onSetSurface(VideoSurface surface, Surface surface2) {
        return TTVideoEngineImpl.f((TTVideoEngineImpl) this.target, surface, surface2);
    }

    /**
     * Switches to the tenant named by "tenant_id" in the fragment result; a missing key becomes ""
     * and matches no tenant unless one has an empty id.
     */
    @Override // androidx.fragment.app.FragmentResultListener
    public final void onFragmentResult(String requestKey, Bundle result) {
        UserMineSwitchTenantActivity switchActivity = (UserMineSwitchTenantActivity) this.target;
        int initialState = UserMineSwitchTenantActivity.INITIAL_STATE;
        String string = result.getString("tenant_id");
        if (string == null) {
            string = "";
        }
        TenantSwitchAdapter tenantSwitchAdapter = switchActivity.tenantAdapter;
        ArrayList items = tenantSwitchAdapter.items;
        int size = items.size();
        int position = 0;
        Object next;
        // The index is advanced before the id test, so on exit next holds the first tenant with a
        // matching id; if none matches, next is null.
        do {
            if (position >= size) {
                next = null;
                break;
            }
            next = items.get(position);
            position++;
        } while (!ObjectUtils.areEqual(((UserMineTenant) next).tenantId, string));
        UserMineTenant userMineTenant = (UserMineTenant) next;
        // A switch starts only for a tenant that was found, is not already selected, and only when
        // no switch is running. switchInProgress is set before the launch, so a repeated result is
        // ignored until it is cleared, and the previous tenant id is captured first.
        if (userMineTenant != null && !userMineTenant.selected && !switchActivity.switchInProgress) {
            String str = switchActivity.currentTenantId;
            switchActivity.switchInProgress = true;
            CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(switchActivity), null, null, new SwitchTenantTask(switchActivity, userMineTenant, str, null), 3);
        }
    }

    /**
     * The target is an AtomicBoolean shared with the login helper. A null agreement list becomes
     * an empty list, and the privacy dialog is given a function that calls login() on the click
     * callback.
     */
    @Override // cn.jiguang.verifysdk.api.JVerifyLoginBtClickListener
    public final void onClicked(Context context, Activity activity, List list, JVerifyLoginBtClickCallback jVerifyLoginBtClickCallback) {
        AtomicBoolean preAuthSucceeded = (AtomicBoolean) this.target;
        OneClickAuthHelper oneClickAuthHelper = OneClickAuthHelper.INSTANCE;
        if (list == null) {
            list = EmptyItemList.INSTANCE;
        }
        oneClickAuthHelper.showPrivacyDialog(activity, list, preAuthSucceeded, new AdActiveFunction(0, jVerifyLoginBtClickCallback, JVerifyLoginBtClickCallback.class, "login", "login()V", 0, 9));
    }
}

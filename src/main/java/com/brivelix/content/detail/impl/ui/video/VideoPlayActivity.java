/*
 * Runs a full-screen video screen with vertical paging. onCreate binds every view, wires the
 * pager, the controls and the seek bar, starts two lifecycle collectors and asks the shared
 * VideoCollectionViewModel to load one of four entry modes read from the intent. Model states
 * reach the page adapter through applyListState and reach the VolcVideoPlayer through
 * handleStateUpdate and applyMedia. Three cancellable jobs (progress, playback loop and panel)
 * live in fields and must be cancelled before they are relaunched or torn down. onPause saves
 * progress and stops everything, onResume may resume playback, and onDestroy releases the player
 * and resets the model's playback state.
 */
package com.brivelix.content.detail.impl.ui.video;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewCompat;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.brivelix.common.ui.view.CommonStatusBarSpacerView;
import com.wh.yuyabo.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.ScanResultParser;
import unnamed.CollectionUtils;
import unnamed.PlayerEventCallback;
import kotlin.coroutines.Continuation;
import unnamed.MultiCallbackAdapter;
import unnamed.VideoItemUiModel;
import unnamed.DispatchWrapper;
import unnamed.SuspendTaskContinuation2;
import unnamed.VideoPlayUiState;
import unnamed.LoadingDialog2;
import unnamed.ArticleVideoReporter;
import unnamed.StringUtils;
import unnamed.CoroutineUtils;
import unnamed.VideoCommentSection;
import unnamed.ObjectUtils;
import unnamed.LazyValue2;
import unnamed.VideoCollectionViewModel;
import unnamed.ContentLoader;
import unnamed.VideoPageAdapter;
import unnamed.VideoLiveCommentsPrefsAction;
import unnamed.QualityLevel;
import unnamed.VolcVideoPlayer;
import unnamed.LambdaDispatcher;
import unnamed.DelayedTaskLambda;
import unnamed.VideoPlayClickHandler;
import unnamed.VideoPlayBinding;
import unnamed.ClassRef;
import unnamed.VideoPlayCoroutine;
import kotlinx.coroutines.Job;
import unnamed.BaseEdgeToEdgeActivity2;
import unnamed.VideoPlayRepeatLambda;
import unnamed.VideoPlayLifecycleCollector;
import unnamed.VideoPlayViewModelFactory;
import unnamed.VideoPlayStoreSupplier;
import unnamed.VideoPageChangeCallback;
import unnamed.ErrorThrower;
import unnamed.OnSeekBarChangeListener;
import kotlinx.coroutines.flow.MutableStateFlow;
import unnamed.CoroutineLauncher;
import unnamed.ContinuationDispatcher;

/**
 * Most methods read binding, playerController or liveCommentBinder, which stay null until onCreate
 * has run. Every access checks the field and throws through ObjectUtils.throwUninitialized instead
 * of returning. Calling these methods before onCreate completes, or after onCreate failed,
 * therefore ends in an exception and never in a silent no-op. Helper objects such as click
 * handlers, collectors and the page callback are constructed with this activity.
 */
public final class VideoPlayActivity extends BaseEdgeToEdgeActivity2 {

    // ─── VideoPlayViewModel access ──────────────────────────────────────
    public final ViewModelLazy viewModelLazy;

    // ─── Video player controller ────────────────────────────────────────
    public VolcVideoPlayer playerController;

    // Coroutine jobs
    public Job progressJob;
    /**
     * Like progressJob above, this holds a coroutine handle that is non-null only while the
     * coroutine may still run. startPlaybackLoop checks it to avoid a second loop, and
     * cancelPlaybackJob cancels it and clears it.
     */
    public Job playbackJob;

    // Dialogs
    public LoadingDialog2 primaryDialog;
    /**
     * Dismissed and nulled in onDestroy together with primaryDialog, so no dialog window is left
     * attached to a finishing activity.
     */
    public LoadingDialog2 secondaryDialog;

    // Live comments binder
    public VideoCommentSection liveCommentBinder;

    // ─── State ──────────────────────────────────────────────────────────
    public VideoPlayUiState playState;
    public boolean hasInitialized;
    /**
     * Mirrored into the page adapter by applyListState. It starts true. setPanelVisible changes it
     * only when the new value differs, and cancels panelJob when it turns false.
     */
    public boolean panelVisible;
    /**
     * Set true by refreshControls, and the constructor also starts it as true.
     */
    public boolean controlsVisible;
    /**
     * Gate read by handleStateUpdate before it starts the playback loop, and by onPause when it
     * decides whether to resume later. Every shown path that pauses playback or loads a new source
     * sets it back to false.
     */
    public boolean autoPlayEnabled;
    /**
     * Play flag this activity last applied to playerController. applyMedia compares it with the
     * incoming isPlaying so that play or pause is issued only when the requested flag changes.
     * togglePlayPause and onPause write it directly.
     */
    public boolean playing;
    /**
     * Together with currentTitle, this identifies the source last handed to prepare. applyMedia
     * prepares again whenever the video id or the picked URL differs. Because it starts null, the
     * first current video always triggers a prepare.
     */
    public Long lastVideoId;
    /**
     * Holds the URL that pickVideoUrl returned for the last prepared source. A quality change that
     * yields a different URL for the same video id therefore counts as a new source.
     */
    public String currentTitle;

    /**
     * Registered on the pager in onCreate and unregistered in onDestroy, before the adapter is
     * cleared.
     */
    public final VideoPageChangeCallback pageChangeCallback;
    /**
     * Set as the pager's adapter in onCreate and detached in onDestroy. applyListState is the only
     * shown code that writes its items, selectedId and selectable fields and chooses how
     * the adapter is notified.
     */
    public final VideoPageAdapter videoPagerAdapter;
    public final LazyValue2 commentLoader;

    /**
     * Runs before onCreate, so it only builds objects that need no views: the initial ui state,
     * the lazy model, the adapter and the page callback. The views, the player and the comment
     * binder wait for onCreate.
     */
    public VideoPlayActivity() {
        super();
        // The initial state, used before any model emission arrives, has no current video id and
        // no error text.
        this.playState = new VideoPlayUiState(null, null, null, null, 0, null, null, false, 0L, 131071);
        // Both visibility flags start true. The first applyListState therefore pushes a visible
        // panel to the adapter, and the setPanelVisible(true) call in applyMedia does nothing for
        // the first video.
        this.panelVisible = true;
        this.controlsVisible = true;
        this.currentTitle = "";
        // The androidx ViewModelLazy constructor takes the model class and then producers for the
        // ViewModelStore, the factory and the creation extras, in that order. Swapping the two
        // VideoPlayStoreSupplier instances would put a store producer where the extras producer is
        // expected.
        this.viewModelLazy = new ViewModelLazy(
                ClassRef.of(VideoCollectionViewModel.class),
                new VideoPlayStoreSupplier(this, 0),
                new VideoPlayViewModelFactory(this),
                new VideoPlayStoreSupplier(this, 1)
        );
        this.commentLoader = new LazyValue2(new VideoLiveCommentsPrefsAction(this, 0));
        // The adapter receives two callbacks bound to this activity. Its page list, current id and
        // panel flag are not passed here; applyListState pushes them later.
        this.videoPagerAdapter = new VideoPageAdapter(
                new VideoLiveCommentsPrefsAction(this, 1),
                new ContinuationDispatcher(this, 7)
        );
        this.pageChangeCallback = new VideoPageChangeCallback(this);
    }

    public static final int INITIAL_STATE = 0;
    public boolean hasPendingAction = false;

    /**
     * handleStateUpdate touches the player only when the incoming currentVideoId equals this id.
     * While it is null, every state update is ignored for playback.
     */
    public Long handledVideoId;
    public Long savedPosition;
    /**
     * Computed in onPause from autoPlayEnabled before that flag is cleared. onResume consumes it
     * once to ask the model to resume playback.
     */
    public boolean shouldResumePlayback;
    public boolean hasPendingState;

    /**
     * Assigned once in onCreate, and only after every required child view was found. If any lookup
     * fails, onCreate throws before this field is set.
     */
    public VideoPlayBinding binding;

    /**
     * registerForActivityResult has to be called before the activity reaches STARTED, and a field
     * initializer always satisfies that. The result callback is a MultiCallbackAdapter bound to
     * this activity.
     */
    public final ActivityResultLauncher settingsLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new MultiCallbackAdapter(this, 29)
    );
    /**
     * Cancelled and cleared by setPanelVisible(false), by onPause and by onDestroy.
     */
    public Job panelJob;

    /**
     * Turns milliseconds into clock text. The sub-second remainder is dropped and negative input
     * is clamped to zero. Hours appear only when they are non-zero, and minutes and seconds are
     * always padded to two digits. For example, 3,725,000 ms is 3725 s, which is 1 h, 2 min and 5
     * s, so the result is "1:02:05". 65,000 ms gives "01:05", and -10 gives "00:00".
     */
    public static String formatTime(long j) {
        if (j < 0) {
            j = 0;
        }
        // Integer division truncates, so 59,999 ms shows as 59 seconds and is never rounded up to
        // a minute. Minutes are taken from the remainder within the hour, so they never exceed 59.
        long j10 = j / 1000;
        long j11 = j10 / 3600;
        long j12 = (j10 % 3600) / 60;
        long j13 = j10 % 60;
        if (j11 > 0) {
            return String.format("%d:%02d:%02d", Arrays.copyOf(new Object[]{Long.valueOf(j11), Long.valueOf(j12), Long.valueOf(j13)}, 3));
        }
        return String.format("%02d:%02d", Arrays.copyOf(new Object[]{Long.valueOf(j12), Long.valueOf(j13)}, 2));
    }

    /**
     * Applies a model emission to the player only when the state has settled and still describes
     * the page on screen. Each guard returns without side effects. After applyMedia, the loop
     * starts only if autoplay is on, the state asks to play and a video with no error exists. In
     * every other case any running loop is cancelled, so a paused or failing state never leaves
     * the loop alive.
     */
    public final void handleStateUpdate(VideoPlayUiState videoPlayUiState) {
        // A loading or failed state carries no playable source, so nothing is applied until the
        // load settles.
        if (videoPlayUiState.loading) {
            return;
        }
        if (videoPlayUiState.errorMessage != null) {
            return;
        }
        Long l10 = videoPlayUiState.currentVideoId;
        if (l10 == null) {
            return;
        }
        long longValue = l10.longValue();
        // Emissions for a video other than handledVideoId are dropped, and so is every emission
        // while handledVideoId is null. A late result for a video that is no longer handled cannot
        // re-prepare or restart that source.
        Long l11 = this.handledVideoId;
        if (l11 == null || l11.longValue() != longValue) {
            return;
        }
        VideoPlayBinding videoPlayBinding = this.binding;
        if (videoPlayBinding == null) {
            ObjectUtils.throwUninitialized("binding");
            throw null;
        }
        // For example, if the pager shows page 3 while the state's currentIndex is 2, the method
        // returns before touching the player. This keeps a state for one page from playing while
        // another page is visible.
        if (videoPlayBinding.pager.getCurrentItem() != videoPlayUiState.currentIndex) {
            return;
        }
        applyMedia(videoPlayUiState);
        if (this.autoPlayEnabled && videoPlayUiState.isPlaying) {
            if (videoPlayUiState.currentVideo() != null && videoPlayUiState.errorMessage == null) {
                startPlaybackLoop();
                return;
            }
        }
        // Reached when autoplay is off, playback is not requested, or there is no current video.
        // Cancelling here stops the loop from running on while the player is not playing.
        cancelPlaybackJob();
    }

    /**
     * Pushes the list, the current id and the panel flag into the page adapter with the cheapest
     * notification. It sends nothing when all three are equal, a full rebind when the list
     * differs, and two item refreshes (old and new current id) when only the id or the panel flag
     * changed. For example, with the same list and an id change from 7 to 9, it calls
     * updateActiveSurface(7) and updateActiveSurface(9). A panel flip with id 7 refreshes 7 twice.
     */
    public final void applyListState(VideoPlayUiState videoPlayUiState) {
        List<VideoItemUiModel> list = (List) videoPlayUiState.videos;
        Long l10 = videoPlayUiState.currentVideoId;
        boolean z9 = this.panelVisible;
        VideoPageAdapter videoPageAdapter = this.videoPagerAdapter;
        // The getClass calls throw NullPointerException when the adapter or the list is null,
        // before any adapter field is overwritten.
        videoPageAdapter.getClass();
        list.getClass();
        if (ObjectUtils.areEqual(videoPageAdapter.items, list)) {
            if (ObjectUtils.areEqual(videoPageAdapter.selectedId, l10)) {
                if (videoPageAdapter.selectable == z9) {
                    return;
                }
            }
        }
        // The old values must be captured before the assignments below, because the notifications
        // need both the previous and the new current id.
        List oldList = videoPageAdapter.items;
        Long oldIndex = videoPageAdapter.selectedId;
        boolean oldIsIntercepting = videoPageAdapter.selectable;
        videoPageAdapter.items = list;
        videoPageAdapter.selectedId = l10;
        videoPageAdapter.selectable = z9;
        if (!ObjectUtils.areEqual(oldList, list)) {
            // A changed list rebinds every page, which already covers any id or panel change.
            // Returning here avoids redundant item notifications.
            videoPageAdapter.notifyDataSetChanged();
            return;
        }
        if (!ObjectUtils.areEqual(oldIndex, l10) || oldIsIntercepting != z9) {
            videoPageAdapter.updateActiveSurface(oldIndex);
            videoPageAdapter.updateActiveSurface(l10);
        }
    }

    /**
     * Returns early when the value is unchanged, so the repeated setPanelVisible(true) calls from
     * applyMedia cost nothing. Hiding the panel also cancels panelJob. The current playState is
     * then sent again so the adapter's panelVisible matches, which applyListState treats as a
     * panel change and answers with item refreshes.
     */
    public final void setPanelVisible(boolean z9) {
        if (this.panelVisible == z9) {
            return;
        }
        this.panelVisible = z9;
        if (!z9) {
            Job job = this.panelJob;
            if (job != null) {
                job.cancel(null);
            }
            this.panelJob = null;
        }
        applyListState(this.playState);
    }

    /**
     * Shows the controls again from the current playState: it updates the panel visibility, the
     * icons, the time text and the adapter. With restartProgress true, the progress coroutine is
     * cancelled and launched anew; with false, it is only cancelled. togglePlayPause always passes
     * true.
     */
    public final void refreshControls(boolean restartProgress) {
        this.controlsVisible = true;
        VideoPlayBinding videoPlayBinding = this.binding;
        if (videoPlayBinding == null) {
            ObjectUtils.throwUninitialized("binding");
            throw null;
        }
        View playPanel = videoPlayBinding.playPanel;
        VideoPlayUiState currentState = this.playState;
        // The panel is shown only when the state is not loading, has no error and has a current
        // video. If any of these fails, the panel is set to GONE, which also removes it from the
        // layout.
        playPanel.setVisibility(!currentState.loading && currentState.errorMessage == null && currentState.currentVideo() != null ? View.VISIBLE : View.GONE);
        updatePlayControls(this.playState);
        applyListState(this.playState);
        if (restartProgress) {
            cancelProgressJob();
            // The old job is cancelled before the launch. Without that, the earlier coroutine
            // would keep running with no reference left, and neither onPause nor onDestroy could
            // cancel it. Because it runs in the lifecycle scope, it also ends when the activity is
            // destroyed.
            this.progressJob = CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(this), null, null, new VideoPlayCoroutine(this, null, 2), 3);
            return;
        }
        cancelProgressJob();
    }

    /**
     * Starts the playback loop coroutine in the lifecycle scope. At most one loop tracked by
     * playbackJob runs at a time.
     */
    public final void startPlaybackLoop() {
        Job job = this.playbackJob;
        // Keep a loop that is still running
        if (job != null && job.isActive()) {
            return;
        }
        // The handle is stored so that cancelPlaybackJob, which togglePlayPause, applyMedia,
        // onPause and onDestroy all call, can stop the loop.
        this.playbackJob = CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(this), null, null, new SuspendTaskContinuation2(9, this, null), 3);
    }

    /**
     * Cancels only when a job exists and always drops the reference, so repeated calls do nothing
     * further. The field is then ready for the next launch in refreshControls.
     */
    public final void cancelProgressJob() {
        Job job = this.progressJob;
        if (job != null) {
            job.cancel(null);
        }
        this.progressJob = null;
    }

    /**
     * Same contract for the playback loop. Clearing the field matters because startPlaybackLoop
     * relaunches only when the field is null or its job is inactive.
     */
    public final void cancelPlaybackJob() {
        Job job = this.playbackJob;
        if (job != null) {
            job.cancel(null);
        }
        this.playbackJob = null;
    }

    // ─── Playback controls ──────────────────────────────────────────────
    public final void togglePlayPause() {
        // Decides from the last state this activity stored rather than by asking the player. With
        // an error or no current video, the tap is ignored.
        VideoPlayUiState currentState = this.playState;
        if (currentState.errorMessage != null) {
            return;
        }
        if (currentState.currentVideo() == null) {
            return;
        }
        // The flipped flag is written to playing and passed to the model's setLoading before the
        // player is told to play or pause. If a later state carries the same isPlaying,
        // applyMedia's comparison finds no change and issues no second play or pause.
        boolean z10 = !currentState.isPlaying;
        this.playing = z10;
        getViewModel().setLoading(z10);
        if (!currentState.isPlaying) {
            VolcVideoPlayer videoPlayController = this.playerController;
            if (videoPlayController == null) {
                ObjectUtils.throwUninitialized("playerController");
                throw null;
            }
            videoPlayController.play();
        } else {
            // A manual pause also turns autoplay off and stops the loop. handleStateUpdate will
            // not start the loop again until autoPlayEnabled becomes true again.
            this.autoPlayEnabled = false;
            cancelPlaybackJob();
            VolcVideoPlayer videoPlayController2 = this.playerController;
            if (videoPlayController2 == null) {
                ObjectUtils.throwUninitialized("playerController");
                throw null;
            }
            videoPlayController2.pause();
        }
        // Passing true restarts the progress coroutine after every toggle, including after a
        // pause.
        refreshControls(true);
    }

    // ─── Media application ──────────────────────────────────────────────
    public final void applyMedia(VideoPlayUiState videoPlayUiState) {
        VideoItemUiModel currentVideo = videoPlayUiState.currentVideo();
        long position = videoPlayUiState.playbackPositionMs;
        QualityLevel selectedQuality = videoPlayUiState.selectedQuality;
        boolean isPlaying = videoPlayUiState.isPlaying;
        if (currentVideo == null) {
            return;
        }
        long videoId = currentVideo.videoId;
        String pickedUrl = currentVideo.pickVideoUrl(selectedQuality);
        Long lastVideoId = this.lastVideoId;
        // A different video id, or a different URL for the same id, counts as a new source. A null
        // lastVideoId covers the first call.
        if (lastVideoId == null || lastVideoId.longValue() != videoId || !ObjectUtils.areEqual(this.currentTitle, pickedUrl)) {
            cancelPlaybackJob();
            this.lastVideoId = videoId;
            this.currentTitle = pickedUrl;
            // For every new source, autoplay is reset and the loop is cancelled. Whether playback
            // actually starts is decided by the isPlaying argument given to prepare.
            setPanelVisible(true);
            this.playing = isPlaying;
            this.autoPlayEnabled = false;
            long duration = videoPlayUiState.durationMs;
            if (duration > 0) {
                long clampedPosition = position >= 0 ? position : 0;
                StringBuilder sb2 = new StringBuilder();
                sb2.append((clampedPosition * 100) / duration);
                sb2.append("%");
            }
            StringBuilder sb3 = new StringBuilder();
            sb3.append(selectedQuality);
            sb3.toString();
            VolcVideoPlayer videoPlayController = this.playerController;
            if (videoPlayController == null) {
                ObjectUtils.throwUninitialized("playerController");
                throw null;
            }
            // The state's playbackPositionMs is the start point, so a re-prepared source, for
            // example after a quality switch, continues from that position and not from zero.
            videoPlayController.prepare(position, pickedUrl, isPlaying);
            return;
        }
        // With the source unchanged, the player is touched only when the requested flag differs
        // from the one last applied. Repeated emissions of the same state therefore never issue
        // play or pause again.
        if (this.playing != isPlaying) {
            this.playing = isPlaying;
            if (isPlaying) {
                VolcVideoPlayer videoPlayController2 = this.playerController;
                if (videoPlayController2 == null) {
                    ObjectUtils.throwUninitialized("playerController");
                    throw null;
                }
                videoPlayController2.play();
                return;
            }
            // This pause path matches togglePlayPause: autoplay is turned off and the loop is
            // cancelled before pause is called.
            this.autoPlayEnabled = false;
            cancelPlaybackJob();
            VolcVideoPlayer videoPlayController3 = this.playerController;
            if (videoPlayController3 == null) {
                ObjectUtils.throwUninitialized("playerController");
                throw null;
            }
            videoPlayController3.pause();
        }
    }

    /**
     * Both bar appearance hooks here return false, so the base edge-to-edge activity never asks
     * for light system bars on this screen.
     */
    @Override
    public final boolean isLightNavigationBar() {
        return false;
    }

    @Override
    public final boolean isLightStatusBar() {
        return false;
    }

    // ─── ViewModel access ──────────────────────────────────────────────
    @Override
    public final VideoCollectionViewModel getViewModel() {
        // Casts the lazily created model. ViewModelLazy caches the instance after the first call,
        // so repeated calls in one method return the same object.
        return (VideoCollectionViewModel) viewModelLazy.getValue();
    }

    // ─── Intent extras reading ─────────────────────────────────────────
    public final long readIdExtra(String key) {
        // Reads the id as a long first. A Bundle returns the default 0 when the extra is absent or
        // stored as another type, so any result of 0 or less falls back to an int read of the same
        // key. For example, an Integer extra 42 gives 0 from the long read and then 42; a Long 42
        // is returned directly. An absent key gives 0, which callers reject with their own checks
        // for 0 or less.
        Long l10 = getIntent().getLongExtra(key, 0L);
        if (l10 <= 0) {
            l10 = null;
        }
        return l10 != null ? l10.longValue() : getIntent().getIntExtra(key, 0);
    }

    // ─── Play controls UI ──────────────────────────────────────────────
    public final void updatePlayControls(VideoPlayUiState videoPlayUiState) {
        // The icon and the description both follow isPlaying: while playing, the button offers
        // pause, and otherwise it offers play.
        int iconRes;
        int descRes;
        if (videoPlayUiState.isPlaying) {
            iconRes = R.drawable.content_detail_ic_state_pause;
            descRes = R.string.content_detail_video_pause;
        } else {
            iconRes = R.drawable.content_detail_ic_state_play;
            descRes = R.string.content_detail_video_play;
        }
        VideoPlayBinding videoPlayBinding = binding;
        if (videoPlayBinding == null) {
            ObjectUtils.throwUninitialized("binding");
            throw null;
        }
        videoPlayBinding.playAction.setImageResource(iconRes);
        VideoPlayBinding videoPlayBinding2 = binding;
        if (videoPlayBinding2 == null) {
            ObjectUtils.throwUninitialized("binding");
            throw null;
        }
        videoPlayBinding2.playAction.setContentDescription(getString(descRes));
        VideoPlayBinding videoPlayBinding3 = binding;
        if (videoPlayBinding3 == null) {
            ObjectUtils.throwUninitialized("binding");
            throw null;
        }
        // The play panel gets the same description as the button, so accessibility services
        // announce the same action for both tap targets.
        videoPlayBinding3.playPanel.setContentDescription(getString(descRes));
        VideoPlayBinding videoPlayBinding4 = binding;
        if (videoPlayBinding4 == null) {
            ObjectUtils.throwUninitialized("binding");
            throw null;
        }
        // Position and duration both go through formatTime and fill a two-argument string
        // resource. For example, 65,000 ms and 3,725,000 ms become "01:05" and "1:02:05".
        videoPlayBinding4.playPanelTime.setText(getString(R.string.content_detail_video_fullscreen_time, formatTime(videoPlayUiState.playbackPositionMs), formatTime(videoPlayUiState.durationMs)));
    }

    // ═══════════════════════════════════════════════════════════════════
    // LIFECYCLE
    // ═══════════════════════════════════════════════════════════════════

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        String entryMode;
        super.onCreate(savedInstanceState);
        // Inflated without a parent. It becomes the content view only after every child lookup
        // below has succeeded.
        View view = getLayoutInflater().inflate(R.layout.content_detail_activity_video_play, null, false);
        // id always holds the view currently being looked up and is reassigned before each lookup.
        // When a lookup returns null, the nested ifs fall through to the throw at the end of the
        // method, which names the first view that was not found.
        int id = R.id.content_detail_video_back;
        ImageButton back = (ImageButton) ViewBindings.findChildViewById(view, R.id.content_detail_video_back);
        if (back != null) {
            id = R.id.content_detail_video_bottom_panel;
            LinearLayout bottomPanel = (LinearLayout) ViewBindings.findChildViewById(view, R.id.content_detail_video_bottom_panel);
            if (bottomPanel != null) {
                id = R.id.content_detail_video_collection_arrow;
                // Some views are only checked for presence and are not kept. The binding never
                // receives them, but their absence still aborts creation.
                if ((ImageView) ViewBindings.findChildViewById(view, R.id.content_detail_video_collection_arrow) != null) {
                    id = R.id.content_detail_video_collection_entry;
                    LinearLayout collectionEntry = (LinearLayout) ViewBindings.findChildViewById(view, R.id.content_detail_video_collection_entry);
                    if (collectionEntry != null) {
                        id = R.id.content_detail_video_collection_icon;
                        if ((ImageView) ViewBindings.findChildViewById(view, R.id.content_detail_video_collection_icon) != null) {
                            id = R.id.content_detail_video_collection_index;
                            TextView collectionIndex = (TextView) ViewBindings.findChildViewById(view, R.id.content_detail_video_collection_index);
                            if (collectionIndex != null) {
                                id = R.id.content_detail_video_collection_title;
                                TextView collectionTitle = (TextView) ViewBindings.findChildViewById(view, R.id.content_detail_video_collection_title);
                                if (collectionTitle != null) {
                                    id = R.id.content_detail_video_comment;
                                    LinearLayout commentEntry = (LinearLayout) ViewBindings.findChildViewById(view, R.id.content_detail_video_comment);
                                    if (commentEntry != null) {
                                        id = R.id.content_detail_video_comment_count;
                                        TextView commentCount = (TextView) ViewBindings.findChildViewById(view, R.id.content_detail_video_comment_count);
                                        if (commentCount != null) {
                                            id = R.id.content_detail_video_comment_icon;
                                            if ((ImageView) ViewBindings.findChildViewById(view, R.id.content_detail_video_comment_icon) != null) {
                                                id = R.id.content_detail_video_current_time;
                                                TextView currentTime = (TextView) ViewBindings.findChildViewById(view, R.id.content_detail_video_current_time);
                                                if (currentTime != null) {
                                                    id = R.id.content_detail_video_duration_time;
                                                    TextView durationTime = (TextView) ViewBindings.findChildViewById(view, R.id.content_detail_video_duration_time);
                                                    if (durationTime != null) {
                                                        id = R.id.content_detail_video_error;
                                                        TextView errorView = (TextView) ViewBindings.findChildViewById(view, R.id.content_detail_video_error);
                                                        if (errorView != null) {
                                                            id = R.id.content_detail_video_favorite;
                                                            LinearLayout favoriteEntry = (LinearLayout) ViewBindings.findChildViewById(view, R.id.content_detail_video_favorite);
                                                            if (favoriteEntry != null) {
                                                                id = R.id.content_detail_video_favorite_count;
                                                                TextView favoriteCount = (TextView) ViewBindings.findChildViewById(view, R.id.content_detail_video_favorite_count);
                                                                if (favoriteCount != null) {
                                                                    id = R.id.content_detail_video_favorite_icon;
                                                                    ImageView favoriteIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.content_detail_video_favorite_icon);
                                                                    if (favoriteIcon != null) {
                                                                        id = R.id.content_detail_video_fullscreen;
                                                                        ImageButton fullscreen = (ImageButton) ViewBindings.findChildViewById(view, R.id.content_detail_video_fullscreen);
                                                                        if (fullscreen != null) {
                                                                            id = R.id.content_detail_video_interaction_bar;
                                                                            LinearLayout interactionBar = (LinearLayout) ViewBindings.findChildViewById(view, R.id.content_detail_video_interaction_bar);
                                                                            if (interactionBar != null) {
                                                                                id = R.id.content_detail_video_like;
                                                                                LinearLayout likeEntry = (LinearLayout) ViewBindings.findChildViewById(view, R.id.content_detail_video_like);
                                                                                if (likeEntry != null) {
                                                                                    id = R.id.content_detail_video_like_count;
                                                                                    TextView likeCount = (TextView) ViewBindings.findChildViewById(view, R.id.content_detail_video_like_count);
                                                                                    if (likeCount != null) {
                                                                                        id = R.id.content_detail_video_like_icon;
                                                                                        ImageView likeIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.content_detail_video_like_icon);
                                                                                        if (likeIcon != null) {
                                                                                            id = R.id.content_detail_video_live_comments;
                                                                                            RecyclerView liveComments = (RecyclerView) ViewBindings.findChildViewById(view, R.id.content_detail_video_live_comments);
                                                                                            if (liveComments != null) {
                                                                                                id = R.id.content_detail_video_loading;
                                                                                                ProgressBar loading = (ProgressBar) ViewBindings.findChildViewById(view, R.id.content_detail_video_loading);
                                                                                                if (loading != null) {
                                                                                                    id = R.id.content_detail_video_meta;
                                                                                                    TextView meta = (TextView) ViewBindings.findChildViewById(view, R.id.content_detail_video_meta);
                                                                                                    if (meta != null) {
                                                                                                        id = R.id.content_detail_video_pager;
                                                                                                        ViewPager2 pager = (ViewPager2) ViewBindings.findChildViewById(view, R.id.content_detail_video_pager);
                                                                                                        if (pager != null) {
                                                                                                            id = R.id.content_detail_video_play_action;
                                                                                                            ImageButton playAction = (ImageButton) ViewBindings.findChildViewById(view, R.id.content_detail_video_play_action);
                                                                                                            if (playAction != null) {
                                                                                                                id = R.id.content_detail_video_play_panel;
                                                                                                                LinearLayout playPanel = (LinearLayout) ViewBindings.findChildViewById(view, R.id.content_detail_video_play_panel);
                                                                                                                if (playPanel != null) {
                                                                                                                    id = R.id.content_detail_video_play_panel_time;
                                                                                                                    TextView playPanelTime = (TextView) ViewBindings.findChildViewById(view, R.id.content_detail_video_play_panel_time);
                                                                                                                    if (playPanelTime != null) {
                                                                                                                        id = R.id.content_detail_video_progress;
                                                                                                                        SeekBar progress = (SeekBar) ViewBindings.findChildViewById(view, R.id.content_detail_video_progress);
                                                                                                                        if (progress != null) {
                                                                                                                            id = R.id.content_detail_video_progress_row;
                                                                                                                            if ((LinearLayout) ViewBindings.findChildViewById(view, R.id.content_detail_video_progress_row) != null) {
                                                                                                                                id = R.id.content_detail_video_quality;
                                                                                                                                TextView qualityBadge = (TextView) ViewBindings.findChildViewById(view, R.id.content_detail_video_quality);
                                                                                                                                if (qualityBadge != null) {
                                                                                                                                    // The inflated root is cast to ConstraintLayout and
                                                                                                                                    // passed to the binding twice: once as the root and
                                                                                                                                    // once as a named view.
                                                                                                                                    ConstraintLayout rootLayout = (ConstraintLayout) view;
                                                                                                                                    id = R.id.content_detail_video_status_bar_spacer;
                                                                                                                                    CommonStatusBarSpacerView statusBarSpacer = (CommonStatusBarSpacerView) ViewBindings.findChildViewById(view, R.id.content_detail_video_status_bar_spacer);
                                                                                                                                    if (statusBarSpacer != null) {
                                                                                                                                        id = R.id.content_detail_video_title;
                                                                                                                                        TextView title = (TextView) ViewBindings.findChildViewById(view, R.id.content_detail_video_title);
                                                                                                                                        if (title != null) {
                                                                                                                                            id = R.id.content_detail_video_top_bar;
                                                                                                                                            LinearLayout topBar = (LinearLayout) ViewBindings.findChildViewById(view, R.id.content_detail_video_top_bar);
                                                                                                                                            if (topBar != null) {
                                                                                                                                                // Constructed only after all lookups have succeeded.
                                                                                                                                                // setContentView follows right after, so every later
                                                                                                                                                // binding access reaches views that are attached to
                                                                                                                                                // the window.
                                                                                                                                                this.binding = new VideoPlayBinding(rootLayout, back, bottomPanel, collectionEntry, collectionIndex, collectionTitle, commentEntry, commentCount, currentTime, durationTime, errorView, favoriteEntry, favoriteCount, favoriteIcon, fullscreen, interactionBar, likeEntry, likeCount, likeIcon, liveComments, loading, meta, pager, playAction, playPanel, playPanelTime, progress, qualityBadge, rootLayout, statusBarSpacer, title, topBar);
                                                                                                                                                setContentView(rootLayout);

                                                                                                                                                // Apply window insets
                                                                                                                                                VideoPlayBinding videoPlayBinding = this.binding;
                                                                                                                                                if (videoPlayBinding == null) {
                                                                                                                                                    ObjectUtils.throwUninitialized("binding");
                                                                                                                                                    throw null;
                                                                                                                                                }
                                                                                                                                                // The bottom panel's padding is read before the
                                                                                                                                                // insets listener is installed and before
                                                                                                                                                // requestApplyInsets runs. The value handed to the
                                                                                                                                                // listener is therefore the padding from the layout,
                                                                                                                                                // not one already changed by an insets pass.
                                                                                                                                                int initialPadding = videoPlayBinding.bottomPanel.getPaddingBottom();
                                                                                                                                                VideoPlayBinding videoPlayBinding2 = this.binding;
                                                                                                                                                if (videoPlayBinding2 == null) {
                                                                                                                                                    ObjectUtils.throwUninitialized("binding");
                                                                                                                                                    throw null;
                                                                                                                                                }
                                                                                                                                                ViewCompat.setOnApplyWindowInsetsListener(videoPlayBinding2.rootLayout, new DispatchWrapper(this, initialPadding, 5));
                                                                                                                                                VideoPlayBinding videoPlayBinding3 = this.binding;
                                                                                                                                                if (videoPlayBinding3 == null) {
                                                                                                                                                    ObjectUtils.throwUninitialized("binding");
                                                                                                                                                    throw null;
                                                                                                                                                }
                                                                                                                                                // Requests an insets pass now, so the listener runs
                                                                                                                                                // with the current insets instead of waiting for a
                                                                                                                                                // later layout event.
                                                                                                                                                ViewCompat.requestApplyInsets(videoPlayBinding3.rootLayout);

                                                                                                                                                // Initialize comment binder
                                                                                                                                                VideoPlayBinding videoPlayBinding4 = this.binding;
                                                                                                                                                if (videoPlayBinding4 == null) {
                                                                                                                                                    ObjectUtils.throwUninitialized("binding");
                                                                                                                                                    throw null;
                                                                                                                                                }
                                                                                                                                                RecyclerView commentList = videoPlayBinding4.liveComments;
                                                                                                                                                LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(this);
                                                                                                                                                this.liveCommentBinder = new VideoCommentSection(commentList, lifecycleScope);
                                                                                                                                                int displayHeight = getResources().getDisplayMetrics().heightPixels;
                                                                                                                                                // The comment list is configured with the display
                                                                                                                                                // height in pixels, read once from the resources'
                                                                                                                                                // display metrics when the screen is created.
                                                                                                                                                this.liveCommentBinder.configureList(displayHeight);

                                                                                                                                                // Initialize player controller
                                                                                                                                                getViewModel().resetState();
                                                                                                                                                PlayerEventCallback networkBridgeFactory = new PlayerEventCallback(this, 15);
                                                                                                                                                this.playerController = new VolcVideoPlayer(this, networkBridgeFactory);

                                                                                                                                                // ViewPager
                                                                                                                                                VideoPlayBinding videoPlayBinding5 = this.binding;
                                                                                                                                                if (videoPlayBinding5 == null) {
                                                                                                                                                    ObjectUtils.throwUninitialized("binding");
                                                                                                                                                    throw null;
                                                                                                                                                }
                                                                                                                                                videoPlayBinding5.pager.setAdapter(this.videoPagerAdapter);
                                                                                                                                                VideoPlayBinding videoPlayBinding6 = this.binding;
                                                                                                                                                if (videoPlayBinding6 == null) {
                                                                                                                                                    ObjectUtils.throwUninitialized("binding");
                                                                                                                                                    throw null;
                                                                                                                                                }
                                                                                                                                                // Orientation 1 is ViewPager2.ORIENTATION_VERTICAL,
                                                                                                                                                // so pages scroll up and down. The callback
                                                                                                                                                // registered next stays attached until onDestroy
                                                                                                                                                // unregisters it.
                                                                                                                                                videoPlayBinding6.pager.setOrientation(1);
                                                                                                                                                VideoPlayBinding videoPlayBinding7 = this.binding;
                                                                                                                                                if (videoPlayBinding7 == null) {
                                                                                                                                                    ObjectUtils.throwUninitialized("binding");
                                                                                                                                                    throw null;
                                                                                                                                                }
                                                                                                                                                videoPlayBinding7.pager.registerOnPageChangeCallback(this.pageChangeCallback);

                                                                                                                                                // Set up click listeners
                                                                                                                                                VideoPlayBinding videoPlayBinding8 = this.binding;
                                                                                                                                                if (videoPlayBinding8 == null) {
                                                                                                                                                    ObjectUtils.throwUninitialized("binding");
                                                                                                                                                    throw null;
                                                                                                                                                }
                                                                                                                                                // Back, the collection entry, the quality badge,
                                                                                                                                                // fullscreen, the play panel and the play button all
                                                                                                                                                // share one handler class, and each instance is told
                                                                                                                                                // apart by its index.
                                                                                                                                                ScanResultParser.setClickListener(videoPlayBinding8.back, new VideoPlayClickHandler(this, 0));

                                                                                                                                                VideoPlayBinding videoPlayBinding9 = this.binding;
                                                                                                                                                if (videoPlayBinding9 == null) {
                                                                                                                                                    ObjectUtils.throwUninitialized("binding");
                                                                                                                                                    throw null;
                                                                                                                                                }
                                                                                                                                                ScanResultParser.setClickListener(videoPlayBinding9.collectionEntry, new VideoPlayClickHandler(this, 1));

                                                                                                                                                VideoPlayBinding videoPlayBinding10 = this.binding;
                                                                                                                                                if (videoPlayBinding10 == null) {
                                                                                                                                                    ObjectUtils.throwUninitialized("binding");
                                                                                                                                                    throw null;
                                                                                                                                                }
                                                                                                                                                ScanResultParser.setClickListener(videoPlayBinding10.qualityBadge, new VideoPlayClickHandler(this, 2));

                                                                                                                                                VideoPlayBinding videoPlayBinding11 = this.binding;
                                                                                                                                                if (videoPlayBinding11 == null) {
                                                                                                                                                    ObjectUtils.throwUninitialized("binding");
                                                                                                                                                    throw null;
                                                                                                                                                }
                                                                                                                                                ScanResultParser.setClickListener(videoPlayBinding11.fullscreen, new VideoPlayClickHandler(this, 3));

                                                                                                                                                VideoPlayBinding videoPlayBinding12 = this.binding;
                                                                                                                                                if (videoPlayBinding12 == null) {
                                                                                                                                                    ObjectUtils.throwUninitialized("binding");
                                                                                                                                                    throw null;
                                                                                                                                                }
                                                                                                                                                ScanResultParser.setClickListener(videoPlayBinding12.playPanel, new VideoPlayClickHandler(this, 4));

                                                                                                                                                VideoPlayBinding videoPlayBinding13 = this.binding;
                                                                                                                                                if (videoPlayBinding13 == null) {
                                                                                                                                                    ObjectUtils.throwUninitialized("binding");
                                                                                                                                                    throw null;
                                                                                                                                                }
                                                                                                                                                ScanResultParser.setClickListener(videoPlayBinding13.playAction, new VideoPlayClickHandler(this, 5));

                                                                                                                                                VideoPlayBinding videoPlayBinding14 = this.binding;
                                                                                                                                                if (videoPlayBinding14 == null) {
                                                                                                                                                    ObjectUtils.throwUninitialized("binding");
                                                                                                                                                    throw null;
                                                                                                                                                }
                                                                                                                                                // Like, favorite and comment use LambdaDispatcher
                                                                                                                                                // instances that, unlike the handlers above, are
                                                                                                                                                // built without this activity.
                                                                                                                                                ScanResultParser.setClickListener(videoPlayBinding14.likeEntry, new LambdaDispatcher(14));

                                                                                                                                                VideoPlayBinding videoPlayBinding15 = this.binding;
                                                                                                                                                if (videoPlayBinding15 == null) {
                                                                                                                                                    ObjectUtils.throwUninitialized("binding");
                                                                                                                                                    throw null;
                                                                                                                                                }
                                                                                                                                                ScanResultParser.setClickListener(videoPlayBinding15.favoriteEntry, new LambdaDispatcher(15));

                                                                                                                                                VideoPlayBinding videoPlayBinding16 = this.binding;
                                                                                                                                                if (videoPlayBinding16 == null) {
                                                                                                                                                    ObjectUtils.throwUninitialized("binding");
                                                                                                                                                    throw null;
                                                                                                                                                }
                                                                                                                                                ScanResultParser.setClickListener(videoPlayBinding16.commentEntry, new LambdaDispatcher(16));

                                                                                                                                                // Seek bar listener
                                                                                                                                                VideoPlayBinding videoPlayBinding17 = this.binding;
                                                                                                                                                if (videoPlayBinding17 == null) {
                                                                                                                                                    ObjectUtils.throwUninitialized("binding");
                                                                                                                                                    throw null;
                                                                                                                                                }
                                                                                                                                                // This listener is removed again in onDestroy,
                                                                                                                                                // before the pager adapter is cleared.
                                                                                                                                                videoPlayBinding17.progress.setOnSeekBarChangeListener(new OnSeekBarChangeListener(this, 3));

                                                                                                                                                // Start coroutine collectors
                                                                                                                                                CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(this), null, null, new VideoPlayRepeatLambda(this, null), 3);
                                                                                                                                                CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(this), null, null, new VideoPlayLifecycleCollector(this, null), 3);

                                                                                                                                                // Load content
                                                                                                                                                VideoCollectionViewModel viewModel = getViewModel();
                                                                                                                                                String entryModeStr = getIntent().getStringExtra("entry_mode");
                                                                                                                                                // An absent entry_mode is treated as single_video.
                                                                                                                                                // An unknown value reaches the default branch and
                                                                                                                                                // becomes an error state.
                                                                                                                                                entryMode = entryModeStr != null ? entryModeStr : "single_video";
                                                                                                                                                // All three ids go through readIdExtra, so an absent
                                                                                                                                                // id reads as 0. Each branch below rejects its own
                                                                                                                                                // id with an error state, but collection mode still
                                                                                                                                                // passes videoId on even when it is 0.
                                                                                                                                                long videoId = readIdExtra("video_id");
                                                                                                                                                long collectionId = readIdExtra("collection_id");
                                                                                                                                                long articleId = readIdExtra("article_id");
                                                                                                                                                String feedIdsRaw = getIntent().getStringExtra("video_feed_ids");
                                                                                                                                                if (feedIdsRaw == null) feedIdsRaw = "";
                                                                                                                                                // Feed ids are split on commas, trimmed and parsed.
                                                                                                                                                // Parts that cannot be parsed and values of 0 or
                                                                                                                                                // less are dropped, and duplicates collapse through
                                                                                                                                                // a set. For example, " 5,3 ,x,5,-1" keeps 5, 3 and
                                                                                                                                                // 5, which collapse to the two ids 5 and 3. An
                                                                                                                                                // absent extra is treated as empty text.
                                                                                                                                                Iterable feedIdParts = StringUtils.split(feedIdsRaw, new String[]{","});
                                                                                                                                                ArrayList feedIdCandidates = new ArrayList();
                                                                                                                                                for (String part : (Iterable<String>) feedIdParts) {
                                                                                                                                                    Number parsedLong = kotlin.text.StringsKt.toLongOrNull(StringUtils.trim(part).toString());
                                                                                                                                                    if (parsedLong != null && parsedLong.longValue() <= 0) parsedLong = null;
                                                                                                                                                    if (parsedLong != null) feedIdCandidates.add(parsedLong);
                                                                                                                                                }
                                                                                                                                                List feedIds = CollectionUtils.toList(CollectionUtils.toMutableSet(feedIdCandidates));
                                                                                                                                                MutableStateFlow uiState = viewModel.uiState;
                                                                                                                                                Job job = viewModel.loadJob;
                                                                                                                                                // Any load the model already started is cancelled
                                                                                                                                                // before a new one is chosen.
                                                                                                                                                if (job != null) job.cancel(null);
                                                                                                                                                switch (entryMode) {
                                                                                                                                                    case "video_article":
                                                                                                                                                        // In article mode, a non-positive article id sets an
                                                                                                                                                        // error message and starts no load. Otherwise the
                                                                                                                                                        // state is set for article mode, and
                                                                                                                                                        // ArticleVideoReporter runs in the model's
                                                                                                                                                        // viewModelScope. Its job is stored in loadJob, so
                                                                                                                                                        // the next entry can cancel it.
                                                                                                                                                        if (articleId <= 0) {
                                                                                                                                                            VideoPlayUiState videoPlayUiState = new VideoPlayUiState("video_article", null, null, null, 0, null, "文章视频参数无效", false, 0L, 130878);
                                                                                                                                                            // getClass on uiState acts as a null check: it
                                                                                                                                                            // throws NullPointerException before updateState if
                                                                                                                                                            // the flow is null.
                                                                                                                                                            uiState.getClass();
                                                                                                                                                            uiState.setValue(videoPlayUiState);
                                                                                                                                                        } else {
                                                                                                                                                            VideoPlayUiState videoPlayUiState2 = new VideoPlayUiState("video_article", null, null, null, 0, null, null, false, 0L, 131070);
                                                                                                                                                            uiState.getClass();
                                                                                                                                                            uiState.setValue(videoPlayUiState2);
                                                                                                                                                            viewModel.loadJob = CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), null, null, new ArticleVideoReporter(viewModel, articleId, null), 3);
                                                                                                                                                        }
                                                                                                                                                        break;
                                                                                                                                                    case "collection":
                                                                                                                                                        // In collection mode, a non-positive collection id
                                                                                                                                                        // sets an error message. Otherwise collectionId goes
                                                                                                                                                        // into the new state, and both ids go to
                                                                                                                                                        // ContentLoader in viewModelScope, whose job is
                                                                                                                                                        // stored in loadJob.
                                                                                                                                                        if (collectionId <= 0) {
                                                                                                                                                            VideoPlayUiState videoPlayUiState3 = new VideoPlayUiState("collection", null, null, null, 0, null, "合集参数无效", false, 0L, 130878);
                                                                                                                                                            uiState.getClass();
                                                                                                                                                            uiState.setValue(videoPlayUiState3);
                                                                                                                                                        } else {
                                                                                                                                                            VideoPlayUiState videoPlayUiState4 = new VideoPlayUiState("collection", collectionId, null, null, 0, null, null, false, 0L, 131068);
                                                                                                                                                            uiState.getClass();
                                                                                                                                                            uiState.setValue(videoPlayUiState4);
                                                                                                                                                            viewModel.loadJob = CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), null, null, new ContentLoader(viewModel, collectionId, videoId, null, 1), 3);
                                                                                                                                                        }
                                                                                                                                                        break;
                                                                                                                                                    case "feed_video":
                                                                                                                                                        // Feed mode calls loadFeed even when feedIds is
                                                                                                                                                        // empty or videoId is 0. This code does not check
                                                                                                                                                        // either value here.
                                                                                                                                                        viewModel.loadFeed(videoId, feedIds);
                                                                                                                                                        break;
                                                                                                                                                    case "single_video":
                                                                                                                                                        // Single-video mode becomes a feed when more than
                                                                                                                                                        // one distinct id was given. With exactly one feed
                                                                                                                                                        // id, that id is ignored and only video_id counts.
                                                                                                                                                        // For example, "4,4" collapses to one id, so
                                                                                                                                                        // video_id alone is used.
                                                                                                                                                        if (feedIds.size() > 1) {
                                                                                                                                                            viewModel.loadFeed(videoId, feedIds);
                                                                                                                                                        } else if (videoId <= 0) {
                                                                                                                                                            VideoPlayUiState videoPlayUiState5 = new VideoPlayUiState(null, null, null, null, 0, null, "视频参数无效", false, 0L, 130879);
                                                                                                                                                            uiState.getClass();
                                                                                                                                                            uiState.setValue(videoPlayUiState5);
                                                                                                                                                        } else {
                                                                                                                                                            VideoPlayUiState videoPlayUiState6 = new VideoPlayUiState("single_video", null, null, videoId, 0, null, null, false, 0L, 131062);
                                                                                                                                                            uiState.getClass();
                                                                                                                                                            uiState.setValue(videoPlayUiState6);
                                                                                                                                                            // The single-video load runs through
                                                                                                                                                            // DelayedTaskLambda in viewModelScope, and its job
                                                                                                                                                            // is stored in loadJob like the other modes.
                                                                                                                                                            viewModel.loadJob = CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), null, null, new DelayedTaskLambda(viewModel, videoId, null), 3);
                                                                                                                                                        }
                                                                                                                                                        break;
                                                                                                                                                    default:
                                                                                                                                                        // Unknown modes set an error message and start no
                                                                                                                                                        // load.
                                                                                                                                                        VideoPlayUiState videoPlayUiState7 = new VideoPlayUiState(null, null, null, null, 0, null, "视频进入模式无效", false, 0L, 130879);
                                                                                                                                                        uiState.getClass();
                                                                                                                                                        uiState.setValue(videoPlayUiState7);
                                                                                                                                                        break;
                                                                                                                                                }
                                                                                                                                                return;
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName turns the tracked id into its
        // resource name for the message.
        ErrorThrower.throwError("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Tears down in a fixed order: dialogs, view listeners and the adapter, jobs, the comment
     * binder, the player, and then the model state, with super.onDestroy last. binding,
     * liveCommentBinder and playerController are each checked through throwUninitialized, so this
     * method requires that onCreate completed.
     */
    @Override
    public final void onDestroy() {
        AppCompatDialog dialog;
        AppCompatDialog dialog2;

        dialog = primaryDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        this.primaryDialog = null;

        dialog2 = secondaryDialog;
        if (dialog2 != null) {
            dialog2.dismiss();
        }
        this.secondaryDialog = null;

        VideoPlayBinding videoPlayBinding = binding;
        if (videoPlayBinding == null) {
            ObjectUtils.throwUninitialized("binding");
            throw null;
        }
        // Removing the listeners and the pager adapter stops these views from calling back into
        // this activity. Setting the adapter to null also lets ViewPager2 release its pages.
        videoPlayBinding.progress.setOnSeekBarChangeListener(null);
        VideoPlayBinding videoPlayBinding2 = binding;
        if (videoPlayBinding2 == null) {
            ObjectUtils.throwUninitialized("binding");
            throw null;
        }
        videoPlayBinding2.pager.unregisterOnPageChangeCallback(pageChangeCallback);
        VideoPlayBinding videoPlayBinding3 = binding;
        if (videoPlayBinding3 == null) {
            ObjectUtils.throwUninitialized("binding");
            throw null;
        }
        videoPlayBinding3.pager.setAdapter(null);

        // All three jobs are cancelled before the player is released, so none of them is still
        // running when release is called.
        cancelProgressJob();

        // Cancel panel job
        Job job = panelJob;
        if (job != null) {
            job.cancel(null);
        }
        this.panelJob = null;

        cancelPlaybackJob();

        VideoCommentSection commentBinder = liveCommentBinder;
        if (commentBinder != null) {
            // Cancels the binder's pending work and detaches its list adapter directly through the
            // binder's fields.
            Job pendingJob = commentBinder.pendingJob;
            if (pendingJob != null) {
                pendingJob.cancel(null);
            }
            commentBinder.pendingJob = null;
            commentBinder.commentList.setAdapter(null);
        } else {
            ObjectUtils.throwUninitialized("liveCommentBinder");
            throw null;
        }

        // Release player controller
        VolcVideoPlayer playerController = this.playerController;
        if (playerController != null) {
            // Released after every job is cancelled and before the model state is reset.
            playerController.release();
        } else {
            ObjectUtils.throwUninitialized("playerController");
            throw null;
        }

        VideoCollectionViewModel viewModel = getViewModel();
        // The loop reads the value, builds a copy with the playback fields reset, and writes it
        // only if the value is still the same. After a concurrent update, the copy is rebuilt from
        // the newer value, so fields the copy keeps are never overwritten with stale ones.
        MutableStateFlow stateFlow = viewModel.uiState;
        Object value;
        // Reset the playback part of the state, retrying until the update wins
        while (!stateFlow.compareAndSet(value = stateFlow.getValue(),
                ((VideoPlayUiState) value).copy(((VideoPlayUiState) value).entryMode, ((VideoPlayUiState) value).collectionId, ((VideoPlayUiState) value).collectionTitle, ((VideoPlayUiState) value).currentVideoId, ((VideoPlayUiState) value).currentIndex, ((VideoPlayUiState) value).videos, ((VideoPlayUiState) value).loading, ((VideoPlayUiState) value).errorMessage, false, false, ((VideoPlayUiState) value).selectedQuality, 0L, ((VideoPlayUiState) value).durationMs, ((VideoPlayUiState) value).interactionLoading, ((VideoPlayUiState) value).quickCommentsLoading, ((VideoPlayUiState) value).liveCommentsEnabled, ((VideoPlayUiState) value).liveComments))) {
        }
        // super.onDestroy runs last, after every resource this activity holds has been released.
        super.onDestroy();
    }

    /**
     * Order matters here: first decide whether to resume later, then save progress, then stop the
     * jobs, collapse the comments and pause the player.
     */
    @Override
    public final void onPause() {
        super.onPause();
        // Must run before autoPlayEnabled is cleared below. It is false when the activity is
        // finishing or destroyed, so a closing screen never asks to resume.
        this.shouldResumePlayback = autoPlayEnabled && !isFinishing() && !isDestroyed();

        VideoPlayUiState currentToSave = this.playState;
        // Progress is saved only when a current video exists and the state has no error.
        if (currentToSave.currentVideo() != null && currentToSave.errorMessage == null) {
            VolcVideoPlayer playerController = this.playerController;
            if (playerController == null) {
                ObjectUtils.throwUninitialized("playerController");
                throw null;
            }
            long currentPosition = playerController.getCurrentPosition();
            // Each value prefers the player's reading and falls back to stored state when the
            // player reports 0 or less. For example, with player position 12,000, player duration
            // 0, playState duration 0 and model duration 60,000, the result is position 12,000 and
            // duration 60,000.
            long safePosition = currentPosition > 0 ? currentPosition : currentToSave.playbackPositionMs;
            VolcVideoPlayer playerController2 = this.playerController;
            if (playerController2 == null) {
                ObjectUtils.throwUninitialized("playerController");
                throw null;
            }
            long durationMs = playerController2.getDuration();
            long safeDuration = durationMs > 0 ? durationMs : currentToSave.durationMs;
            VideoCollectionViewModel viewModel = getViewModel();
            VideoPlayUiState currentState = (VideoPlayUiState) viewModel.uiState.getValue();
            long fallbackDuration = safeDuration > 0 ? safeDuration : currentState.durationMs;
            // The video and collection id come from the model's current state, while the fallback
            // values come from playState, the activity's own copy. The position is clamped to
            // 0..duration before both reports, so 61,000 with a duration of 60,000 is sent as
            // 60,000.
            viewModel.reportProgress(currentState.currentVideo(), CoroutineUtils.coerceIn(safePosition, 0L, fallbackDuration), currentState.collectionId);
            VideoItemUiModel currentVideoItem = currentState.currentVideo();
            viewModel.onPlaybackProgress(CoroutineUtils.coerceIn(safePosition, 0L, fallbackDuration), fallbackDuration, currentVideoItem != null ? Long.valueOf(currentVideoItem.videoId) : null);
        }

        // Clearing playing means that, after a resume, applyMedia compares against false and calls
        // play when the state asks to play the same source.
        this.playing = false;
        getViewModel().clearSelection();
        this.autoPlayEnabled = false;

        // The jobs are cancelled as in onDestroy, but the player is only paused, so it can
        // continue later.
        cancelProgressJob();

        // Cancel panel job
        Job job = this.panelJob;
        if (job != null) {
            job.cancel(null);
        }
        this.panelJob = null;

        cancelPlaybackJob();

        VideoCommentSection liveCommentBinder = this.liveCommentBinder;
        if (liveCommentBinder != null) {
            // Comments are collapsed while paused, and onResume reopens them only when the state
            // says playing.
            liveCommentBinder.setCollapsed(true);
        } else {
            ObjectUtils.throwUninitialized("liveCommentBinder");
            throw null;
        }

        // Pause player
        VolcVideoPlayer playerController = this.playerController;
        if (playerController != null) {
            playerController.pause();
        } else {
            ObjectUtils.throwUninitialized("playerController");
            throw null;
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (this.shouldResumePlayback) {
            // The flag is cleared before the model is asked, so several onResume calls without a
            // pause in between call resumePlayback only once.
            this.shouldResumePlayback = false;
            VideoCollectionViewModel viewModel = getViewModel();
            viewModel.resumePlayback();
        }

        VideoCommentSection liveCommentBinder = this.liveCommentBinder;
        if (liveCommentBinder != null) {
            // Comments stay collapsed unless playState says playing, which ties their visibility
            // to the activity's own copy of the state.
            liveCommentBinder.setCollapsed(!this.playState.isPlaying);
        } else {
            ObjectUtils.throwUninitialized("liveCommentBinder");
            throw null;
        }
    }
}

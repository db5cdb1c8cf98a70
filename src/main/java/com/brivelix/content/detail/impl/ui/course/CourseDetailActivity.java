/*
 * Runs the detail screen for one course: it inflates and binds the layout, sets up the episode,
 * recommendation and comment lists, two tabs, click handlers, a seek bar and a video player drawn
 * on a surface, then starts two state collectors and asks the view model to load the course by the
 * ids in the intent. The cached uiState field and the state passed to each render helper decide
 * which views are visible, and that visibility is set through View.VISIBLE (0) and View.GONE (8).
 * Three coroutine jobs are kept in fields so that pause and destroy can cancel them. Almost every
 * binding or player access checks for null first and ends in a NullPointerException, so onCreate
 * must finish binding before any helper runs.
 */
package com.brivelix.content.detail.impl.ui.course;

import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatDialog;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewCompat;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.brivelix.common.ui.view.CommonStatusBarSpacerView;
import com.google.android.material.tabs.TabLayout;

import java.util.Arrays;
import java.util.List;

import unnamed.MultiCaseFunction;
import unnamed.ActivityScopeProvider;
import unnamed.BaseEdgeToEdgeActivity2;
import unnamed.ChildJob;
import unnamed.ClassRef;
import unnamed.CommentAdapter;
import unnamed.CourseDetailBinding;
import unnamed.CourseDetailClickHandler;
import unnamed.CourseDetailCollector2;
import unnamed.CourseDetailFlowCollector;
import unnamed.CourseDetailLoader;
import unnamed.CourseDetailTabListener;
import unnamed.CourseSeekBarListener;
import unnamed.CourseUiState;
import unnamed.CourseViewModel;
import unnamed.CoroutineBuildersKt;
import unnamed.DefaultViewModelFactoryProvider;
import unnamed.DetailDialog;
import unnamed.DispatchingCallback;
import unnamed.EmptyLists;
import unnamed.EpisodeAdapter;
import kotlin.Result.Failure;
import unnamed.FetchRequest;
import unnamed.BottomPaddingInsetsListener;
import kotlinx.coroutines.Job;
import unnamed.LaunchCoroutine;
import kotlinx.coroutines.flow.MutableStateFlow;
import unnamed.ObjectUtils;
import unnamed.PlayerEventCallback;
import unnamed.RecommendAdapter;
import unnamed.AsterManager;
import unnamed.SpacingItemDecoration2;
import unnamed.StringUtils;
import unnamed.StatusLevel;
import unnamed.ToastHelper;
import unnamed.UserSession;
import unnamed.ErrorThrower;
import unnamed.ViewClickUtils;
import unnamed.VolcVideoPlayer;

public final class CourseDetailActivity extends BaseEdgeToEdgeActivity2 {

    /**
     * Index of the catalog tab, which onCreate adds at position 0 and selects; selectedTab starts
     * at the same value.
     */
    public static final int DEFAULT_TAB_INDEX = 0;
    /**
     * One click handler class serves several actions, and its second argument picks the action: 0
     * and 1 here for the two lists, 2 to 5 for the back, show-more, surface and fullscreen views
     * in onCreate.
     */
    public final EpisodeAdapter episodeAdapter = new EpisodeAdapter(new CourseDetailClickHandler(this, 0));
    public final RecommendAdapter recommendAdapter = new RecommendAdapter(new CourseDetailClickHandler(this, 1));
    /**
     * Its items list is replaced wholesale by refreshContent, so the adapter never holds a list of
     * its own making beyond the empty start value.
     */
    public final CommentAdapter commentAdapter = new CommentAdapter();
    /**
     * Registered in the constructor because AndroidX requires result launchers to be registered
     * before the activity reaches STARTED; its callback is DispatchingCallback kind 18.
     */
    public final ActivityResultLauncher resultLauncher;
    /**
     * Holds the lazily created view model; getViewModel is the only way this class reads it.
     */
    public final ViewModelLazy viewModel;
    /**
     * Null until onCreate has found every required view; any helper called earlier ends in a
     * NullPointerException.
     */
    public CourseDetailBinding binding;
    public VolcVideoPlayer playerController;
    /**
     * Coroutine started by reload; cancelProgressJob cancels it and sets it back to null.
     */
    public Job progressJob;
    /**
     * Cancelled by setPlayerVisible(false), onPause and onDestroy through cancelPlaybackJob.
     */
    public Job playbackJob;
    /**
     * Set only by startLoading, which relaunches it only when no active job is stored.
     */
    public Job loadJob;
    public DetailDialog dialog;
    /**
     * refreshContent shows the episode list or its empty view when this is 0, and the comment
     * section when it is 1; updateTabStyles bolds the tab at this index.
     */
    public int selectedTab;
    public List episodes = EmptyLists.EMPTY;
    public int currentEpisodeIndex = -1;
    /**
     * Gates the intro title, content and show-more button in updateIntroButtons; reload sets it
     * back to true.
     */
    public boolean showActions = true;
    /**
     * Together with the state's loading flag, decides whether the player container is shown;
     * change it through setPlayerVisible so the mask is redrawn.
     */
    public boolean showPlayer = true;
    public String title = "";
    /**
     * True only after updatePlayback asked to play and the state was playing; onPause reads it to
     * set shouldRefreshOnResume and then clears it.
     */
    public boolean isResumed;
    /**
     * One-shot flag set by onPause and consumed by the next onResume.
     */
    public boolean shouldRefreshOnResume;
    /**
     * When set, onResume reloads the course as soon as a logged-in user session can be obtained,
     * then clears the flag.
     */
    public boolean needsRetry;
    public boolean wasPlaying;
    public boolean pendingResult;
    public Long savedPosition;
    /**
     * Starting value of the cached state that refreshContent, saveProgress, setPlayerVisible,
     * reload and clearBuffering read instead of taking a parameter.
     */
    public CourseUiState uiState = new CourseUiState(null, null, null, null, null, null, 0, null, null, false, false, 0, 0, 0, 268435455);
    /**
     * Cleared by updatePlayback each time a lesson is prepared, before the player is told to
     * prepare.
     */
    public boolean playerReady;
    /**
     * Id of the lesson last handed to the player by updatePlayback.
     */
    public Long currentLessonId;
    public String coverUrl;
    public boolean userSeeking;

    /**
     * Builds the lazy view model from the view model class, two scope providers (kinds 0 and 1)
     * and a default factory; no view model exists until getViewModel is first called.
     */
    public CourseDetailActivity() {
        DefaultViewModelFactoryProvider factoryProvider = new DefaultViewModelFactoryProvider(this);
        this.viewModel = new ViewModelLazy(ClassRef.of(CourseViewModel.class), new ActivityScopeProvider(this, 0), factoryProvider, new ActivityScopeProvider(this, 1));
        // Gives the comment adapter an empty list before any state arrives, so the list can be
        // bound in onCreate without data.
        this.commentAdapter.items = EmptyLists.EMPTY;
        this.resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), (ActivityResultCallback) new DispatchingCallback(this, 18));
    }

    /**
     * Turns milliseconds into "H:MM:SS" when there is at least one hour, else "MM:SS"; negative
     * input counts as zero. Example: 3,725,000 ms is 3725 s, that is 1 h, 2 min and 5 s, giving
     * "1:02:05"; 65,000 ms gives "01:05"; -5 gives "00:00". The hour field is not padded and has
     * no upper limit.
     */
    public static final String formatDuration(long j) {
        // Seconds are truncated, so 1,999 ms shows as one second.
        long jMax = Math.max(0L, j) / 1000;
        long j2 = 3600;
        long j3 = jMax / j2;
        long j4 = 60;
        long j5 = (jMax % j2) / j4;
        long j6 = jMax % j4;
        if (j3 > 0) {
            return String.format("%d:%02d:%02d", Arrays.copyOf(new Object[]{Long.valueOf(j3), Long.valueOf(j5), Long.valueOf(j6)}, 3));
        }
        return String.format("%02d:%02d", Arrays.copyOf(new Object[]{Long.valueOf(j5), Long.valueOf(j6)}, 2));
    }

    /**
     * Reads a numeric intent extra that may have been stored as either a long or an int. A
     * positive long wins; otherwise the inline assignment to null makes the condition true and the
     * int extra is read. Example: an Integer 42 stored under the key makes getLongExtra return its
     * default 0, so the int path returns 42; with no extra at all the result is 0.
     */
    public final long getLongOrIntExtra(String str) {
        Long lValueOf = Long.valueOf(getIntent().getLongExtra(str, 0L));
        if (lValueOf.longValue() <= 0 && (lValueOf = null) == null) {
            return getIntent().getIntExtra(str, 0);
        }
        return lValueOf.longValue();
    }

    /**
     * The player container is hidden while the player is switched off or the given state is
     * loading, and shown otherwise.
     */
    public final void updateMaskVisibility(CourseUiState courseUiState) {
        CourseDetailBinding courseDetailBinding = this.binding;
        if (courseDetailBinding == null) {
            ObjectUtils.reportMissing("binding");
            throw null;
        }
        courseDetailBinding.playerContainer.setVisibility((!this.showPlayer || courseUiState.isLoading) ? 8 : 0);
    }

    /**
     * Redraws the tab content from the cached uiState field, not from an argument, so the field
     * must be current before this runs.
     */
    public final void refreshContent() {
        CourseUiState course = uiState;
        // On the catalog tab the episode list and the catalog empty view are exclusive: a
        // non-empty list shows the list, an empty one shows the empty view; on any other tab both
        // are hidden.
        boolean z = this.selectedTab == 0;
        boolean z2 = z && !course.episodeList.isEmpty();
        CourseDetailBinding courseDetailBinding = this.binding;
        if (courseDetailBinding == null) {
            ObjectUtils.reportMissing("binding");
            throw null;
        }
        courseDetailBinding.episodeList.setVisibility(z2 ? 0 : 8);
        CourseDetailBinding courseDetailBinding2 = this.binding;
        if (courseDetailBinding2 == null) {
            ObjectUtils.reportMissing("binding");
            throw null;
        }
        courseDetailBinding2.catalogEmpty.setVisibility((z && course.episodeList.isEmpty()) ? 0 : 8);
        CourseDetailBinding courseDetailBinding3 = this.binding;
        if (courseDetailBinding3 == null) {
            ObjectUtils.reportMissing("binding");
            throw null;
        }
        courseDetailBinding3.commentSection.setVisibility(this.selectedTab == 1 ? 0 : 8);
        CourseDetailBinding courseDetailBinding4 = this.binding;
        if (courseDetailBinding4 == null) {
            ObjectUtils.reportMissing("binding");
            throw null;
        }
        // The comment empty state, loading hint and divider are always hidden here, whatever the
        // state holds.
        courseDetailBinding4.commentEmptyState.setVisibility(8);
        CourseDetailBinding courseDetailBinding5 = this.binding;
        if (courseDetailBinding5 == null) {
            ObjectUtils.reportMissing("binding");
            throw null;
        }
        courseDetailBinding5.commentLoadingHint.setVisibility(8);
        CourseDetailBinding courseDetailBinding6 = this.binding;
        if (courseDetailBinding6 == null) {
            ObjectUtils.reportMissing("binding");
            throw null;
        }
        courseDetailBinding6.commentDivider.setVisibility(8);
        CourseDetailBinding courseDetailBinding7 = this.binding;
        if (courseDetailBinding7 == null) {
            ObjectUtils.reportMissing("binding");
            throw null;
        }
        // The count comes from the state's commentCount, not from the size of the comments list,
        // so the two can differ.
        courseDetailBinding7.commentCount.setText(getString(com.wh.yuyabo.R.string.content_detail_course_comment_count, Integer.valueOf(course.commentCount)));
        List list = course.comments;
        CommentAdapter commentAdapter = this.commentAdapter;
        // The adapter gets the state's list itself and a full notifyDataSetChanged, so every
        // visible comment row is rebound on each refresh.
        commentAdapter.items = list;
        commentAdapter.notifyDataSetChanged();
    }

    /**
     * Shows the intro title, content and show-more button only when the state is neither loading
     * nor refreshing, has no error message, and showActions is set; all three share this one
     * condition.
     */
    public final void updateIntroButtons(CourseUiState courseUiState) {
        boolean z = courseUiState.isLoading;
        boolean z2 = !courseUiState.isRefreshing && courseUiState.errorMessage == null;
        CourseDetailBinding courseDetailBinding1 = this.binding;
        if (courseDetailBinding1 == null) {
            ObjectUtils.reportMissing("binding");
            throw null;
        }
        courseDetailBinding1.introTitle.setVisibility((z2 && this.showActions && !z) ? 0 : 8);
        CourseDetailBinding courseDetailBinding = this.binding;
        if (courseDetailBinding == null) {
            ObjectUtils.reportMissing("binding");
            throw null;
        }
        courseDetailBinding.introContent.setVisibility((z2 && this.showActions && !z) ? 0 : 8);
        CourseDetailBinding courseDetailBinding2 = this.binding;
        if (courseDetailBinding2 == null) {
            ObjectUtils.reportMissing("binding");
            throw null;
        }
        courseDetailBinding2.showMoreButton.setVisibility((z2 && this.showActions && !z) ? 0 : 8);
        CourseDetailBinding courseDetailBinding3 = this.binding;
        if (courseDetailBinding3 == null) {
            ObjectUtils.reportMissing("binding");
            throw null;
        }
        // currentEpisode may be null when no lesson is selected, and that case hides the
        // fullscreen button.
        FetchRequest request = courseUiState.currentEpisode();
        // The fullscreen button appears only when the current episode has a non-blank url and
        // nothing is loading.
        courseDetailBinding3.fullscreen.setVisibility((request == null || StringUtils.isBlank(request.url) || z) ? 8 : 0);
    }

    /**
     * Hands the playback position to the view model only when there is a current episode and no
     * error. The player's live position and duration are preferred; a value of zero or less falls
     * back to the state's own. Example: player position 0 before the video starts and progressMs
     * 90,000 send 90,000. Needs playerController, so it must not run before onCreate.
     */
    public final void saveProgress() {
        CourseUiState courseUiState = uiState;
        if (courseUiState.currentEpisode() != null && courseUiState.errorMessage == null) {
            VolcVideoPlayer volcVideoPlayer = this.playerController;
            if (volcVideoPlayer == null) {
                ObjectUtils.reportMissing("playerController");
                throw null;
            }
            Long lValueOf = Long.valueOf(volcVideoPlayer.getCurrentPosition());
            long jLongValue = lValueOf.longValue() > 0 ? lValueOf.longValue() : courseUiState.progressMs;
            VolcVideoPlayer volcVideoPlayer2 = this.playerController;
            if (volcVideoPlayer2 == null) {
                ObjectUtils.reportMissing("playerController");
                throw null;
            }
            Long lValueOf2 = Long.valueOf(volcVideoPlayer2.getDuration());
            // The third argument is always false from this method.
            getViewModel().adjustProgress(jLongValue, lValueOf2.longValue() > 0 ? lValueOf2.longValue() : courseUiState.durationMs, false);
        }
    }

    /**
     * Does nothing when the flag is unchanged; hiding also cancels the playback job, and either
     * change redraws the mask from the cached state.
     */
    public final void setPlayerVisible(boolean z) {
        if (this.showPlayer == z) {
            return;
        }
        this.showPlayer = z;
        if (!z) {
            cancelPlaybackJob();
        }
        updateMaskVisibility(uiState);
    }

    /**
     * Always shows the intro actions again. With true it cancels any running progress job before
     * launching a new CourseDetailLoader, so only one such job runs at a time; with false it only
     * cancels.
     */
    public final void reload(boolean z) {
        this.showActions = true;
        updateIntroButtons(uiState);
        if (z) {
            cancelProgressJob();
            this.progressJob = CoroutineBuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), null, null, new CourseDetailLoader(this, null, 2), 3);
        } else {
            cancelProgressJob();
        }
    }

    /**
     * The cover stands over the player until the player shows its first frame.
     */
    public final void showCover(boolean z) {
        CourseDetailBinding courseDetailBinding = this.binding;
        if (courseDetailBinding == null) {
            ObjectUtils.reportMissing("binding");
            throw null;
        }
        courseDetailBinding.cover.setVisibility(z ? 0 : 8);
    }

    /**
     * Drops the player's buffering spinner; it stays only while the state itself is loading.
     */
    public final void clearBuffering() {
        CourseDetailBinding courseDetailBinding = this.binding;
        if (courseDetailBinding == null) {
            ObjectUtils.reportMissing("binding");
            throw null;
        }
        courseDetailBinding.loading.setVisibility(uiState.loading ? 0 : 8);
    }

    /**
     * Back from the fullscreen page (DispatchingCallback kind 18): the player takes the current
     * lesson again at the state's position, playing when play is asked and the state plays.
     */
    public final void updatePlayback(boolean play) {
        // Reads the view model's state directly rather than the cached uiState field, so it sees
        // the newest value even before a collector has copied it.
        CourseUiState state = (CourseUiState) getViewModel().state.getValue();
        FetchRequest lesson = state.currentEpisode();
        // Without a current lesson the player is left as it is.
        if (lesson == null) {
            return;
        }
        // The flags are reset and the cover shown before prepare is called, so nothing left from
        // the previous lesson is still set when the player starts on this one.
        this.currentLessonId = Long.valueOf(lesson.id);
        this.isResumed = play && state.playing;
        this.playerReady = false;
        showCover(true);
        VolcVideoPlayer volcVideoPlayer = this.playerController;
        if (volcVideoPlayer == null) {
            ObjectUtils.reportMissing("playerController");
            throw null;
        }
        // Passes the state's position, the lesson's video url and the isResumed flag worked out
        // above.
        volcVideoPlayer.prepare(state.positionMs, lesson.videoUrl, this.isResumed);
    }

    /**
     * The detail parts drawn from the state: the intro actions (the collector has already shown or
     * hidden the player container for the state's loading and error).
     */
    public final void renderDetails(CourseUiState courseUiState) {
        updateIntroButtons(courseUiState);
    }

    /**
     * Takes a string resource id and shows it at INFO level through the shared toast helper.
     */
    public final void showToast(int i) {
        Handler handler = ToastHelper.handler;
        ToastHelper.show(this, i, StatusLevel.INFO);
    }

    /**
     * Launches the loading coroutine only when none is stored or the stored one is no longer
     * active, so repeated calls while it runs start nothing new; a finished or cancelled job is
     * replaced.
     */
    public final void startLoading() {
        Job childJob = this.loadJob;
        if (childJob == null || !childJob.isActive()) {
            this.loadJob = CoroutineBuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), null, null, new LaunchCoroutine(19, this, null), 3);
        }
    }

    /**
     * Cancels and forgets the progress job; a second call finds null and only writes null again.
     */
    public final void cancelProgressJob() {
        Job childJob = this.progressJob;
        if (childJob != null) {
            childJob.cancel(null);
        }
        this.progressJob = null;
    }

    /**
     * Same pattern as cancelProgressJob, for the playback job.
     */
    public final void cancelPlaybackJob() {
        Job childJob = this.playbackJob;
        if (childJob != null) {
            childJob.cancel(null);
        }
        this.playbackJob = null;
    }

    /**
     * Same pattern again, for the loading job; startLoading relaunches it only once this field is
     * null or inactive.
     */
    public final void cancelLoadJob() {
        Job childJob = this.loadJob;
        if (childJob != null) {
            childJob.cancel(null);
        }
        this.loadJob = null;
    }

    /**
     * Restyles every tab: the one at selectedTab gets the action color in bold, the rest the
     * secondary color in normal weight. A tab with no custom view, or one that is not an
     * AppCompatTextView, is skipped, which holds for tabs not built by createTabView.
     */
    public final void updateTabStyles() {
        CourseDetailBinding courseDetailBinding = this.binding;
        if (courseDetailBinding == null) {
            ObjectUtils.reportMissing("binding");
            throw null;
        }
        TabLayout tabLayout = courseDetailBinding.tabLayout;
        int tabCount = tabLayout.getTabCount();
        for (int i = 0; i < tabCount; i++) {
            TabLayout.Tab tabAt = tabLayout.getTabAt(i);
            View customView = tabAt != null ? tabAt.getCustomView() : null;
            AppCompatTextView appCompatTextView = customView instanceof AppCompatTextView ? (AppCompatTextView) customView : null;
            if (appCompatTextView != null) {
                boolean z = i == this.selectedTab;
                appCompatTextView.setTextColor(getColor(z ? com.wh.yuyabo.R.color.content_detail_course_action : com.wh.yuyabo.R.color.content_detail_course_text_secondary));
                appCompatTextView.setTypeface(z ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            }
        }
    }

    /**
     * Binds the views, sets up insets, player, lists, tabs and listeners, then starts the
     * collectors and the first load. Any missing view ends the method before anything is wired.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Inflated with no parent and not attached; setContentView attaches the root later.
        View view = getLayoutInflater().inflate(com.wh.yuyabo.R.layout.content_detail_activity_course_detail, null, false);
        // Holds the id being looked up, so after a break it names the view that was missing.
        int id;
        // Every required child view is looked up in turn; the first missing one aborts the binding
        missingId:
        {
            id = com.wh.yuyabo.R.id.content_detail_course_back;
            ImageButton backButton = (ImageButton) ViewBindings.findChildViewById(view, id);
            if (backButton == null) {
                break missingId;
            }
            id = com.wh.yuyabo.R.id.content_detail_course_catalog_empty;
            LinearLayout catalogEmpty = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (catalogEmpty == null) {
                break missingId;
            }
            id = com.wh.yuyabo.R.id.content_detail_course_comment;
            TextView commentButton = (TextView) ViewBindings.findChildViewById(view, id);
            if (commentButton == null) {
                break missingId;
            }
            id = com.wh.yuyabo.R.id.content_detail_course_comment_count;
            TextView commentCountView = (TextView) ViewBindings.findChildViewById(view, id);
            if (commentCountView == null) {
                break missingId;
            }
            id = com.wh.yuyabo.R.id.content_detail_course_comment_empty;
            LinearLayout commentEmpty = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (commentEmpty == null) {
                break missingId;
            }
            id = com.wh.yuyabo.R.id.content_detail_course_comment_icon;
            // Some views are only checked for presence and never stored, because the binding does
            // not take them.
            if ((ImageView) ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = com.wh.yuyabo.R.id.content_detail_course_comment_layout;
            LinearLayout commentLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (commentLayout == null) {
                break missingId;
            }
            id = com.wh.yuyabo.R.id.content_detail_course_comment_list;
            RecyclerView commentList = (RecyclerView) ViewBindings.findChildViewById(view, id);
            if (commentList == null) {
                break missingId;
            }
            id = com.wh.yuyabo.R.id.content_detail_course_comment_loading;
            ProgressBar commentLoading = (ProgressBar) ViewBindings.findChildViewById(view, id);
            if (commentLoading == null) {
                break missingId;
            }
            id = com.wh.yuyabo.R.id.content_detail_course_comment_total;
            TextView commentTotal = (TextView) ViewBindings.findChildViewById(view, id);
            if (commentTotal == null) {
                break missingId;
            }
            id = com.wh.yuyabo.R.id.content_detail_course_content;
            LinearLayout content = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (content == null) {
                break missingId;
            }
            id = com.wh.yuyabo.R.id.content_detail_course_cover;
            AppCompatImageView cover = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
            if (cover == null) {
                break missingId;
            }
            id = com.wh.yuyabo.R.id.content_detail_course_current_time;
            TextView currentTime = (TextView) ViewBindings.findChildViewById(view, id);
            if (currentTime == null) {
                break missingId;
            }
            id = com.wh.yuyabo.R.id.content_detail_course_duration_time;
            TextView durationTime = (TextView) ViewBindings.findChildViewById(view, id);
            if (durationTime == null) {
                break missingId;
            }
            id = com.wh.yuyabo.R.id.content_detail_course_episode_list;
            RecyclerView episodeList = (RecyclerView) ViewBindings.findChildViewById(view, id);
            if (episodeList == null) {
                break missingId;
            }
            id = com.wh.yuyabo.R.id.content_detail_course_error;
            TextView error = (TextView) ViewBindings.findChildViewById(view, id);
            if (error == null) {
                break missingId;
            }
            id = com.wh.yuyabo.R.id.content_detail_course_favorite;
            LinearLayout favorite = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (favorite == null) {
                break missingId;
            }
            id = com.wh.yuyabo.R.id.content_detail_course_favorite_count;
            TextView favoriteCount = (TextView) ViewBindings.findChildViewById(view, id);
            if (favoriteCount == null) {
                break missingId;
            }
            id = com.wh.yuyabo.R.id.content_detail_course_favorite_icon;
            ImageView favoriteIcon = (ImageView) ViewBindings.findChildViewById(view, id);
            if (favoriteIcon == null) {
                break missingId;
            }
            id = com.wh.yuyabo.R.id.content_detail_course_fullscreen;
            ImageButton fullscreen = (ImageButton) ViewBindings.findChildViewById(view, id);
            if (fullscreen == null) {
                break missingId;
            }
            id = com.wh.yuyabo.R.id.content_detail_course_interaction_bar;
            ConstraintLayout interactionBar = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
            if (interactionBar == null) {
                break missingId;
            }
            id = com.wh.yuyabo.R.id.content_detail_course_interaction_divider;
            View interactionDivider = ViewBindings.findChildViewById(view, id);
            if (interactionDivider == null) {
                break missingId;
            }
            id = com.wh.yuyabo.R.id.content_detail_course_introduction_layout;
            if ((LinearLayout) ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = com.wh.yuyabo.R.id.content_detail_course_introduction_scroll;
            ScrollView introductionScroll = (ScrollView) ViewBindings.findChildViewById(view, id);
            if (introductionScroll == null) {
                break missingId;
            }
            id = com.wh.yuyabo.R.id.content_detail_course_like;
            LinearLayout like = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (like == null) {
                break missingId;
            }
            id = com.wh.yuyabo.R.id.content_detail_course_like_count;
            TextView likeCount = (TextView) ViewBindings.findChildViewById(view, id);
            if (likeCount == null) {
                break missingId;
            }
            id = com.wh.yuyabo.R.id.content_detail_course_like_icon;
            ImageView likeIcon = (ImageView) ViewBindings.findChildViewById(view, id);
            if (likeIcon == null) {
                break missingId;
            }
            id = com.wh.yuyabo.R.id.content_detail_course_loading;
            ProgressBar loading = (ProgressBar) ViewBindings.findChildViewById(view, id);
            if (loading == null) {
                break missingId;
            }
            id = com.wh.yuyabo.R.id.content_detail_course_meta;
            TextView meta = (TextView) ViewBindings.findChildViewById(view, id);
            if (meta == null) {
                break missingId;
            }
            id = com.wh.yuyabo.R.id.content_detail_course_play_center;
            ImageButton playCenter = (ImageButton) ViewBindings.findChildViewById(view, id);
            if (playCenter == null) {
                break missingId;
            }
            id = com.wh.yuyabo.R.id.content_detail_course_player_container;
            FrameLayout playerContainer = (FrameLayout) ViewBindings.findChildViewById(view, id);
            if (playerContainer == null) {
                break missingId;
            }
            id = com.wh.yuyabo.R.id.content_detail_course_player_panel;
            LinearLayout playerPanel = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (playerPanel == null) {
                break missingId;
            }
            id = com.wh.yuyabo.R.id.content_detail_course_progress;
            SeekBar progress = (SeekBar) ViewBindings.findChildViewById(view, id);
            if (progress == null) {
                break missingId;
            }
            id = com.wh.yuyabo.R.id.content_detail_course_recommend_list;
            RecyclerView recommendList = (RecyclerView) ViewBindings.findChildViewById(view, id);
            if (recommendList == null) {
                break missingId;
            }
            id = com.wh.yuyabo.R.id.content_detail_course_recommend_overlay;
            LinearLayout recommendOverlay = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (recommendOverlay == null) {
                break missingId;
            }
            id = com.wh.yuyabo.R.id.content_detail_course_recommend_title;
            if ((TextView) ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            // The inflated view itself is the root LinearLayout; it is passed to the binding in
            // two places.
            LinearLayout root = (LinearLayout) view;
            id = com.wh.yuyabo.R.id.content_detail_course_status_bar_spacer;
            if ((CommonStatusBarSpacerView) ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = com.wh.yuyabo.R.id.content_detail_course_summary;
            TextView summary = (TextView) ViewBindings.findChildViewById(view, id);
            if (summary == null) {
                break missingId;
            }
            id = com.wh.yuyabo.R.id.content_detail_course_surface;
            SurfaceView surface = (SurfaceView) ViewBindings.findChildViewById(view, id);
            if (surface == null) {
                break missingId;
            }
            id = com.wh.yuyabo.R.id.content_detail_course_tab;
            TabLayout tab = (TabLayout) ViewBindings.findChildViewById(view, id);
            if (tab == null) {
                break missingId;
            }
            id = com.wh.yuyabo.R.id.content_detail_course_tab_content;
            FrameLayout tabContent = (FrameLayout) ViewBindings.findChildViewById(view, id);
            if (tabContent == null) {
                break missingId;
            }
            id = com.wh.yuyabo.R.id.content_detail_course_title;
            TextView titleView = (TextView) ViewBindings.findChildViewById(view, id);
            if (titleView == null) {
                break missingId;
            }
            id = com.wh.yuyabo.R.id.content_detail_course_toolbar;
            if ((LinearLayout) ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = com.wh.yuyabo.R.id.content_detail_course_toolbar_title;
            if ((TextView) ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = com.wh.yuyabo.R.id.content_detail_course_video_mask;
            View videoMask = ViewBindings.findChildViewById(view, id);
            if (videoMask == null) {
                break missingId;
            }
            // Built only once every lookup above has succeeded, so binding is non-null from here
            // on.
            this.binding = new CourseDetailBinding(root, backButton, catalogEmpty, commentButton,
                    commentCountView, commentEmpty, commentLayout, commentList, commentLoading,
                    commentTotal, content, cover, currentTime, durationTime,
                    episodeList, error, favorite, favoriteCount, favoriteIcon,
                    fullscreen, interactionBar, interactionDivider, introductionScroll,
                    like, likeCount, likeIcon, loading, meta,
                    playCenter, playerContainer, playerPanel, progress, recommendList,
                    recommendOverlay, root, summary, surface,
                    tab, tabContent, titleView, videoMask);
            setContentView(root);
            CourseDetailBinding courseDetailBinding = this.binding;
            if (courseDetailBinding == null) {
                ObjectUtils.reportMissing("binding");
                throw null;
            }
            // The root's bottom padding is read before any insets are applied, so the listener is
            // handed the layout's own value together with 8.
            int paddingBottom = courseDetailBinding.root.getPaddingBottom();
            CourseDetailBinding courseDetailBinding2 = this.binding;
            if (courseDetailBinding2 == null) {
                ObjectUtils.reportMissing("binding");
                throw null;
            }
            ViewCompat.setOnApplyWindowInsetsListener(courseDetailBinding2.root, new BottomPaddingInsetsListener(paddingBottom, 8));
            CourseDetailBinding courseDetailBinding3 = this.binding;
            if (courseDetailBinding3 == null) {
                ObjectUtils.reportMissing("binding");
                throw null;
            }
            // Asks for a fresh insets dispatch so the new listener runs even if insets were
            // already sent to the view.
            ViewCompat.requestApplyInsets(courseDetailBinding3.root);
            // The player is created here and drawn on the layout's surface; every later player
            // call needs this step to have run.
            VolcVideoPlayer volcVideoPlayer = this.playerController = new VolcVideoPlayer(this, new PlayerEventCallback((Object) this, 14));
            CourseDetailBinding courseDetailBinding4 = this.binding;
            if (courseDetailBinding4 == null) {
                ObjectUtils.reportMissing("binding");
                throw null;
            }
            volcVideoPlayer.setSurfaceView(courseDetailBinding4.surface);
            CourseDetailBinding courseDetailBinding5 = this.binding;
            if (courseDetailBinding5 == null) {
                ObjectUtils.reportMissing("binding");
                throw null;
            }
            courseDetailBinding5.episodeList.setLayoutManager(new LinearLayoutManager(this));
            CourseDetailBinding courseDetailBinding6 = this.binding;
            if (courseDetailBinding6 == null) {
                ObjectUtils.reportMissing("binding");
                throw null;
            }
            courseDetailBinding6.episodeList.setAdapter(this.episodeAdapter);
            CourseDetailBinding courseDetailBinding7 = this.binding;
            if (courseDetailBinding7 == null) {
                ObjectUtils.reportMissing("binding");
                throw null;
            }
            courseDetailBinding7.recommendList.setLayoutManager(new LinearLayoutManager(this));
            CourseDetailBinding courseDetailBinding8 = this.binding;
            if (courseDetailBinding8 == null) {
                ObjectUtils.reportMissing("binding");
                throw null;
            }
            // Converts 12 dp to pixels and truncates: at density 2.0 the gap is 24 px, at 2.75 it
            // is 33 px.
            courseDetailBinding8.recommendList.addItemDecoration(new SpacingItemDecoration2((int) (12.0f * getResources().getDisplayMetrics().density)));
            CourseDetailBinding courseDetailBinding9 = this.binding;
            if (courseDetailBinding9 == null) {
                ObjectUtils.reportMissing("binding");
                throw null;
            }
            courseDetailBinding9.recommendList.setAdapter(this.recommendAdapter);
            CourseDetailBinding courseDetailBinding10 = this.binding;
            if (courseDetailBinding10 == null) {
                ObjectUtils.reportMissing("binding");
                throw null;
            }
            courseDetailBinding10.commentList.setLayoutManager(new LinearLayoutManager(this));
            CourseDetailBinding courseDetailBinding11 = this.binding;
            if (courseDetailBinding11 == null) {
                ObjectUtils.reportMissing("binding");
                throw null;
            }
            courseDetailBinding11.commentList.setAdapter(this.commentAdapter);
            CourseDetailBinding courseDetailBinding12 = this.binding;
            if (courseDetailBinding12 == null) {
                ObjectUtils.reportMissing("binding");
                throw null;
            }
            TabLayout tabLayout = courseDetailBinding12.tabLayout;
            // Color 0 is fully transparent, so the tab strip shows whatever is behind it.
            tabLayout.setBackgroundColor(0);
            TabLayout.Tab catalogTab = tabLayout.newTab();
            String catalogTitle = getString(com.wh.yuyabo.R.string.content_detail_course_tab_catalog);
            // The catalog tab is added at index 0 and selected, the introduction tab at index 1
            // unselected.
            tabLayout.addTab(catalogTab.setCustomView(createTabView(catalogTitle)), 0, true);
            TabLayout.Tab introductionTab = tabLayout.newTab();
            String introductionTitle = getString(com.wh.yuyabo.R.string.content_detail_course_tab_introduction);
            tabLayout.addTab(introductionTab.setCustomView(createTabView(introductionTitle)), 1, false);
            // The listener is added after both tabs, so selecting the catalog tab while adding it
            // does not reach the listener.
            tabLayout.addOnTabSelectedListener(new CourseDetailTabListener(this));
            // Applies the first styling, since the listener did not see the initial selection.
            updateTabStyles();
            CourseDetailBinding courseDetailBinding13 = this.binding;
            if (courseDetailBinding13 == null) {
                ObjectUtils.reportMissing("binding");
                throw null;
            }
            ViewClickUtils.setOnClick(courseDetailBinding13.backButton, new CourseDetailClickHandler(this, 2));
            CourseDetailBinding courseDetailBinding14 = this.binding;
            if (courseDetailBinding14 == null) {
                ObjectUtils.reportMissing("binding");
                throw null;
            }
            ViewClickUtils.setOnClick(courseDetailBinding14.showMoreButton, new CourseDetailClickHandler(this, 3));
            CourseDetailBinding courseDetailBinding15 = this.binding;
            if (courseDetailBinding15 == null) {
                ObjectUtils.reportMissing("binding");
                throw null;
            }
            ViewClickUtils.setOnClick(courseDetailBinding15.surface, new CourseDetailClickHandler(this, 4));
            CourseDetailBinding courseDetailBinding16 = this.binding;
            if (courseDetailBinding16 == null) {
                ObjectUtils.reportMissing("binding");
                throw null;
            }
            ViewClickUtils.setOnClick(courseDetailBinding16.fullscreen, new CourseDetailClickHandler(this, 5));
            CourseDetailBinding courseDetailBinding17 = this.binding;
            if (courseDetailBinding17 == null) {
                ObjectUtils.reportMissing("binding");
                throw null;
            }
            // Like, favorite and comment get MultiCaseFunction cases 25 to 27, which receive no
            // reference to this activity.
            ViewClickUtils.setOnClick(courseDetailBinding17.likeButton, new MultiCaseFunction(25));
            CourseDetailBinding courseDetailBinding18 = this.binding;
            if (courseDetailBinding18 == null) {
                ObjectUtils.reportMissing("binding");
                throw null;
            }
            ViewClickUtils.setOnClick(courseDetailBinding18.favoriteButton, new MultiCaseFunction(26));
            CourseDetailBinding courseDetailBinding19 = this.binding;
            if (courseDetailBinding19 == null) {
                ObjectUtils.reportMissing("binding");
                throw null;
            }
            ViewClickUtils.setOnClick(courseDetailBinding19.commentButton, new MultiCaseFunction(27));
            CourseDetailBinding courseDetailBinding20 = this.binding;
            if (courseDetailBinding20 == null) {
                ObjectUtils.reportMissing("binding");
                throw null;
            }
            // Detached again in onDestroy.
            courseDetailBinding20.progressBar.setOnSeekBarChangeListener(new CourseSeekBarListener(this, 0));
            // Both collectors run in the lifecycle scope, so they are cancelled when the activity
            // is destroyed and need no job field.
            CoroutineBuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), null, null, new CourseDetailFlowCollector(this, null), 3);
            CoroutineBuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), null, null, new CourseDetailCollector2(this, null), 3);
            // Both ids go through the long-or-int fallback; a missing extra becomes 0.
            getViewModel().loadCourse(getLongOrIntExtra("course_id"), getLongOrIntExtra("video_id"));
            return;
        }
        // Reached only through a break above; the message carries the resource name of the id that
        // was not found.
        ErrorThrower.missingView("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public final void onDestroy() {
        // Detaches the seek bar listener and the three adapters, dismisses any open dialog,
        // cancels all three jobs and releases the player before the state is reset.
        CourseDetailBinding courseDetailBinding = this.binding;
        if (courseDetailBinding == null) {
            ObjectUtils.reportMissing("binding");
            throw null;
        }
        courseDetailBinding.progressBar.setOnSeekBarChangeListener(null);
        CourseDetailBinding courseDetailBinding2 = this.binding;
        if (courseDetailBinding2 == null) {
            ObjectUtils.reportMissing("binding");
            throw null;
        }
        courseDetailBinding2.episodeList.setAdapter(null);
        CourseDetailBinding courseDetailBinding3 = this.binding;
        if (courseDetailBinding3 == null) {
            ObjectUtils.reportMissing("binding");
            throw null;
        }
        courseDetailBinding3.recommendList.setAdapter(null);
        CourseDetailBinding courseDetailBinding4 = this.binding;
        if (courseDetailBinding4 == null) {
            ObjectUtils.reportMissing("binding");
            throw null;
        }
        courseDetailBinding4.commentList.setAdapter(null);
        AppCompatDialog appCompatDialog = this.dialog;
        if (appCompatDialog != null) {
            appCompatDialog.dismiss();
        }
        this.dialog = null;
        cancelProgressJob();
        cancelPlaybackJob();
        cancelLoadJob();
        VolcVideoPlayer volcVideoPlayer = this.playerController;
        if (volcVideoPlayer == null) {
            ObjectUtils.reportMissing("playerController");
            throw null;
        }
        volcVideoPlayer.release();
        CourseViewModel viewModel = getViewModel();
        // The compareAndSet loop re-reads and retries until no other update slipped in between the
        // read and the write; the copy call with the given flag mask decides which fields are
        // rewritten.
        while (true) {
            MutableStateFlow mutableStateFlow = viewModel.state;
            Object value = mutableStateFlow.getValue();
            if (mutableStateFlow.compareAndSet(value, CourseUiState.copy((CourseUiState) value, null, 0, null, null, false, false, 0L, 0L, false, false, 0, 0, 0, null, false, false, false, false, null, 268406783))) {
                break;
            }
        }
        // The base class runs last, after every resource this class owns has been let go.
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Computed before isResumed is cleared below, so a later resume refreshes only if the
        // player had been resumed and the activity is not finishing or destroyed.
        this.shouldRefreshOnResume = this.isResumed && !isFinishing() && !isDestroyed();
        // Progress is saved before the view model is told to pause and before the player pauses.
        saveProgress();
        this.wasPlaying = false;
        getViewModel().pausePlayback();
        this.isResumed = false;
        cancelProgressJob();
        cancelPlaybackJob();
        cancelLoadJob();
        VolcVideoPlayer volcVideoPlayer = this.playerController;
        if (volcVideoPlayer == null) {
            ObjectUtils.reportMissing("playerController");
            throw null;
        }
        volcVideoPlayer.pause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Looks up the user session capability; a lookup that throws is wrapped in a Failure and
        // treated as no session, so the reload waits for a later resume.
        if (this.needsRetry) {
            // Reload the course once a user session is available and logged in
            Object service;
            try {
                service = (UserSession) AsterManager.instance.getCapability(UserSession.class);
            } catch (Throwable e) {
                service = new Failure(e);
            }
            if ((UserSession) (service instanceof Failure ? null : service) != null && UserSession.isLoggedIn()) {
                this.needsRetry = false;
                getViewModel().loadCourse(getLongOrIntExtra("course_id"), getLongOrIntExtra("video_id"));
            }
        }
        // Consumed once. The state is rewritten only when there is no error and a current episode;
        // the loop retries compareAndSet until it wins against concurrent updates, and the copy
        // call with its mask decides which fields change.
        if (this.shouldRefreshOnResume) {
            this.shouldRefreshOnResume = false;
            MutableStateFlow mutableStateFlow = getViewModel().state;
            CourseUiState courseUiState = (CourseUiState) mutableStateFlow.getValue();
            if (courseUiState.errorMessage == null && courseUiState.currentEpisode() != null) {
                while (true) {
                    Object value = mutableStateFlow.getValue();
                    if (mutableStateFlow.compareAndSet(value, CourseUiState.copy((CourseUiState) value, null, 0, null, null, true, false, 0L, 0L, false, false, 0, 0, 0, null, false, false, false, false, EmptyLists.EMPTY, 67096575))) {
                        break;
                    }
                }
            }
        }
    }

    @Override
    public final boolean isLightNavigationBar() {
        return true;
    }

    /**
     * Builds the tab label: 18 sp text (unit 2 is sp), one line, centered vertically (gravity 16),
     * at least 32 dp tall, wrapping its content (-2) in both directions.
     */
    public final AppCompatTextView createTabView(String str) {
        AppCompatTextView appCompatTextView = new AppCompatTextView(this);
        // Found by comparing the title with the catalog string, so any tab whose title equals it
        // gets the same treatment.
        boolean zEquals = str.equals(getString(com.wh.yuyabo.R.string.content_detail_course_tab_catalog));
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-2, -2);
        layoutParams.gravity = 16;
        appCompatTextView.setLayoutParams(layoutParams);
        appCompatTextView.setBackgroundColor(0);
        appCompatTextView.setText(str);
        appCompatTextView.setTextSize(2, 18.0f);
        appCompatTextView.setGravity(16);
        appCompatTextView.setIncludeFontPadding(true);
        appCompatTextView.setMaxLines(1);
        appCompatTextView.setMinHeight((int) (32.0f * getResources().getDisplayMetrics().density));
        appCompatTextView.setMinWidth(0);
        // The catalog tab has no horizontal padding; any other tab gets 18 dp on the left and 4 dp
        // on the right, truncated to whole pixels.
        appCompatTextView.setPadding(zEquals ? 0 : (int) (18.0f * getResources().getDisplayMetrics().density), 0, zEquals ? 0 : (int) (4.0f * getResources().getDisplayMetrics().density), 0);
        return appCompatTextView;
    }

    /**
     * Zero or negative counts return the fallback text unchanged; up to 9,999 the plain number is
     * shown; from 10,000 the count is divided by 10,000, shown with one decimal and followed by
     * the unit string. Examples: 12,345 gives "1.2" plus the unit; 99,999 rounds to "10.0" plus
     * the unit. The decimal follows the default locale.
     */
    public final String formatCount(int i, String str) {
        if (i <= 0) {
            return str;
        }
        if (i < 10000) {
            return String.valueOf(i);
        }
        return String.format("%.1f%s", Arrays.copyOf(new Object[]{Double.valueOf(i / 10000.0d), getString(com.wh.yuyabo.R.string.content_detail_count_ten_thousand_unit)}, 2));
    }
    @Override
    public final CourseViewModel getViewModel() {
        return (CourseViewModel) this.viewModel.getValue();
    }

    /**
     * Takes the player's duration when it is positive, else the state's durationMs; with no
     * positive duration the answer is false. Otherwise the later of the player's position and the
     * state's progressMs is compared with that duration. Example: duration 600,000, player
     * position 0 and progressMs 600,000 give true.
     */
    public final boolean hasReachedThreshold(CourseUiState courseUiState) {
        VolcVideoPlayer volcVideoPlayer = this.playerController;
        if (volcVideoPlayer == null) {
            ObjectUtils.reportMissing("playerController");
            throw null;
        }
        Long lValueOf2 = Long.valueOf(volcVideoPlayer.getDuration());
        if (lValueOf2.longValue() <= 0) {
            lValueOf2 = null;
        }
        long jLongValue = lValueOf2 != null ? lValueOf2.longValue() : courseUiState.durationMs;
        if (jLongValue <= 0) {
            return false;
        }
        VolcVideoPlayer volcVideoPlayer2 = this.playerController;
        if (volcVideoPlayer2 != null) {
            return Math.max(volcVideoPlayer2.getCurrentPosition(), courseUiState.progressMs) >= jLongValue;
        }
        ObjectUtils.reportMissing("playerController");
        throw null;
    }
}

/*
 * Collects a Kotlin flow for CourseDetailActivity. It is one class with two jobs, chosen by kind.
 * Kind 0 takes each CourseUiState and renders it into the activity's views, then drives the
 * player, the progress job and the load job from it. Any other kind handles one-shot
 * CourseDetailEffect values, which means toasts and comment-tab switching. Both paths read and
 * write state the activity owns: uiState, coverUrl, episodes, currentEpisodeIndex,
 * currentLessonId, isResumed, playerReady, showActions, progressJob and userSeeking.
 * getFunctionDelegate exposes the matching activity method as a function reference, and equals and
 * hashCode are both based on it.
 */
package unnamed;

import android.widget.TextView;

import androidx.lifecycle.LifecycleOwnerKt;

import com.brivelix.content.detail.impl.ui.course.CourseDetailActivity;
import com.google.android.material.tabs.TabLayout;
import com.wh.yuyabo.R;

import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.collections.CollectionsKt;

public final class CourseDetailCollector implements FlowCollector, FunctionAdapter {
    /**
     * 0 selects state rendering; any other value selects effect handling, both in emit and in
     * getFunctionDelegate.
     */
    public final int kind;
    public final CourseDetailActivity activity;

    public CourseDetailCollector(CourseDetailActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        // Both branches finish without suspending and return Unit.INSTANCE, except the final
        // effect fallback, which returns null.
        Unit result = Unit.INSTANCE;
        switch (kind) {
            case 0: {
                CourseUiState state = (CourseUiState) value;
                // The latest state is cached on the activity before any view is touched.
                activity.uiState = state;
                String errorMessage = state.errorMessage;
                long durationMs = state.durationMs;
                long positionMs = state.positionMs;
                List lessons = state.lessons;
                boolean loading = state.loading;
                boolean playing = state.playing;
                boolean showRecommendations = state.showRecommendations;
                boolean hasError = errorMessage != null;
                // Content shows only when it is neither loading nor in error. The controls mask
                // and play button also need showActions, and they stay hidden while
                // recommendations are shown. 0 and 8 are View.VISIBLE and View.GONE.
                boolean showContent = !loading && !hasError;
                activity.binding.loading.setVisibility(loading ? 0 : 8);
                activity.binding.error.setVisibility(hasError ? 0 : 8);
                activity.binding.playerContainer.setVisibility(showContent ? 0 : 8);
                activity.binding.videoMask.setVisibility(
                        showContent && activity.showActions && !showRecommendations ? 0 : 8);
                activity.binding.showMoreButton.setVisibility(
                        showContent && activity.showActions && !showRecommendations ? 0 : 8);
                activity.binding.statusIcon.setVisibility(8);
                activity.binding.statusText.setVisibility(8);
                // A null error clears the text. The error view is hidden in that case anyway.
                activity.binding.error.setText(errorMessage == null ? "" : errorMessage);
                activity.binding.titleText.setText(state.title);
                TextView subtitleView = activity.binding.subtitleText;
                String subtitle = state.subtitle;
                // A null or blank subtitle falls back to the summary.
                subtitleView.setText(StringUtils.isNullOrBlank(subtitle) ? state.summary : subtitle);
                TextView introductionView = activity.binding.introContent;
                String introduction = state.introduction;
                if (StringUtils.isNullOrBlank(introduction)) {
                    introduction = activity.getString(R.string.content_detail_course_introduction_empty);
                }
                introductionView.setText(introduction);
                String coverUrl = state.coverUrl;
                // Only reload the cover image when its URL changes
                if (!ObjectUtils.areEqual(activity.coverUrl, coverUrl)) {
                    activity.coverUrl = coverUrl;
                    ImageLoader.load(activity.binding.cover, coverUrl);
                }
                // refreshContent runs on every state, so it also runs when only the position or
                // counts changed.
                activity.refreshContent();
                int playIcon;
                int playLabel;
                if (playing) {
                    playIcon = R.drawable.content_detail_ic_pause;
                    playLabel = R.string.content_detail_video_pause;
                } else {
                    playIcon = R.drawable.content_detail_ic_play;
                    playLabel = R.string.content_detail_video_play;
                }
                activity.binding.showMoreButton.setImageResource(playIcon);
                activity.binding.showMoreButton.setContentDescription(activity.getString(playLabel));
                int selectedIndex = state.selectedIndex;
                // The episode adapter is fully refreshed only when the lesson list differs by
                // equals or the selected index moves. Emissions that only change playback position
                // do not redraw the list.
                if (!ObjectUtils.areEqual(activity.episodes, lessons) || activity.currentEpisodeIndex != selectedIndex) {
                    activity.episodes = lessons;
                    activity.currentEpisodeIndex = selectedIndex;
                    EpisodeAdapter lessonAdapter = activity.episodeAdapter;
                    lessonAdapter.items = lessons;
                    lessonAdapter.selectedIndex = selectedIndex;
                    lessonAdapter.notifyDataSetChanged();
                }
                activity.binding.recommendList.setVisibility(showRecommendations ? 0 : 8);
                RecommendAdapter recommendAdapter = activity.recommendAdapter;
                // Hidden recommendations leave the adapter with an empty list, so no old items
                // stay bound.
                if (!showRecommendations) {
                    recommendAdapter.items = kotlin.collections.CollectionsKt.emptyList();
                    recommendAdapter.notifyDataSetChanged();
                } else {
                    recommendAdapter.items = state.recommendations;
                    recommendAdapter.notifyDataSetChanged();
                }
                // An error resets the playback flags and shows the cover. It also sets showActions
                // to false, which hides the mask and play button on later states and stops the
                // progress job from starting further down in this same call.
                if (hasError) {
                    activity.playerController.pause();
                    activity.isResumed = false;
                    activity.playerReady = false;
                    activity.showCover(true);
                    activity.showActions = false;
                    activity.cancelProgressJob();
                    activity.cancelLoadJob();
                } else {
                    // With no current episode, the player is not touched at all.
                    FetchRequest lesson = state.currentEpisode();
                    if (lesson != null) {
                        long lessonId = lesson.id;
                        // currentLessonId is kept while recommendations show. When they hide
                        // again, the same lesson goes to the resume branch instead of being
                        // prepared again.
                        if (showRecommendations) {
                            activity.playerController.pause();
                            activity.isResumed = false;
                            activity.playerReady = false;
                            activity.clearBuffering();
                            activity.cancelLoadJob();
                        } else {
                            Long currentLessonId = activity.currentLessonId;
                            if (currentLessonId == null || currentLessonId.longValue() != lessonId) {
                                // A different lesson was selected: load it from the saved position
                                activity.cancelLoadJob();
                                activity.clearBuffering();
                                activity.currentLessonId = lessonId;
                                // isResumed is set to the requested playing flag, so the branch
                                // below does not fire for this lesson until playing flips.
                                activity.isResumed = playing;
                                activity.playerReady = false;
                                activity.showCover(true);
                                activity.playerController.prepare(positionMs, lesson.videoUrl, playing);
                            } else if (activity.isResumed != playing) {
                                activity.isResumed = playing;
                                if (playing) {
                                    // Restart from the beginning after playback has completed
                                    if (positionMs == 0L && activity.hasReachedThreshold(state)) {
                                        activity.playerController.seekTo(0L);
                                    }
                                    activity.playerController.play();
                                } else {
                                    activity.playerReady = false;
                                    activity.clearBuffering();
                                    activity.cancelLoadJob();
                                    activity.playerController.pause();
                                }
                                // reload(true) runs after both play and pause.
                                activity.reload(true);
                            }
                        }
                    }
                }
                // ProgressBar takes int values, so longs are capped at Integer.MAX_VALUE. For
                // example, a duration of 3,000,000,000 ms gives a max of 2147483647.
                int max = (int) (durationMs > Integer.MAX_VALUE ? Integer.MAX_VALUE : durationMs);
                int progress = (int) (positionMs <= Integer.MAX_VALUE ? positionMs : Integer.MAX_VALUE);
                activity.binding.progressBar.setMax(max);
                // While the user is seeking, the bar position is left alone but the time labels
                // below still update. coerceIn keeps the progress inside 0..max: a position of
                // 5000 with a max of 4000 shows 4000.
                if (!activity.userSeeking) {
                    activity.binding.progressBar.setProgress(kotlin.ranges.RangesKt.coerceIn(progress, 0, max));
                }
                activity.binding.currentTime.setText(CourseDetailActivity.formatDuration(positionMs));
                activity.binding.durationTime.setText(CourseDetailActivity.formatDuration(durationMs));
                activity.binding.likeIcon.setImageResource(state.liked ? R.drawable.content_detail_ic_like_selected
                        : R.drawable.content_detail_ic_like_dark);
                activity.binding.favoriteIcon.setImageResource(state.favorited
                        ? R.drawable.content_detail_ic_favorite_selected
                        : R.drawable.content_detail_ic_favorite_dark);
                TextView likeCountView = activity.binding.likeCount;
                int likeCount = state.likeCount;
                String likeLabel = activity.getString(R.string.content_detail_video_like);
                // Each count is formatted together with its label string by formatCount.
                likeCountView.setText(activity.formatCount(likeCount, likeLabel));
                TextView favoriteCountView = activity.binding.favoriteCount;
                int favoriteCount = state.favoriteCount;
                String favoriteLabel = activity.getString(R.string.content_detail_video_favorite);
                favoriteCountView.setText(activity.formatCount(favoriteCount, favoriteLabel));
                TextView commentCountView = activity.binding.commentCount;
                int commentCount = state.commentCount;
                String commentLabel = activity.getString(R.string.content_detail_video_comment);
                commentCountView.setText(activity.formatCount(commentCount, commentLabel));
                activity.renderDetails(state);
                // A progress job is started only when actions are shown and no job is active.
                // cancelProgressJob first drops any finished job before the new one is stored.
                if (!loading && errorMessage == null && state.currentEpisode() != null && activity.showActions) {
                    kotlinx.coroutines.Job job = activity.progressJob;
                    if (job == null || !job.isActive()) {
                        activity.cancelProgressJob();
                        activity.progressJob = CoroutineLauncher.launch(
                                LifecycleOwnerKt.getLifecycleScope(activity), null, null,
                                new CourseDetailLoader(activity, null, 2), 3);
                    }
                }
                // The load job is cancelled on every state that fails any of these conditions, so
                // it stops as soon as playback pauses, the player is no longer ready, or an error
                // appears.
                if (activity.playerReady && playing && state.currentEpisode() != null && errorMessage == null) {
                    activity.startLoading();
                } else {
                    activity.cancelLoadJob();
                }
                return result;
            }
            default: {
                // Effects are matched by equality against singleton instances. ShowListDialog is
                // matched by type instead.
                CourseDetailEffect effect = (CourseDetailEffect) value;
                if (ObjectUtils.areEqual(effect, CommentPosted.INSTANCE)) {
                    activity.showToast(R.string.content_detail_video_comment_success);
                    // Switch to the comment tab, or refresh it if it is already shown
                    TabLayout.Tab tab = activity.binding.tabLayout.getTabAt(2);
                    if (tab != null) {
                        // TabLayout.Tab.select on the tab that is already selected only fires a
                        // reselect callback, so the content is refreshed directly instead.
                        if (activity.selectedTab == 2) {
                            activity.refreshContent();
                        } else {
                            tab.select();
                        }
                    }
                    activity.getViewModel();
                } else if (ObjectUtils.areEqual(effect, LikeSyncFailed.INSTANCE)) {
                    activity.showToast(R.string.content_detail_video_like_sync_failed);
                } else if (ObjectUtils.areEqual(effect, FavoriteSyncFailed.INSTANCE)) {
                    activity.showToast(R.string.content_detail_video_favorite_sync_failed);
                } else if (ObjectUtils.areEqual(effect, QuickCommentLoadFailed.INSTANCE)) {
                    activity.showToast(R.string.content_detail_quick_comment_load_failed);
                } else if (ObjectUtils.areEqual(effect, CommentSyncFailed.INSTANCE)) {
                    activity.showToast(R.string.content_detail_video_comment_sync_failed);
                } else if (effect instanceof ShowListDialog) {
                    // No dialog work is done once the activity is finishing or destroyed.
                    if (!activity.isFinishing() && !activity.isDestroyed()) {
                        new ArrayList<>();
                        throw null;
                    }
                } else {
                    Unreachable.fail();
                    result = null;
                }
                return result;
            }
        }
    }

    @Override
    public final kotlin.Function getFunctionDelegate() {
        switch (this.kind) {
            case 0:
                return new FunctionReferenceImpl(2, this.activity, CourseDetailActivity.class, "render", "render(Lcom/brivelix/content/detail/impl/model/state/CourseDetailUiState;)V", 4);
            default:
                return new FunctionReferenceImpl(2, this.activity, CourseDetailActivity.class, "handleEffect", "handleEffect(Lcom/brivelix/content/detail/impl/viewmodel/CourseDetailEffect;)V", 4);
        }
    }

    @Override
    public final int hashCode() {
        switch (this.kind) {
            case 0:
                return getFunctionDelegate().hashCode();
            default:
                return getFunctionDelegate().hashCode();
        }
    }

    @Override
    public final boolean equals(Object obj) {
        switch (this.kind) {
            case 0:
                return obj instanceof FlowCollector ? obj instanceof FunctionAdapter ? ObjectUtils.areEqual(getFunctionDelegate(), ((FunctionAdapter) obj).getFunctionDelegate()) : false : false;
            default:
                return obj instanceof FlowCollector ? obj instanceof FunctionAdapter ? ObjectUtils.areEqual(getFunctionDelegate(), ((FunctionAdapter) obj).getFunctionDelegate()) : false : false;
        }
    }
}

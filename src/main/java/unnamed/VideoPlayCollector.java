/*
 * Collects flow values for a video playback screen and applies each one to its VideoPlayActivity.
 * With kind 0 it takes VideoPlayUiState values and renders them into the activity's views, player,
 * live comment section and coroutine jobs; any other kind takes VideoPlayEffect values and shows
 * toasts. The activity's binding, liveCommentBinder and playerController must be set before the
 * first state arrives, or the first read throws UninitializedPropertyAccessException. equals and
 * hashCode go through a function reference to the activity's render or handleEffect method, so
 * collectors compare by target activity and role, not identity.
 */
package unnamed;

import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwnerKt;

import com.brivelix.content.detail.impl.ui.video.VideoPlayActivity;
import com.wh.yuyabo.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.Continuation;
import kotlin.text.StringsKt;

public final class VideoPlayCollector implements FlowCollector, FunctionAdapter {
    /**
     * Selects the role in emit, getFunctionDelegate and hashCode: 0 renders states, and every
     * other value handles effects. A value emitted with the wrong kind fails its cast with
     * ClassCastException.
     */
    public final int kind;
    /**
     * Receiver for every read and write emit performs, and for the function reference built by
     * getFunctionDelegate.
     */
    public final VideoPlayActivity activity;

    public VideoPlayCollector(VideoPlayActivity videoPlayActivity, int kind) {
        this.kind = kind;
        this.activity = videoPlayActivity;
    }

    /**
     * Matches any object that is both FlowCollector and FunctionAdapter and has an equal function delegate. The two
     * cases run the same code, so kind matters only through getFunctionDelegate().
     */
    @Override
    public final boolean equals(Object obj) {
        int kind = this.kind;
        switch (kind) {
            case 0:
                if (obj instanceof FlowCollector && (obj instanceof FunctionAdapter)) {
                    return Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter) obj).getFunctionDelegate());
                }
                return false;
            default:
                if (obj instanceof FlowCollector && (obj instanceof FunctionAdapter)) {
                    return Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter) obj).getFunctionDelegate());
                }
                return false;
        }
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        VideoPlayActivity videoPlayActivity = this.activity;
        switch (kind) {
            case 0:
                VideoPlayUiState videoPlayUiState = (VideoPlayUiState) obj;
                // Stored before the live-comments check, so the activity holds the latest state
                // even when the rest of rendering is skipped.
                videoPlayActivity.playState = videoPlayUiState;
                boolean liveCommentsEnabled = videoPlayUiState.liveCommentsEnabled;
                boolean isPlaying = videoPlayUiState.isPlaying;
                Long currentVideoId = videoPlayUiState.currentVideoId;
                long durationMs = videoPlayUiState.durationMs;
                QualityLevel qualityLevel = videoPlayUiState.selectedQuality;
                String entryMode = videoPlayUiState.entryMode;
                Collection videos = videoPlayUiState.videos;
                boolean interactionLoading = videoPlayUiState.interactionLoading;
                String errorMessage = videoPlayUiState.errorMessage;
                boolean loading = videoPlayUiState.loading;
                // With live comments enabled, the emission ends after notifying the view model. No
                // view, player, comment section or job is touched for that state.
                if (liveCommentsEnabled) {
                    videoPlayActivity.getViewModel().onLiveCommentsEnabled();
                } else {
                    // In every setVisibility call below, 0 and 8 are View.VISIBLE and View.GONE.
                    // hasError is kept as an int flag, nonzero when errorMessage is set.
                    int hasError = errorMessage != null ? 1 : 0;
                    VideoPlayBinding loadingBinding = videoPlayActivity.binding;
                    // binding is re-read and checked before each view access. The first null read
                    // throws, so nothing after it is updated.
                    if (loadingBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Loading shows the spinner and hides the bottom panel and interaction bar. An
                    // error shows errorView and hides the top bar. The pager needs neither.
                    // Example: loading true with an error set shows both the spinner and
                    // errorView, and hides the pager, panel, bar and top bar.
                    loadingBinding.loading.setVisibility(loading ? 0 : 8);
                    VideoPlayBinding errorBinding = videoPlayActivity.binding;
                    if (errorBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    errorBinding.errorView.setVisibility(hasError != 0 ? 0 : 8);
                    VideoPlayBinding pagerBinding = videoPlayActivity.binding;
                    if (pagerBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    pagerBinding.pager.setVisibility(!loading && hasError == 0 ? 0 : 8);
                    VideoPlayBinding controlsBinding = videoPlayActivity.binding;
                    if (controlsBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    controlsBinding.bottomPanel.setVisibility(!loading ? 0 : 8);
                    VideoPlayBinding interactionBinding = videoPlayActivity.binding;
                    if (interactionBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    interactionBinding.interactionBar.setVisibility(!loading ? 0 : 8);
                    VideoPlayBinding qualityBinding = videoPlayActivity.binding;
                    if (qualityBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    View view = qualityBinding.qualityBadge;
                    VideoItemUiModel checkedVideo;
                    // The quality badge needs no error, a current video, and non-blank 480p and
                    // 720p URLs. isBlank also treats whitespace-only URLs as missing.
                    view.setVisibility(hasError == 0 && (checkedVideo = videoPlayUiState.currentVideo()) != null && !StringsKt.isBlank(checkedVideo.videoUrl480p) && !StringsKt.isBlank(checkedVideo.videoUrl720p) ? 0 : 8);
                    VideoPlayBinding contentBinding = videoPlayActivity.binding;
                    if (contentBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    contentBinding.topBar.setVisibility(hasError == 0 ? 0 : 8);
                    VideoPlayBinding skeletonBinding = videoPlayActivity.binding;
                    if (skeletonBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The skeleton placeholder is hidden on every render that reaches this branch.
                    skeletonBinding.skeletonView.setVisibility(8);
                    VideoPlayBinding playButtonBinding = videoPlayActivity.binding;
                    if (playButtonBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The play action needs controls visible, not loading, no error and a current
                    // video. controlsVisible comes from the activity, and the error path below
                    // sets it false.
                    playButtonBinding.playAction.setVisibility((!videoPlayActivity.controlsVisible || loading || errorMessage != null || videoPlayUiState.currentVideo() == null) ? 8 : 0);
                    VideoPlayBinding errorTextBinding = videoPlayActivity.binding;
                    if (errorTextBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // A null error clears the text rather than keeping an older message.
                    errorTextBinding.errorView.setText(errorMessage != null ? errorMessage : "");
                    videoPlayActivity.applyListState(videoPlayUiState);
                    // Stays true unless the pager has to jump to the state's index.
                    boolean pagerUnchanged = true;
                    int size = videos.size();
                    int currentIndex = videoPlayUiState.currentIndex;
                    // An index outside 0..size-1, including any index on an empty list, leaves the
                    // pager alone. Example: three videos with currentIndex 3 skip the jump, while
                    // currentIndex 1 with the pager on 0 jumps to 1.
                    if (currentIndex >= 0 && currentIndex < size) {
                        VideoPlayBinding currentItemBinding = videoPlayActivity.binding;
                        if (currentItemBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        if (currentItemBinding.pager.getCurrentItem() != currentIndex) {
                            VideoPlayBinding setItemBinding = videoPlayActivity.binding;
                            if (setItemBinding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            // Passing false jumps without smooth scrolling. The posted
                            // DispatchRunnable runs later from the pager's UI thread queue, after
                            // this emission has returned.
                            setItemBinding.pager.setCurrentItem(currentIndex, false);
                            VideoPlayBinding postBinding = videoPlayActivity.binding;
                            if (postBinding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            postBinding.pager.post(new DispatchRunnable(videoPlayActivity, 5));
                            // A jump makes this emission skip applyMedia and also skip the
                            // playback-loop start or cancel near the end, whatever the rest of the
                            // state says.
                            pagerUnchanged = false;
                        }
                    }
                    VideoPlayBinding inputBinding = videoPlayActivity.binding;
                    if (inputBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Swiping between videos is allowed only for the collection, feed_video and
                    // video_article entry modes. Any other mode, or a null one, disables user
                    // paging.
                    inputBinding.pager.setUserInputEnabled(Intrinsics.areEqual(entryMode, "collection") || Intrinsics.areEqual(entryMode, "feed_video") || Intrinsics.areEqual(entryMode, "video_article"));
                    // Captured once for the title, icons, counts and download button. The
                    // visibility and live-comment checks call currentVideo() again on the same
                    // state.
                    VideoItemUiModel currentVideo = videoPlayUiState.currentVideo();
                    // Runs once per change of the current video id, including a change to or from
                    // null. savedPosition keeps the last id seen, and the comment section is reset
                    // with KotlinEmptyList.b.
                    if (!Intrinsics.areEqual(videoPlayActivity.savedPosition, currentVideoId)) {
                        videoPlayActivity.savedPosition = currentVideoId;
                        List emptyList = KotlinEmptyList.b;
                        if (currentVideoId == null || !liveCommentsEnabled) {
                            VideoCommentSection commentSection = videoPlayActivity.liveCommentBinder;
                            if (commentSection == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("liveCommentBinder");
                                throw null;
                            }
                            commentSection.showComments(false, emptyList, false);
                        } else {
                            VideoCommentSection commentSection = videoPlayActivity.liveCommentBinder;
                            if (commentSection == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("liveCommentBinder");
                                throw null;
                            }
                            commentSection.showComments(true, emptyList, false);
                            videoPlayActivity.getViewModel().getClass();
                        }
                    }
                    // On error, playback stops, the panel shows and both jobs are cancelled.
                    // Otherwise the media is applied only when the pager did not jump and the
                    // current id equals handledVideoId. Every other case pauses and clears playing
                    // and autoPlayEnabled.
                    playback:
                    {
                        if (hasError != 0) {
                            // The error path pauses first, then clears playing and
                            // autoPlayEnabled, shows the panel, hides controls, cancels the
                            // progress job, reapplies the list state and cancels the playback job.
                            // controlsVisible false also keeps the play action hidden and stops
                            // the progress job from starting on later renders until it is set true
                            // again.
                            VolcVideoPlayer player = videoPlayActivity.playerController;
                            if (player == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("playerController");
                                throw null;
                            }
                            player.pause();
                            videoPlayActivity.playing = false;
                            videoPlayActivity.autoPlayEnabled = false;
                            videoPlayActivity.setPanelVisible(true);
                            videoPlayActivity.controlsVisible = false;
                            videoPlayActivity.cancelProgressJob();
                            videoPlayActivity.applyListState(videoPlayUiState);
                            videoPlayActivity.cancelPlaybackJob();
                        } else {
                            if (pagerUnchanged) {
                                if (currentVideoId != null) {
                                    long videoId = currentVideoId.longValue();
                                    Long pendingId = videoPlayActivity.handledVideoId;
                                    // Example: currentVideoId 42 with handledVideoId 42 applies
                                    // the media and skips the pause block; handledVideoId null or
                                    // 41 falls through to the pause.
                                    if (pendingId != null && pendingId.longValue() == videoId) {
                                        videoPlayActivity.applyMedia(videoPlayUiState);
                                        break playback;
                                    }
                                }
                            }
                            // Reached after a pager jump, with no current id, or with an id
                            // differing from handledVideoId. The playback flags are cleared, the
                            // panel shown and the playback job cancelled before the player is
                            // paused.
                            videoPlayActivity.playing = false;
                            videoPlayActivity.autoPlayEnabled = false;
                            videoPlayActivity.setPanelVisible(true);
                            videoPlayActivity.cancelPlaybackJob();
                            VolcVideoPlayer player = videoPlayActivity.playerController;
                            if (player == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("playerController");
                                throw null;
                            }
                            player.pause();
                        }
                    }
                    VideoPlayBinding titleBinding = videoPlayActivity.binding;
                    if (titleBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // No current video or a null title shows empty text; publishTime below follows
                    // the same rule.
                    String title = currentVideo != null ? currentVideo.title : null;
                    if (title == null) {
                        title = "";
                    }
                    titleBinding.title.setText(title);
                    VideoPlayBinding timeBinding = videoPlayActivity.binding;
                    if (timeBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    String publishTime = currentVideo != null ? currentVideo.publishTime : null;
                    if (publishTime == null) {
                        publishTime = "";
                    }
                    timeBinding.meta.setText(publishTime);
                    VideoPlayBinding likeIconBinding = videoPlayActivity.binding;
                    if (likeIconBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The selected like icon needs a current video with liked true. favoriteIcon
                    // below uses favorited the same way.
                    likeIconBinding.likeIcon.setImageResource((currentVideo == null || !currentVideo.liked) ? R.drawable.content_detail_ic_like : R.drawable.content_detail_ic_like_selected);
                    VideoPlayBinding favoriteIconBinding = videoPlayActivity.binding;
                    if (favoriteIconBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    favoriteIconBinding.favoriteIcon.setImageResource((currentVideo == null || !currentVideo.favorited) ? R.drawable.content_detail_ic_favorite : R.drawable.content_detail_ic_favorite_selected);
                    VideoPlayBinding likeCountBinding = videoPlayActivity.binding;
                    if (likeCountBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    TextView likeCountText = likeCountBinding.likeCount;
                    String likeCountLabel;
                    if (currentVideo != null) {
                        // formatCount receives the count together with the label and the
                        // ten-thousand unit text. A null result, or no current video, shows the
                        // bare label instead. The favorite and comment counts below follow the
                        // same steps with their own labels.
                        String label = videoPlayActivity.getString(R.string.content_detail_video_like);
                        // getClass makes a null string from getString fail with
                        // NullPointerException here, before it reaches formatCount.
                        label.getClass();
                        String unitLabel = videoPlayActivity.getString(R.string.content_detail_count_ten_thousand_unit);
                        unitLabel.getClass();
                        likeCountLabel = VideoItemUiModel.formatCount(currentVideo.likeCount, label, unitLabel);
                        if (likeCountLabel == null) {
                            likeCountLabel = videoPlayActivity.getString(R.string.content_detail_video_like);
                            likeCountLabel.getClass();
                        }
                    } else {
                        likeCountLabel = videoPlayActivity.getString(R.string.content_detail_video_like);
                        likeCountLabel.getClass();
                    }
                    likeCountText.setText(likeCountLabel);
                    VideoPlayBinding favoriteCountBinding = videoPlayActivity.binding;
                    if (favoriteCountBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    TextView favoriteCountText = favoriteCountBinding.favoriteCount;
                    String favoriteCountLabel;
                    if (currentVideo != null) {
                        String label = videoPlayActivity.getString(R.string.content_detail_video_favorite);
                        label.getClass();
                        String unitLabel = videoPlayActivity.getString(R.string.content_detail_count_ten_thousand_unit);
                        unitLabel.getClass();
                        favoriteCountLabel = VideoItemUiModel.formatCount(currentVideo.favoriteCount, label, unitLabel);
                        if (favoriteCountLabel == null) {
                            favoriteCountLabel = videoPlayActivity.getString(R.string.content_detail_video_favorite);
                            favoriteCountLabel.getClass();
                        }
                    } else {
                        favoriteCountLabel = videoPlayActivity.getString(R.string.content_detail_video_favorite);
                        favoriteCountLabel.getClass();
                    }
                    favoriteCountText.setText(favoriteCountLabel);
                    VideoPlayBinding commentCountBinding = videoPlayActivity.binding;
                    if (commentCountBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    TextView commentCountText = commentCountBinding.commentCount;
                    String commentCountLabel;
                    if (currentVideo != null) {
                        String label = videoPlayActivity.getString(R.string.content_detail_video_comment);
                        label.getClass();
                        String unitLabel = videoPlayActivity.getString(R.string.content_detail_count_ten_thousand_unit);
                        unitLabel.getClass();
                        commentCountLabel = VideoItemUiModel.formatCount(currentVideo.commentCount, label, unitLabel);
                        if (commentCountLabel == null) {
                            commentCountLabel = videoPlayActivity.getString(R.string.content_detail_video_comment);
                            commentCountLabel.getClass();
                        }
                    } else {
                        commentCountLabel = videoPlayActivity.getString(R.string.content_detail_video_comment);
                        commentCountLabel.getClass();
                    }
                    commentCountText.setText(commentCountLabel);
                    VideoPlayBinding commentButtonBinding = videoPlayActivity.binding;
                    if (commentButtonBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The comment and favorite entries are disabled while an interaction is
                    // loading. The send button is also disabled while quick comments load.
                    commentButtonBinding.commentEntry.setEnabled(!interactionLoading);
                    VideoPlayBinding favoriteButtonBinding = videoPlayActivity.binding;
                    if (favoriteButtonBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    favoriteButtonBinding.favoriteEntry.setEnabled(!interactionLoading);
                    VideoPlayBinding sendButtonBinding = videoPlayActivity.binding;
                    if (sendButtonBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    sendButtonBinding.sendButton.setEnabled((interactionLoading || videoPlayUiState.quickCommentsLoading) ? false : true);
                    VideoPlayBinding downloadBinding = videoPlayActivity.binding;
                    if (downloadBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Download is hidden in video_article mode, when there is no current video, or
                    // when the URL chosen for the selected quality is blank.
                    downloadBinding.downloadButton.setVisibility((Intrinsics.areEqual(entryMode, "video_article") || currentVideo == null || StringsKt.isBlank(currentVideo.pickVideoUrl(qualityLevel))) ? 8 : 0);
                    VideoPlayBinding qualityTextBinding = videoPlayActivity.binding;
                    if (qualityTextBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    String qualityLabel;
                    // Only STANDARD and SUPER_HIGH have labels. Any other level calls
                    // Unreachable.fail, and emit returns null with the remaining views not
                    // updated. A null selectedQuality throws NullPointerException at the switch.
                    switch (qualityLevel) {
                        case STANDARD:
                            qualityLabel = videoPlayActivity.getString(R.string.content_detail_video_quality_480p);
                            break;
                        case SUPER_HIGH:
                            qualityLabel = videoPlayActivity.getString(R.string.content_detail_video_quality_720p);
                            break;
                        default:
                            Unreachable.fail();
                            return null;
                    }
                    qualityTextBinding.qualityBadge.setText(qualityLabel);
                    VideoPlayBinding collectionPanelBinding = videoPlayActivity.binding;
                    if (collectionPanelBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The collection entry shows only in collection mode with at least one video.
                    collectionPanelBinding.collectionEntry.setVisibility((!Intrinsics.areEqual(entryMode, "collection") || videos.isEmpty()) ? 8 : 0);
                    String collectionTitle = videoPlayUiState.collectionTitle;
                    if (collectionTitle == null) {
                        collectionTitle = "";
                    }
                    VideoPlayBinding collectionTitleBinding = videoPlayActivity.binding;
                    if (collectionTitleBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // A non-blank title is placed into the collection entry format string. A null
                    // title has already become empty, and a blank one is shown as it is.
                    collectionTitleBinding.collectionTitle.setText(!StringsKt.isBlank(collectionTitle) ? videoPlayActivity.getString(R.string.content_detail_collection_entry_title, collectionTitle) : collectionTitle);
                    VideoPlayBinding collectionViewBinding = videoPlayActivity.binding;
                    if (collectionViewBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    collectionViewBinding.collectionIndex.setText(videoPlayActivity.getString(R.string.content_detail_collection_view));
                    // Durations above Integer.MAX_VALUE are capped before the int cast. Example:
                    // 3,000,000,000 ms gives a max of 2,147,483,647, while 90,000 ms stays 90,000.
                    int maxProgress = (int) (durationMs > 2147483647L ? 2147483647L : durationMs);
                    // A duration of zero or less leaves the position bounded only from below.
                    // Example: duration 60,000 with position 75,000 gives 60,000; duration 0 with
                    // position 5,000 keeps 5,000; a position of -200 becomes 0 either way.
                    Long positionLimit = durationMs > 0 ? Long.valueOf(durationMs) : null;
                    long positionMs = kotlin.ranges.RangesKt.coerceIn(videoPlayUiState.playbackPositionMs, 0L, positionLimit != null ? positionLimit.longValue() : Long.MAX_VALUE);
                    // The same int cap as the max, applied to the position after coerceIn.
                    int progress = (int) (positionMs > 2147483647L ? 2147483647L : positionMs);
                    VideoPlayBinding progressMaxBinding = videoPlayActivity.binding;
                    if (progressMaxBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    progressMaxBinding.progress.setMax(maxProgress);
                    // The bar's progress is written only while hasInitialized is false; otherwise
                    // this method sets just the max and leaves the current progress untouched. A
                    // negative durationMs gives a negative max, and coerceIn then throws
                    // IllegalArgumentException because its range is empty.
                    if (!videoPlayActivity.hasInitialized) {
                        VideoPlayBinding progressBinding = videoPlayActivity.binding;
                        if (progressBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        progressBinding.progress.setProgress(kotlin.ranges.RangesKt.coerceIn(progress, 0, maxProgress));
                    }
                    VideoPlayBinding currentTimeBinding = videoPlayActivity.binding;
                    if (currentTimeBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Shows the position returned by coerceIn, not the raw playbackPositionMs.
                    currentTimeBinding.currentTime.setText(VideoPlayActivity.formatTime(positionMs));
                    VideoPlayBinding durationBinding = videoPlayActivity.binding;
                    if (durationBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The duration text uses the raw durationMs, not the capped bar max.
                    durationBinding.durationTime.setText(VideoPlayActivity.formatTime(durationMs));
                    videoPlayActivity.updatePlayControls(videoPlayUiState);
                    VideoCommentSection liveCommentBinder = videoPlayActivity.liveCommentBinder;
                    if (liveCommentBinder == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("liveCommentBinder");
                        throw null;
                    }
                    List liveComments = videoPlayUiState.liveComments;
                    boolean showLiveComments = liveCommentsEnabled && !loading && errorMessage == null && videoPlayUiState.currentVideo() != null;
                    // The third argument is true only when the state says playing and the
                    // activity's autoPlayEnabled is still set. The error and pause paths above
                    // clear that flag.
                    liveCommentBinder.showComments(showLiveComments, liveComments, isPlaying && videoPlayActivity.autoPlayEnabled);
                    // A progress job starts only when content is showing with controls visible and
                    // no job is active. cancelProgressJob runs first to clear a finished one. An
                    // active job is kept, so repeated renders don't start duplicates.
                    if (!loading && errorMessage == null && videoPlayUiState.currentVideo() != null && videoPlayActivity.controlsVisible) {
                        kotlinx.coroutines.Job progressJob = videoPlayActivity.progressJob;
                        if (progressJob == null || !progressJob.isActive()) {
                            videoPlayActivity.cancelProgressJob();
                            videoPlayActivity.progressJob = CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(videoPlayActivity), null, null, new VideoPlayCoroutine(videoPlayActivity, null, 2), 3);
                        }
                    }
                    // After a pager jump, this emission neither starts nor cancels the playback
                    // loop. Otherwise the loop runs only with autoplay on, the state playing, a
                    // current video and no error; in every other case it is cancelled.
                    if (pagerUnchanged) {
                        if (videoPlayActivity.autoPlayEnabled && isPlaying && videoPlayUiState.currentVideo() != null && errorMessage == null) {
                            videoPlayActivity.startPlaybackLoop();
                        } else {
                            videoPlayActivity.cancelPlaybackJob();
                        }
                    }
                }
                break;
            default:
                // Each of five singleton effects shows an info toast with its own message string.
                // The effect is compared by equals against each INSTANCE in turn.
                VideoPlayEffect videoPlayEffect = (VideoPlayEffect) obj;
                int initialState = VideoPlayActivity.INITIAL_STATE;
                if (Intrinsics.areEqual(videoPlayEffect, CommentSuccessEffect.INSTANCE)) {
                    Handler handler = ToastHelper.handler;
                    ToastHelper.show(videoPlayActivity, R.string.content_detail_video_comment_success, StatusLevel.INFO);
                } else if (Intrinsics.areEqual(videoPlayEffect, LikeSyncFailedEffect.INSTANCE)) {
                    Handler handler = ToastHelper.handler;
                    ToastHelper.show(videoPlayActivity, R.string.content_detail_video_like_sync_failed, StatusLevel.INFO);
                } else if (Intrinsics.areEqual(videoPlayEffect, FavoriteSyncFailedEffect.INSTANCE)) {
                    Handler handler = ToastHelper.handler;
                    ToastHelper.show(videoPlayActivity, R.string.content_detail_video_favorite_sync_failed, StatusLevel.INFO);
                } else if (Intrinsics.areEqual(videoPlayEffect, QuickCommentLoadFailedEffect.INSTANCE)) {
                    Handler handler = ToastHelper.handler;
                    ToastHelper.show(videoPlayActivity, R.string.content_detail_quick_comment_load_failed, StatusLevel.INFO);
                } else if (Intrinsics.areEqual(videoPlayEffect, CommentSyncFailedEffect.INSTANCE)) {
                    Handler handler = ToastHelper.handler;
                    ToastHelper.show(videoPlayActivity, R.string.content_detail_video_comment_sync_failed, StatusLevel.INFO);
                } else {
                    // Anything that is neither one of the five singletons nor an AbstractListener
                    // goes to Unreachable.fail, and emit returns null.
                    if (!(videoPlayEffect instanceof AbstractListener)) {
                        Unreachable.fail();
                        return null;
                    }
                    if (!videoPlayActivity.isFinishing() && !videoPlayActivity.isDestroyed()) {
                        new ArrayList();
                        throw null;
                    }
                }
                break;
        }
        return unit;
    }

    @Override
    public final kotlin.Function getFunctionDelegate() {
        // Builds a new function reference on each call: kind 0 points at the activity's render,
        // and other kinds point at handleEffect. Because the reference is rebuilt, equality of two
        // collectors rests on the reference's equals rather than on object identity.
        switch (this.kind) {
            case 0:
                return new kotlin.jvm.internal.AdaptedFunctionReference(2, this.activity, VideoPlayActivity.class, "render", "render(Lcom/brivelix/content/detail/impl/model/state/VideoPlayUiState;)V", 4);
            default:
                return new kotlin.jvm.internal.AdaptedFunctionReference(2, this.activity, VideoPlayActivity.class, "handleEffect", "handleEffect(Lcom/brivelix/content/detail/impl/viewmodel/VideoPlayEffect;)V", 4);
        }
    }

    @Override
    public final int hashCode() {
        // Both cases hash the delegate, matching equals, so equal collectors share a hash.
        switch (this.kind) {
            case 0:
                return getFunctionDelegate().hashCode();
            default:
                return getFunctionDelegate().hashCode();
        }
    }
}

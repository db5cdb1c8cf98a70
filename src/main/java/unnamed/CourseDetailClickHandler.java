/*
 * Handles the clicks and selections of the course detail screen as one Function1, with the kind
 * given at construction choosing the behaviour: switching episode tab (0), opening a recommended
 * course (1), closing the screen (2), toggling play and pause (3), reloading (4), and opening
 * fullscreen playback (any other kind). Every case works on the same activity, reading its view
 * model state, binding and player controller. State changes go through compare-and-set loops on
 * the view model's MutableStateFlow, so a concurrent update is retried against the newest state
 * instead of being overwritten. Cases that touch the binding or player end in an exception when
 * those are not yet initialized.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;

import com.brivelix.content.detail.impl.ui.course.CourseDetailActivity;
import com.brivelix.content.detail.impl.ui.video.VideoFullscreenPlayActivity;
import com.ft.sdk.garble.utils.TrackLog;
import com.google.gson.Gson;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.collections.CollectionsKt;

public final class CourseDetailClickHandler implements Function1 {

    public final CourseDetailActivity activity;
    public final int kind;

    public CourseDetailClickHandler(CourseDetailActivity courseDetailActivity, int i) {
        this.kind = i;
        this.activity = courseDetailActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                CourseDetailActivity courseDetailActivity = this.activity;
                // For this kind the argument is the tapped tab index, boxed as an Integer.
                int intValue = (Integer) obj;
                int i = CourseDetailActivity.DEFAULT_TAB_INDEX;
                CourseViewModel courseViewModel = courseDetailActivity.getViewModel();
                MutableStateFlow mutableStateFlow = courseViewModel.state;
                CourseUiState uiState = (CourseUiState) mutableStateFlow.getValue();
                // Tapping the already selected tab while an item is selected skips the state
                // update, but the reload and scroll below still run.
                if (uiState.selectedTab != intValue || uiState.selectedItem() == null) {
                    // An index with no tab gives null here, and then the state is left as it was.
                    FetchRequest tabItem = (FetchRequest) ListUtils.getOrNull(uiState.tabs, intValue);
                    if (tabItem != null) {
                        // The current position of the item being left is reported before the
                        // selection moves, so it is taken from the old state.
                        courseViewModel.reportProgress(uiState.progressMs, uiState.durationMs, false);
                        Object value;
                        CourseUiState uiState2;
                        // Each pass re-reads the current value and builds the new state from it;
                        // if another writer changed the flow in between, compareAndSet fails and
                        // the loop repeats, so no update is lost.
                        do {
                            value = mutableStateFlow.getValue();
                            CourseUiState previousState = (CourseUiState) value;
                            long j = tabItem.id;
                            long currentPosition = tabItem.progressMs;
                            long courseDetailDurationRaw = tabItem.durationMs;
                            // Items without a positive duration fall back to three minutes
                            long durationMs = courseDetailDurationRaw > 0L ? courseDetailDurationRaw : 180000L;
                            // The new state takes the tab's id, index, saved position and
                            // duration, e.g. a tab with progressMs 42000 and durationMs 0 starts
                            // at 42000 with a duration of 180000.
                            uiState2 = CourseUiState.copy(previousState, j, intValue, null, null, true, false, currentPosition, durationMs, false, false, 0, 0, 0, null, false, false, false, false, EmptyLists.EMPTY, 67047039);
                        } while (!mutableStateFlow.compareAndSet(value, uiState2));
                    }
                }
                // Reload runs on every tap, including when the state update above was skipped.
                courseDetailActivity.reload(true);
                CourseDetailBinding courseDetailBinding = courseDetailActivity.binding;
                if (courseDetailBinding != null) {
                    // Keeps the episode list scrolled to the tab that was just chosen.
                    courseDetailBinding.episodeList.scrollToPosition(intValue);
                    return Unit.INSTANCE;
                }
                // A null binding means the views were never bound, so this branch ends in an
                // exception instead of a return.
                ObjectUtils.throwUninitialized("binding");
                throw null;
            case 1:
                boolean validRoute = false;
                Activity activity = this.activity;
                // For this kind the argument is the tapped recommended course.
                CourseRecommendUiModel item = (CourseRecommendUiModel) obj;
                int i2 = CourseDetailActivity.DEFAULT_TAB_INDEX;
                item.getClass();
                long j2 = item.courseId;
                // A course id of 0 or less does nothing and the tap still returns Unit.
                if (j2 > 0) {
                    // Without an initialized router, the tap fails with IllegalStateException.
                    if (AsterRuntime.instance == null) {
                        // Logs the error and returns null, skipping navigation.
                        ErrorLog.error("Aster.initialize() must be called before using capabilities or routes.");
                        return null;
                    }
                    String routeError;
                    // The path is a constant, so this check gives the same answer on every tap.
                    if (RoutePathValidator.isValid("/content_detail/course_detail")) {
                        routeError = null;
                    } else {
                        // The message names the rejected path and spells out the required
                        // '/segment/page' format.
                        routeError = StringConcat.concat("Invalid route path '", "/content_detail/course_detail",
                                "'. Expected at least two slash-separated segments; each segment must start with [a-z] and contain only [a-z0-9_], the path must start with '/' and must not end with '/'. Expected the format '/<segment>/<page>'. Example: '/feature/page'.");
                    }
                    if (routeError == null) {
                        validRoute = true;
                    }
                    // An invalid path is only logged under the "Aster" tag; a request is still
                    // built, with validRoute false.
                    if (routeError != null) {
                        TrackLog.e("Aster", routeError);
                    }
                    // The destination reads the chosen course from the "course_id" long extra.
                    RouteRequest routeRequest = new RouteRequest("/content_detail/course_detail", validRoute);
                    ((Bundle) routeRequest.extras).putLong("course_id", j2);
                    // This screen is finished only when navigation reports success, so on failure
                    // the user stays here.
                    if (routeRequest.navigate(activity)) {
                        activity.finish();
                    }
                }
                Unit unit = Unit.INSTANCE;
                return unit;
            case 2:
                Activity activity2 = this.activity;
                View it = (View) obj;
                int i3 = CourseDetailActivity.DEFAULT_TAB_INDEX;
                // getClass() throws on a null view, serving as a non-null check on the clicked
                // view.
                it.getClass();
                // Any click on the bound view closes the screen.
                activity2.finish();
                return Unit.INSTANCE;
            case 3:
                CourseDetailActivity courseDetailActivity2 = this.activity;
                View it2 = (View) obj;
                int i4 = CourseDetailActivity.DEFAULT_TAB_INDEX;
                it2.getClass();
                // Nothing happens while the state holds an error or has no selected item.
                CourseUiState courseUiState = (CourseUiState) courseDetailActivity2.getViewModel().stateHolder.flow.getValue();
                if (courseUiState.error == null && courseUiState.selectedItem() != null) {
                    boolean isPlaying = courseUiState.isPlaying;
                    // The new playing flag is the inverse of the current one and is kept on the
                    // activity as well as in the state; e.g. isPlaying true gives wasPlaying false
                    // and a pause below.
                    boolean wasPlaying = courseDetailActivity2.wasPlaying = !isPlaying;
                    MutableStateFlow mutableStateFlow2 = courseDetailActivity2.getViewModel().state;
                    CourseUiState uiState3 = (CourseUiState) mutableStateFlow2.getValue();
                    // The checks are repeated on a fresh read, since the state may have changed
                    // since the snapshot above.
                    if (uiState3.error == null && uiState3.selectedItem() != null) {
                        Object value2;
                        CourseUiState uiState4;
                        do {
                            value2 = mutableStateFlow2.getValue();
                            CourseUiState previousState = (CourseUiState) value2;
                            boolean reachedEnd;
                            // Pausing never moves the position.
                            if (isPlaying) {
                                reachedEnd = false;
                            } else {
                                // When resuming, the state's duration is used, falling back to the
                                // selected item's own duration when the state has none.
                                long durationMs = previousState.durationMs;
                                if (durationMs <= 0L) {
                                    FetchRequest selected = previousState.selectedItem();
                                    durationMs = selected != null ? selected.durationMs : 0L;
                                }
                                // For example, a state duration of 0, an item duration of 60000
                                // and progressMs 60000 make reachedEnd true, so the stored
                                // position becomes 0.
                                reachedEnd = durationMs > 0L && previousState.progressMs >= durationMs;
                            }
                            // Restart from the beginning when playback had already reached the end
                            uiState4 = CourseUiState.copy(previousState, null, 0, null, null, wasPlaying, false, reachedEnd ? 0L : previousState.progressMs, 0L, false, false, 0, 0, 0, null, false, false, false, false, EmptyLists.EMPTY, 67080191);
                        } while (!mutableStateFlow2.compareAndSet(value2, uiState4));
                    }
                    // The player action follows the snapshot read before the update, not the
                    // updated state.
                    if (isPlaying) {
                        // Marks the screen as not resumed and stops the pending load before
                        // pausing.
                        courseDetailActivity2.isResumed = false;
                        courseDetailActivity2.cancelLoadJob();
                        VolcVideoPlayer volcVideoPlayer = courseDetailActivity2.playerController;
                        if (volcVideoPlayer != null) {
                            volcVideoPlayer.pause();
                        } else {
                            ObjectUtils.throwUninitialized("playerController");
                            throw null;
                        }
                    } else {
                        // Apart from reachedEnd above, the activity's threshold test on the
                        // earlier snapshot decides whether the player seeks back to 0 before
                        // playing.
                        if (courseDetailActivity2.hasReachedThreshold(courseUiState)) {
                            VolcVideoPlayer volcVideoPlayer2 = courseDetailActivity2.playerController;
                            if (volcVideoPlayer2 == null) {
                                ObjectUtils.throwUninitialized("playerController");
                                throw null;
                            }
                            volcVideoPlayer2.seekTo(0L);
                        }
                        VolcVideoPlayer volcVideoPlayer3 = courseDetailActivity2.playerController;
                        if (volcVideoPlayer3 != null) {
                            volcVideoPlayer3.play();
                        } else {
                            ObjectUtils.throwUninitialized("playerController");
                            throw null;
                        }
                    }
                }
                return Unit.INSTANCE;
            case 4:
                CourseDetailActivity courseDetailActivity3 = this.activity;
                View it3 = (View) obj;
                int i5 = CourseDetailActivity.DEFAULT_TAB_INDEX;
                it3.getClass();
                // Any click on the bound view forces a reload.
                courseDetailActivity3.reload(true);
                return Unit.INSTANCE;
            default:
                CourseDetailActivity courseDetailActivity4 = this.activity;
                View view = (View) obj;
                int i6 = CourseDetailActivity.DEFAULT_TAB_INDEX;
                view.getClass();
                // Reads the activity's own uiState field rather than the view model flow used by
                // the other cases.
                CourseUiState courseUiState2 = courseDetailActivity4.uiState;
                FetchRequest selectedItem = courseUiState2.selectedItem();
                if (selectedItem != null) {
                    Long l = courseUiState2.videoId;
                    // Fullscreen opens only with a video id, no error and a non-empty URL for the
                    // selected item.
                    if (l != null && courseUiState2.error == null && !StringUtils.isEmpty(selectedItem.videoUrl)) {
                        VolcVideoPlayer playerController = courseDetailActivity4.playerController;
                        if (playerController == null) {
                            ObjectUtils.throwUninitialized("playerController");
                            throw null;
                        }
                        long currentPos = playerController.getCurrentPosition();
                        // Prefers the live player position and falls back to the saved one when
                        // the player reports 0 or less, e.g. player 0 and progressMs 30000 give
                        // 30000.
                        long longValue2 = currentPos > 0L ? currentPos : courseUiState2.progressMs;
                        long j4 = selectedItem.id;
                        QualityLevel selectedQuality = QualityLevel.SUPER_HIGH;
                        Iterable tabs = courseUiState2.tabs;
                        // The list is presized to the number of tabs, or 10 when that number
                        // cannot be known.
                        ArrayList fullscreenItems = new ArrayList(CollectionsKt.collectionSizeOrDefault(tabs, 10));
                        for (FetchRequest tab : (Iterable<FetchRequest>) tabs) {
                            long j5 = tab.id;
                            String str = tab.videoUrl;
                            // Each tab becomes a fullscreen item; only the selected tab carries
                            // the live position, the others keep their stored progress, and the
                            // tab's video URL fills two fields.
                            fullscreenItems.add(new VideoFullscreenItem(j5, tab.courseId, str, str, j5 == selectedItem.id ? longValue2 : tab.progressMs, tab.durationMs, null, courseUiState2.collectionTitle,
                                    tab.extra, courseUiState2.liked, courseUiState2.favorited, courseUiState2.likeCount, courseUiState2.favoriteCount, courseUiState2.commentCount, EmptyLists.EMPTY));
                        }
                        // The request starts at the selected item and position with SUPER_HIGH
                        // quality and carries every tab's item.
                        VideoFullscreenRequest request = new VideoFullscreenRequest(j4, longValue2, selectedQuality, fullscreenItems, l, 32);
                        // Before leaving, the resume and playing flags are cleared, loading is
                        // stopped, progress is saved, the player is paused and the view model
                        // state is reset.
                        courseDetailActivity4.shouldRefreshOnResume = false;
                        courseDetailActivity4.wasPlaying = false;
                        courseDetailActivity4.isResumed = false;
                        courseDetailActivity4.cancelLoadJob();
                        courseDetailActivity4.saveProgress();
                        VolcVideoPlayer playerController2 = courseDetailActivity4.playerController;
                        if (playerController2 == null) {
                            ObjectUtils.throwUninitialized("playerController");
                            throw null;
                        }
                        playerController2.pause();
                        courseDetailActivity4.getViewModel().resetState();
                        ActivityResultLauncher launcher = courseDetailActivity4.resultLauncher;
                        Intent intent = new Intent(courseDetailActivity4, VideoFullscreenPlayActivity.class)
                                .putExtra("content_detail_extra_fullscreen_request", new Gson().toJson(request));
                        // Launching through the activity's result launcher sends the fullscreen
                        // result back to the callback registered there.
                        launcher.launch(intent);
                    }
                }
                return Unit.INSTANCE;
        }
    }
}

package unnamed;

import com.brivelix.content.detail.impl.ui.course.CourseDetailActivity;
import com.brivelix.content.detail.impl.ui.video.VideoFullscreenPlayActivity;
import com.brivelix.content.detail.impl.ui.video.VideoPlayActivity;

/**
 * The player's listener for a screen chosen by kind: 14 is the course page, 16 the fullscreen
 * player, any other kind the video page.
 */
public final class PlayerEventCallback implements PlayerListener {
    public final Object target;
    public final int kind;

    public PlayerEventCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onPrepared(long durationMs) {
        if (kind == 14) {
            CourseDetailActivity activity = (CourseDetailActivity) target;
            activity.playerReady = true;
            // Progress updates start as soon as a playing lesson is ready.
            if (activity.isResumed) {
                activity.startLoading();
            }
        }
    }

    @Override
    public final void onReadyForDisplay() {
        if (kind == 14) {
            ((CourseDetailActivity) target).showCover(false);
        }
    }

    @Override
    public final void onPlaying() {
        if (kind == 14) {
            CourseDetailActivity activity = (CourseDetailActivity) target;
            activity.playerReady = true;
            activity.clearBuffering();
            if (activity.isResumed) {
                activity.startLoading();
            }
        }
    }

    @Override
    public final void onProgress(long positionMs, long durationMs) {
        if (kind == 16) {
            // The fullscreen page follows the position through its own progress job.
            return;
        }
        if (kind == 14) {
            CourseDetailActivity activity = (CourseDetailActivity) target;
            // A drag on the progress bar wins over the player's position.
            if (!activity.userSeeking) {
                activity.getViewModel().seekTo(positionMs);
            }
            return;
        }
        VideoCollectionViewModel viewModel = ((VideoPlayActivity) target).getViewModel();
        viewModel.updatePosition(positionMs);
        viewModel.onPlaybackProgress(positionMs, durationMs, viewModel.getState().getValue().currentVideoId);
    }

    @Override
    public final void setLoading(boolean loading) {
        if (kind == 14) {
            CourseDetailActivity activity = (CourseDetailActivity) target;
            if (!loading) {
                activity.clearBuffering();
                return;
            }
            CourseDetailBinding binding = activity.binding;
            if (binding == null) {
                ObjectUtils.reportMissing("binding");
                throw null;
            }
            binding.loading.setVisibility(0);
            return;
        }
        if (loading && kind != 16) {
            ((VideoPlayActivity) target).getViewModel().setLoadingState();
        }
    }

    @Override
    public final void onCompletion(long durationMs) {
        if (kind == 14) {
            // The lesson is saved as watched to its end and playback stops.
            CourseViewModel viewModel = ((CourseDetailActivity) target).getViewModel();
            viewModel.adjustProgress(durationMs, durationMs, false);
            viewModel.pausePlayback();
        } else if (kind == 16) {
            // Played to the end: the position stands at the end and the play button shows again.
            VideoFullscreenPlayActivity activity = (VideoFullscreenPlayActivity) target;
            activity.playing = false;
            activity.updateProgress(durationMs);
            activity.updateControls();
        }
    }

    @Override
    public final void onError(String message) {
        if (kind == 14) {
            CourseDetailActivity activity = (CourseDetailActivity) target;
            activity.playerReady = false;
            activity.clearBuffering();
            activity.getViewModel().pausePlayback();
        } else if (kind != 16) {
            // The video page says its video failed (e.g. player_init_error: the video SDK did not start), with the
            // message its loaders give a failed video.
            ToastHelper.show((VideoPlayActivity) target, "视频加载失败", StatusLevel.INFO);
        }
    }
}

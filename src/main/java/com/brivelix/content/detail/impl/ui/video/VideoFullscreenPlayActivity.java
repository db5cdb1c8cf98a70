package com.brivelix.content.detail.impl.ui.video;

import android.content.Intent;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.SeekBar;

import androidx.activity.OnBackPressedCallback;
import androidx.lifecycle.LifecycleOwnerKt;

import com.google.gson.Gson;
import com.wh.yuyabo.R;

import java.util.List;

import kotlinx.coroutines.Job;
import unnamed.BaseEdgeToEdgeActivity2;
import unnamed.CoroutineLauncher;
import unnamed.FullscreenClickHandler;
import unnamed.PlayerEventCallback;
import unnamed.QualityLevel;
import unnamed.SuspendTaskContinuation2;
import unnamed.VideoFullscreenItem;
import unnamed.VideoFullscreenPlayBinding;
import unnamed.VideoFullscreenRequest;
import unnamed.VideoFullscreenResult;
import unnamed.VolcVideoPlayer;

/**
 * The landscape player the video and course screens open with a {@link VideoFullscreenRequest} (JSON under
 * "content_detail_extra_fullscreen_request"); it hands back a {@link VideoFullscreenResult} (JSON under
 * "content_detail_extra_fullscreen_result") with the position reached.
 */
public final class VideoFullscreenPlayActivity extends BaseEdgeToEdgeActivity2 {
    public static final int INITIAL_VALUE = 0;

    public VideoFullscreenPlayBinding binding;
    public VideoFullscreenRequest request;
    /** The item on screen. */
    public VideoFullscreenItem currentState;
    public long duration;
    public long position;
    public boolean playing = true;
    public boolean completed;
    public boolean controlsVisible = true;
    /** Set while an overlay covers the player; back and taps close it first. */
    public boolean interceptBack;
    public VolcVideoPlayer playerController;
    /** Follows the player's position while the page is shown (SuspendTaskContinuation2 tag 7). */
    public Job progressJob;

    private final Runnable hideControls = () -> {
        controlsVisible = false;
        updateControls();
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String json = getIntent().getStringExtra("content_detail_extra_fullscreen_request");
        request = json == null ? null : new Gson().fromJson(json, VideoFullscreenRequest.class);
        if (request == null || request.getPlaylist() == null || request.getPlaylist().isEmpty()) {
            finish();
            return;
        }
        List playlist = request.getPlaylist();
        currentState = (VideoFullscreenItem) playlist.get(0);
        for (Object item : playlist) {
            if (((VideoFullscreenItem) item).getVideoId() == request.getCurrentVideoId()) {
                currentState = (VideoFullscreenItem) item;
            }
        }
        duration = currentState.getDurationMs();
        position = request.getProgressMs();
        binding = VideoFullscreenPlayBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        binding.back.setOnClickListener(v -> new FullscreenClickHandler(this, 0).invoke(v));
        binding.play.setOnClickListener(v -> new FullscreenClickHandler(this, 1).invoke(v));
        binding.root.setOnClickListener(v -> new FullscreenClickHandler(this, 2).invoke(v));
        binding.surfaceView.setOnClickListener(v -> new FullscreenClickHandler(this, 3).invoke(v));
        binding.progress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    updateProgress(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                binding.root.removeCallbacks(hideControls);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                playerController.seekTo(seekBar.getProgress());
                restartHideTimer(true);
            }
        });
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                if (interceptBack) {
                    handleInterceptedBack();
                } else {
                    finishWithResult(false, false);
                }
            }
        });
        applyState(currentState);
        restartHideTimer(true);
        // The item plays from the position it was opened at, in the quality the caller chose.
        playerController = new VolcVideoPlayer(this, new PlayerEventCallback(this, 16));
        playerController.setSurfaceView(binding.surfaceView);
        playerController.prepare(position, currentState.getPlayUrl(request.getSelectedQuality()), playing);
        progressJob = CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(this), null, null, new SuspendTaskContinuation2(7, null, this), 3);
    }

    /** Shows the item: its title and where it stands. */
    public final void applyState(VideoFullscreenItem item) {
        binding.title.setText(item.getTitle());
        updateProgress(position);
        updateControls();
    }

    public final void updateControls() {
        int visibility = controlsVisible ? View.VISIBLE : View.GONE;
        binding.topBar.setVisibility(visibility);
        binding.bottomBar.setVisibility(visibility);
        binding.play.setImageResource(playing ? R.drawable.content_detail_ic_pause : R.drawable.content_detail_ic_play);
    }

    public final void updateProgress(long positionMs) {
        position = Math.max(0L, duration > 0L ? Math.min(positionMs, duration) : positionMs);
        completed = duration > 0L && position >= duration;
        binding.progress.setMax((int) duration);
        binding.progress.setProgress((int) position);
        binding.time.setText(getString(R.string.content_detail_video_fullscreen_time,
                DateUtils.formatElapsedTime(position / 1000L), DateUtils.formatElapsedTime(duration / 1000L)));
    }

    /** Closes an overlay when one is shown; true when it did. */
    public final boolean hideOverlayIfShown() {
        if (!interceptBack) {
            return false;
        }
        interceptBack = false;
        updateControls();
        return true;
    }

    public final void handleInterceptedBack() {
        hideOverlayIfShown();
    }

    public final void togglePlayback() {
        playing = !playing;
        if (playing) {
            playerController.play();
        } else {
            playerController.pause();
        }
        restartHideTimer(true);
    }

    /** Shows or hides the controls; shown controls hide again after two seconds. */
    public final void restartHideTimer(boolean show) {
        binding.root.removeCallbacks(hideControls);
        controlsVisible = show || !controlsVisible;
        updateControls();
        if (controlsVisible) {
            binding.root.postDelayed(hideControls, 2000L);
        }
    }

    /** Hands the position reached (and the item's counts) back to the screen that opened this one. */
    public final void finishWithResult(boolean shouldReplayOnPortrait, boolean openLoginOnPortrait) {
        VideoFullscreenItem item = currentState;
        QualityLevel quality = request.getSelectedQuality();
        VideoFullscreenResult result = new VideoFullscreenResult(item.getVideoId(), position, completed, shouldReplayOnPortrait,
                quality, item.getLiked(), item.getFavorited(), item.getLikeCount(), item.getFavoriteCount(), item.getCommentCount(),
                request.getPlaylist(), openLoginOnPortrait);
        setResult(RESULT_OK, new Intent().putExtra("content_detail_extra_fullscreen_result", new Gson().toJson(result)));
        finish();
    }

    /** finishWithResult with the parameters the mask names left at false. */
    public static void finishWithResult$default(VideoFullscreenPlayActivity activity, boolean shouldReplayOnPortrait, boolean openLoginOnPortrait, int mask) {
        activity.finishWithResult((mask & 1) == 0 && shouldReplayOnPortrait, (mask & 2) == 0 && openLoginOnPortrait);
    }

    @Override
    public void onDestroy() {
        if (binding != null) {
            binding.root.removeCallbacks(hideControls);
        }
        if (progressJob != null) {
            progressJob.cancel(null);
        }
        if (playerController != null) {
            playerController.release();
        }
        super.onDestroy();
    }
}

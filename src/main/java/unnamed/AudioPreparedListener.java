/*
 * Keeps the shared VideoPlaybackController in step with a MediaPlayer once it is prepared. If the
 * player is already playing, the controller gets the seek bar range, progress updates and the stop
 * icon. Otherwise its progress updates are cancelled and it is reset to the stopped state.
 */
package unnamed;

import android.media.MediaPlayer;

import com.wh.yuyabo.R;

public final class AudioPreparedListener implements MediaPlayer.OnPreparedListener {
    public final VideoPlaybackController controller;

    public AudioPreparedListener(VideoPlaybackController videoPlaybackController) {
        this.controller = videoPlaybackController;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        if (mediaPlayer.isPlaying()) {
            VideoPlaybackController videoPlaybackController = this.controller;
            // The seek bar range is the player's duration in milliseconds.
            videoPlaybackController.seekBar.setMax(mediaPlayer.getDuration());
            // Removing before posting keeps only one progressRunnable queued, even if this
            // callback runs more than once.
            videoPlaybackController.handler.removeCallbacks(videoPlaybackController.progressRunnable);
            videoPlaybackController.handler.post(videoPlaybackController.progressRunnable);
            videoPlaybackController.onPlaybackStarted(true);
            videoPlaybackController.playButton.setImageResource(R.drawable.ps_ic_audio_stop);
            return;
        }
        VideoPlaybackController videoPlaybackController2 = this.controller;
        videoPlaybackController2.handler.removeCallbacks(videoPlaybackController2.progressRunnable);
        VideoPlaybackController videoPlaybackController3 = this.controller;
        videoPlaybackController3.resetProgress();
        videoPlaybackController3.onPlaybackStopped(true);
    }
}

package unnamed;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.luck.picture.lib.R;

/**
 * An audio preview of the picture picker: a MediaPlayer with its play button, seek bar and elapsed
 * time. While it plays, progressRunnable updates the bar and the time once a second. Some users
 * read the bar, the time, the handler and the slide panel under a second name; both hold the same.
 */
public final class VideoPlaybackController {
    public final MediaPlayer player = new MediaPlayer();
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Handler host = handler;
    public final ImageView playButton;
    public final SeekBar seekBar;
    public final SeekBar progressBar;
    public final TextView timeText;
    public final TextView timeView;
    public final Runnable progressRunnable = new TaskRunnable3(this, 9);
    public SlideAnimationController slideController;
    public SlideAnimationController slidePanel;

    public VideoPlaybackController(ImageView playButton, SeekBar seekBar, TextView timeText) {
        this.playButton = playButton;
        this.progressBar = this.seekBar = seekBar;
        this.timeView = this.timeText = timeText;
    }

    /** The seek bar follows the user only while something plays. */
    public final void onPlaybackStarted(boolean started) {
        seekBar.setEnabled(started);
    }

    /** Back to the play icon; a reset stopped player also locks the seek bar. */
    public final void onPlaybackStopped(boolean reset) {
        playButton.setImageResource(R.drawable.ps_ic_audio_play);
        if (reset) {
            seekBar.setEnabled(false);
        }
    }

    public final void resetProgress() {
        seekBar.setProgress(0);
        timeText.setText(TimeUtils.formatDuration(0L));
    }

    /** Stops the ticks and the player; it can be prepared again. */
    public final void stopPlayback() {
        handler.removeCallbacks(progressRunnable);
        player.reset();
        resetProgress();
        onPlaybackStopped(true);
    }

    /** A failed player leaves the button disabled until it is prepared again. */
    public final void showError(boolean failed) {
        playButton.setEnabled(!failed);
    }
}

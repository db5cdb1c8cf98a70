package unnamed;

import android.widget.SeekBar;

import com.brivelix.content.detail.impl.ui.video.VideoPlayActivity;

/**
 * Kind 3: the video page's progress bar. While the user drags it the progress updates stop; on
 * release the player seeks to the chosen position, the state keeps it and the controls (with their
 * progress updates) come back.
 */
public final class OnSeekBarChangeListener implements SeekBar.OnSeekBarChangeListener {
    public final VideoPlayActivity activity;
    public final int kind;

    public OnSeekBarChangeListener(VideoPlayActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        this.activity.cancelProgressJob();
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        long positionMs = seekBar.getProgress();
        this.activity.playerController.seekTo(positionMs);
        this.activity.getViewModel().updatePosition(positionMs);
        this.activity.refreshControls(true);
    }
}

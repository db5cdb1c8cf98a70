package unnamed;

import android.widget.SeekBar;

import com.brivelix.content.detail.impl.ui.course.CourseDetailActivity;

/**
 * The course page's progress bar: while the user drags, the time label follows the thumb and the
 * player's position updates leave the bar alone; on release the player and the state seek there.
 */
public final class CourseSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final CourseDetailActivity activity;
    public final int kind;

    public CourseSeekBarListener(CourseDetailActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser) {
            CourseDetailBinding binding = activity.binding;
            if (binding == null) {
                ObjectUtils.reportMissing("binding");
                throw null;
            }
            binding.currentTime.setText(CourseDetailActivity.formatDuration(progress));
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        activity.userSeeking = true;
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        activity.userSeeking = false;
        long positionMs = seekBar.getProgress();
        VolcVideoPlayer player = activity.playerController;
        if (player == null) {
            ObjectUtils.reportMissing("playerController");
            throw null;
        }
        player.seekTo(positionMs);
        activity.getViewModel().seekTo(positionMs);
    }
}
